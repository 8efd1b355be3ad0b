// Stand-in for the consent SDK's form-loaded listener.
package formload;

import consent.ConsentDialogForm;

public interface FormLoadListener {
    void onFormLoaded(ConsentDialogForm form);
}
