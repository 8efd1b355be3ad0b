// Stand-in for the consent SDK's form-load callback: hands the loaded form to the listener.
package n2;

import a1.ConsentResult;
import consent.ConsentDialogForm;
import formload.FormLoadListener;

public final class FormCallback {
    public final FormLoadListener listener;

    public FormCallback(FormLoadListener listener, ConsentResult failureListener) {
        this.listener = listener;
    }

    public void onLoaded(ConsentDialogForm form) {
        listener.onFormLoaded(form);
    }
}
