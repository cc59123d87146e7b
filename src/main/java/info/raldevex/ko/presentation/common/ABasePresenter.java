package info.raldevex.ko.presentation.common;

/**
 * The app's MicroVIPER presenter: an APresentable that reports errors to its view (or, failing
 * that, its router) when either shows errors.
 */
public abstract class ABasePresenter<View, Router> extends APresentable<View, Router> {

    protected final String tag = this.getClass().getSimpleName();

    /**
     * Logs the error and shows its message. Nothing is shown when neither the view nor the router
     * is an IBaseView.
     */
    protected void errorProcessing(Throwable th) {
        CommonExtensionsKt.logStackTrace(th);
        String message = ErrorProcessor.getMessage(th);
        if (view instanceof IBaseView) {
            ((IBaseView) view).showError(message);
        } else if (router instanceof IBaseView) {
            ((IBaseView) router).showError(message);
        }
    }
}
