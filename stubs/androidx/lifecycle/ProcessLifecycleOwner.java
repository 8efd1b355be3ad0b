// Stand-in for AndroidX's ProcessLifecycleOwner (lifecycle-process comes as an AAR, and its start-up
// provider needs a merged manifest): getLifecycle().addObserver(observer) calls the observer's
// ON_START methods each time the app's first activity starts after none was started. The observer
// is the Application, on which the activity callbacks are registered.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ProcessLifecycleOwner {
    static final ProcessLifecycleOwner instance = new ProcessLifecycleOwner();
    final Registry registry = new Registry();

    public static ProcessLifecycleOwner get() {
        return instance;
    }

    public Registry getLifecycle() {
        return registry;
    }

    public static final class Registry {
        /**
         * Only ON_START is ever sent, and only to an Application observer; AndroidX's
         * ProcessLifecycleOwner also dispatches create, resume, pause and stop events, accepts any
         * LifecycleObserver, and brings a newly added observer up to the current state.
         */
        public void addObserver(LifecycleObserver observer) {
            ((Application) observer).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                int started;

                @Override
                public void onActivityStarted(Activity activity) {
                    if (started++ == 0) {
                        dispatch(observer, Lifecycle.Event.ON_START);
                    }
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    started--;
                }

                @Override
                public void onActivityCreated(Activity activity, Bundle state) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle state) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                }
            });
        }

        static void dispatch(Object observer, Lifecycle.Event event) {
            for (Method method : observer.getClass().getMethods()) {
                OnLifecycleEvent on = method.getAnnotation(OnLifecycleEvent.class);
                if (on != null && on.value() == event) {
                    try {
                        method.invoke(observer);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    } catch (InvocationTargetException e) {
                        throw new IllegalStateException(e.getCause());
                    }
                }
            }
        }
    }
}
