package app.listeners;

import android.app.Activity;

import java.util.Date;

import k2.z2_2;

public final class AdManager {

    public k2.f_2 m_AD = null;
    public boolean m_Loading = false;
    public boolean m_Showing = false;
    public long m_LoadedTime = 0L;

    // A loaded ad stays usable for four hours.
    public final boolean m_IsAdAvailable() {
        // 14400000 ms is 4 × 60 × 60 × 1000.
        return m_AD != null && ((new Date()).getTime() - m_LoadedTime) < 14400000L;
    }

    public final void m_Loadad(Activity activity) {
        // Does nothing while a load is in flight or a fresh ad is held. m_Loading is set before
        // the request, so repeated calls do not start a second load.
        if (!m_Loading && !m_IsAdAvailable()) {
            m_Loading = true;
            g.f_2 builder = new g.f_2(11);
            n1.f_2 request = new n1.f_2(builder);
            AdLoadCallback callback = new AdLoadCallback(this);
            if (activity == null) {
                throw new NullPointerException("Context cannot be null.");
            }
            j2.f_2.b();
            k2.o_2.a(activity);
            if ((Boolean) k2.t_2.d.c()) {
                k2.k_2 flag = k2.o_2.g;
                if ((Boolean) t1.m_2.d.c.a(flag)) {
                    z2_2.b.execute(new p1.a(activity, request, callback));
                    return;
                }
            }
            String adUnitId = "ca-app-pub-0000000000000000/0000000000";
            new k2.j_2(activity, adUnitId, request.a, 1, callback).a();
        }
    }
}
