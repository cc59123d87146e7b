/*
 * Supplies an error screen with its message text, a button label and the work to run when the user
 * retries.
 */
package info.raldevex.ko.presentation.jkh.payment;

public interface ErrorRetryAction {
    String getErrorMessageText();
    String getButtonText();
    void execute();
    void auth();

    Throwable getThrowable();
}
