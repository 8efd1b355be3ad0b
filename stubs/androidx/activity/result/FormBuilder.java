// Stand-in for the consent SDK's form builder (its obfuscated name sits in this package).
package androidx.activity.result;

import n2.ComponentProvider;
import n2.ConsentForm;

public final class FormBuilder {
    public final ComponentProvider componentProvider;
    public ConsentForm form;

    public FormBuilder(ComponentProvider componentProvider) {
        this.componentProvider = componentProvider;
    }
}
