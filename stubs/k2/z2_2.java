// Stand-in for the ads SDK's background executor.
package k2;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class z2_2 {
    public static final Executor b = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "ads");
        thread.setDaemon(true);
        return thread;
    });
}
