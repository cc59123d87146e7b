/*
 * Base fragment that ties a presenter and embedded IMicroVIPER widgets to the fragment lifecycle.
 * Injection is retried in onCreate, onCreateView and onActivityCreated until a subclass's inject
 * succeeds. The content view comes from a ViewBinding class inflated by reflection or, failing
 * that, from a layout id. In onActivityCreated the presenter gets this fragment as view and the
 * activity as router; it is started in onStart and stopped in onDetach, while widgets found under
 * the root view are started, notified of view destruction and stopped at the same points.
 * initListeners and removeListeners pair with resume and pause.
 */
package info.raldevex.ko.presentation.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.snackbar.Snackbar;

import info.raldevex.ko.app.Log;
import info.raldevex.ko.presentation.images.IOnBackPressed;
import info.raldevex.ko.presentation.images.IOnBackPressedListener;
import info.raldevex.ko.utils.Tools;
import info.raldevex.ko.utils.Utils;

import java.lang.reflect.Method;

@Deprecated
public abstract class ABaseFragment<Presenter extends IPresentable> extends Fragment implements IBaseView, IOnBackPressedListener {
    private final String tag = this.getClass().getSimpleName();
    private View baseView;
    private IOnBackPressed iOnBackPressed;
    /**
     * Becomes true only after inject returns without throwing, so a successful inject runs once
     * however many callbacks call tryInject.
     */
    private boolean isInjected = false;
    private int layoutId;
    private Class viewBinding;
    /**
     * Cached binding, so reflection runs once and repeated getRoot calls return the same view.
     */
    private ViewBinding bindingInstance;

    public ABaseFragment(int layoutId) {
        this.layoutId = layoutId;
    }

    public ABaseFragment(Class viewBinding) {
        this.viewBinding = viewBinding;
    }

    public void setViewBinding(Class viewBinding) {
        this.viewBinding = viewBinding;
    }

    @CallSuper
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        tryInject();
    }

    @CallSuper
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        tryInject();

        // A binding wins over layoutId; if the class lacks that inflate method, getViewBinding
        // returns null and the layout id is used.
        ViewBinding viewBinding = getViewBinding();
        if (viewBinding != null) {
            baseView = viewBinding.getRoot();
        } else {
            // With neither binding nor layout id the fragment has no view and baseView stays null.
            if (layoutId == 0) return null;
            baseView = inflater.inflate(layoutId, null);
        }

        return baseView;
    }

    @CallSuper
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tryInject();

        // getPresenter may return null, so every presenter call here and in later callbacks is
        // guarded.
        Presenter presenter = getPresenter();

        if (presenter != null) {
            presenter.setView(this);
            presenter.setRouter(getActivity());
        }
    }

    @CallSuper
    @Override
    public void onStart() {
        super.onStart();
        Presenter presenter = getPresenter();
        if (presenter != null)
            presenter.onStart();

        FragmentActivity context = getActivity();
        for (IMicroVIPER child : Utils.getAllChildren(baseView, IMicroVIPER.class)) {
            child.onStart(context);
        }
    }

    @CallSuper
    @Override
    public void onResume() {
        super.onResume();
        // Listeners attach on every resume and detach on every pause, so subclass overrides of the
        // two hooks must mirror each other.
        initListeners();
    }

    @CallSuper
    @Override
    public void onPause() {
        super.onPause();
        removeListeners();
    }

    @CallSuper
    @Override
    public void onDestroyView() {
        for (IMicroVIPER child : Utils.getAllChildren(baseView, IMicroVIPER.class)) {
            child.onDestroyView();
        }
        super.onDestroyView();
    }

    @CallSuper
    @Override
    public void onDetach() {
        super.onDetach();
        // Stop reaches widgets first and the presenter last, using the baseView kept from
        // onCreateView.
        for (IMicroVIPER child : Utils.getAllChildren(baseView, IMicroVIPER.class)) {
            child.onStop();
        }
        Presenter presenter = getPresenter();
        if (presenter != null)
            presenter.onStop();
    }

    protected void inject() {
    }

    protected void initListeners() {
    }

    protected void removeListeners() {
    }

    @Override
    public void showError(int resourceId) {
        Log.d(tag, "showError: getMessage = " + getString(resourceId));
        // getView is null before the view exists or after it is destroyed; the message is then
        // only logged.
        if (getView() != null) {
            Snackbar.make(getView(), resourceId, Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void showError(String message) {
        Log.d(tag, "showError: getMessage = " + message);
        if (getView() != null) {
            Snackbar.make(getView(), message, Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showToast(int resourseID) {
        Toast.makeText(getActivity(), resourseID, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void hideKeyboard() {
        Tools.hideKeyboard(getActivity());
    }

    protected void showKeyboard(View inputField) {
        Tools.showKeyboard(inputField);
    }

    public void setOnBackPressed(IOnBackPressed iOnBackPressed) {
        this.iOnBackPressed = iOnBackPressed;
    }

    public boolean onBackPressed() {
        return iOnBackPressed != null && iOnBackPressed.onBackPressed();
    }

    public void visibility(View view, boolean isVisibility) {
        if (view != null) {
            view.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
        }
    }

    @Nullable
    protected abstract Presenter getPresenter();

    private void tryInject() {
        if (isInjected)
            return;

        try {
            inject();
            isInjected = true;

        } catch (Exception e) {
            CommonExtensionsKt.logStackTrace(e);
            isInjected = false;
        }
    }

    @Override
    public void showLoader(boolean isShow) {

    }

    public <T extends ViewBinding> T getViewBinding() {
        // The unchecked cast lets callers pick T; asking for the wrong binding type fails with
        // ClassCastException at the call site.
        if (bindingInstance != null) return (T) bindingInstance;

        if (viewBinding != null) {
            try {
                Method inflate = viewBinding.getDeclaredMethod("inflate", LayoutInflater.class);
                bindingInstance = (ViewBinding) inflate.invoke(null, getLayoutInflater());
            } catch (Exception e) {
                // A reflection failure is printed and leaves the binding null, so the next call
                // tries again.
                e.printStackTrace();
            }
        }

        return (T) bindingInstance;
    }
}
