// Stand-in for the consent SDK's form graph (its obfuscated name is h.ShareIntentBuilder):
// formProvider makes the holder that loads the form.
package h;

import n2.ComponentProvider;
import n2.ConsentForm;
import n2.FormHolder;
import n2.FormProvider;

public final class ShareIntentBuilder {
    public final FormProvider formProvider;

    public ShareIntentBuilder(ComponentProvider provider, ConsentForm form) {
        formProvider = () -> new FormHolder(provider, form);
    }
}
