/*
 * A single-method callback with no result, usable as a lambda.
 */
package lib.app.common.interfaces;

/**
 * Told by BaseActivity when the screen's start-up step (the consent step) or a purchase is done.
 */
public interface Presenter {
    void onComplete();
}
