/*
 * LinearLayout base for widgets with their own presenter. Construction runs the subclass's inject
 * and then inflates its layout into itself. A hosting fragment drives it through IMicroVIPER:
 * onStart binds the view and the activity router and starts the presenter, and onStop stops it.
 */
package info.raldevex.ko.presentation.common;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;

public abstract class ACustomView<T extends IPresentable> extends LinearLayout implements IMicroVIPER {

    protected boolean isEnabled = true;

    public ACustomView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Injection precedes inflation; since this runs in the base constructor, subclass field
        // initializers have not run yet when inject is called.
        inject();
        LayoutInflater.from(getContext()).inflate(provideLayoutId(), this, true);
    }

    public ACustomView(Context context) {
        this(context, null);
    }

    protected abstract void inject();

    public abstract @LayoutRes
    int provideLayoutId();

    protected abstract T getPresenter();

    @Override
    public void onStart(Activity activity) {
        T presenter = getPresenter();
        if (presenter != null) {
            presenter.setView(this);
            presenter.setRouter(activity);
            presenter.onStart();
        }
    }

    @Override
    public void onStop() {
        T presenter = getPresenter();
        if (presenter != null)
            presenter.onStop();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        this.isEnabled = enabled;
    }

    @Override
    public void onDestroyView() {

    }
}
