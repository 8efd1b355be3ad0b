/*
 * Calls back into the activity's showConsentForm. ConsentFormPresenter calls it after a failed
 * show and stores it on the form.
 */
package app.listeners;

public final class ConsentRetry {
   public final ConsentFormPresenter owner;

   public ConsentRetry(ConsentFormPresenter owner) {
      this.owner = owner;
   }

   public final void checkConsent() {
      owner.activity.dataComponent.storage.preferences.getInt("consent_status", 0);
      owner.activity.showConsentForm();
   }
}
