/*
 * Minimal presenter base holding one view reference, null until setView, plus the subclass's
 * simple class name as a log tag.
 */
package info.raldevex.ko.presentation.common;

public class ABaseSimplePresenter<View> {

    private View view;
    protected final String tag = this.getClass().getSimpleName();

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }
}
