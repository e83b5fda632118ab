/*
 * A single-method callback taking no arguments, so a lambda fits.
 */
package lib.app.common.interfaces;

/**
 * Called by BaseActivity.requestConsentForPrivacy once the consent document has been fetched.
 */
public interface ViewCallback {
    void onPrivacyPolicyClicked();
}
