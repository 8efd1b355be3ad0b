// Stand-in for the consent SDK's form factory: readyForm holds the form that the consent
// information update made available (none before it), formBuilderSupplier gives a builder.
package n2;

import androidx.activity.result.FormBuilder;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

public final class ConsentFormFactory {
    public final AtomicReference<ConsentForm> readyForm = new AtomicReference<>();
    public final Supplier<FormBuilder> formBuilderSupplier;

    public ConsentFormFactory(ComponentProvider provider) {
        formBuilderSupplier = () -> new FormBuilder(provider);
    }
}
