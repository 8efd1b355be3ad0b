// Stand-in for the consent SDK's component graph, one per application.
package n2;

import android.app.Application;
import android.content.Context;

import java.util.function.Supplier;

public final class ComponentProvider {
    private static ComponentProvider instance;

    public final Application application;
    public final Supplier<ConsentComponent> consentComponent;
    public final Supplier<ConsentFormFactory> formFactory;

    private ComponentProvider(Application application) {
        this.application = application;
        ConsentComponent component = new ConsentComponent(application);
        ConsentFormFactory factory = new ConsentFormFactory(this);
        consentComponent = () -> component;
        formFactory = () -> factory;
    }

    public static synchronized ComponentProvider get(Context context) {
        Application application = (Application) context.getApplicationContext();
        if (instance == null || instance.application != application) {
            instance = new ComponentProvider(application);
        }
        return instance;
    }
}
