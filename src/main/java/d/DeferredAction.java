/*
 * A Runnable that switches on its index and casts target to the type that index expects. A
 * mismatched target throws ClassCastException, and any other index does nothing.
 */
package d;

import android.widget.FrameLayout;

import com.valrolio.quicksms.GetCont;
import com.valrolio.quicksms.QuickSms;
import com.valrolio.quicksms.SmsNew;

import n1.AdView;
import n2.FormError;
import n2.FormHolder;

/**
 * Work posted for later, chosen by index: 11 ends the consent form's load when it has not
 * finished in time; 16, 17 and 18 load the banner of GetCont, QuickSms and SmsNew.
 */
public final class DeferredAction implements Runnable {
    public final int index;
    public final Object target;

    public DeferredAction(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public void run() {
        switch (index) {
            case 11:
                // getAndSet(null) claims the callback. If the form's load already took it, null
                // comes back and no timeout error is reported, so the error fires at most once.
                if (((FormHolder) target).callback.getAndSet(null) != null) {
                    new FormError("Web view timed out.", 4).show();
                }
                break;
            case 16:
                GetCont getCont = (GetCont) target;
                getCont.bannerAd = loadBanner(getCont.adContainer);
                break;
            case 17:
                QuickSms quickSms = (QuickSms) target;
                quickSms.bannerAd = loadBanner(quickSms.adContainer);
                break;
            case 18:
                SmsNew smsNew = (SmsNew) target;
                smsNew.bannerAd = loadBanner(smsNew.adContainer);
                break;
        }
    }

    static AdView loadBanner(FrameLayout container) {
        AdView banner = new AdView(container.getContext());
        // Clearing first leaves the new banner as the container's only child, which the banner
        // tests check through getChildAt(0).
        container.removeAllViews();
        container.addView(banner);
        return banner;
    }
}
