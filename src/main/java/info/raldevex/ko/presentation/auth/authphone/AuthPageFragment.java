/*
 * Phone sign-in page: collects a +7 number in a masked field, enables the enter button only when
 * ten digits follow the fixed 7, and passes the click to the injected presenter, which reads the
 * number back through getPhoneNumber. The typed digits are mirrored in fullNumber so onResume can
 * restore them. A phone hint returned under RESOLVE_HINT is stored there the same way. Loader and
 * error callbacks toggle the field and the button, and debug builds get a backend-switch button.
 */
package info.raldevex.ko.presentation.auth.authphone;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.auth.api.credentials.Credential;

import info.raldevex.ko.R;
import info.raldevex.ko.app.App;
import info.raldevex.ko.app.BackendSelector;
import info.raldevex.ko.databinding.FragmentPageAuthBinding;
import info.raldevex.ko.presentation.auth.AuthActivity;
import info.raldevex.ko.presentation.auth.base.BaseAuthFragment;
import info.raldevex.ko.presentation.common.IPresentable;
import info.raldevex.ko.presentation.common.moxymvp.activities.ABaseActivity;

import javax.inject.Inject;

public class AuthPageFragment extends BaseAuthFragment implements IAuthView {

    /**
     * Request code matched in onActivityResult to recognise the phone-hint result.
     */
    public static final int RESOLVE_HINT = 1004;
    private static final String SHOW_LOGOUT_MESSAGE = "show_logout_message";

    private FragmentPageAuthBinding binding;

    @Inject protected IAuthPagePresentable authPagePresenter;

    /**
     * Last unmasked digits, without the 7 prefix. The text listener and the hint result write it,
     * and onResume pushes it back into the field.
     */
    String fullNumber = "";

    public static AuthPageFragment newInstance(boolean isShowLogoutMessage) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(SHOW_LOGOUT_MESSAGE, isShowLogoutMessage);
        AuthPageFragment fragment = new AuthPageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public AuthPageFragment() {
        super(FragmentPageAuthBinding.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = (FragmentPageAuthBinding) getViewBinding();

        if (App.isDebug()) {
            // кнопка для быстрой смены бэкенда
            binding.btnSelectBackend.setTitle("Сменить бэк{NL}" + BackendSelector.getBackendHost());
            binding.btnSelectBackend.setOnClickListener(v -> BackendSelector.showSelector(v.getContext()));
            binding.btnSelectBackend.visible(binding.btnSelectBackend);
        }

        // Ten '*' slots after the fixed +7; the '*' replacement marks where typed digits go.
        etPhoneNumber.setMask("+7 *** *** ****");
        etPhoneNumber.setReplacement("*");

        ABaseActivity activity = (ABaseActivity) getActivity();
        if (activity != null) {
            activity.setToolbarTitle(R.string.app_name);
            activity.showBackArrowAtToolbar(false);
            activity.setToolbarElevation(false);
        }
    }

    @Override
    protected IPresentable getPresenter() {
        return authPagePresenter;
    }

    @Override
    protected void inject() {
        // Only AuthActivity provides the Dagger component; under any other host authPagePresenter
        // stays unset.
        if (getActivity() instanceof AuthActivity) {
            ((AuthActivity) getActivity()).getAuthComponent().inject(this);
        }
    }

    @Override
    public void showLoader(boolean show) {
        if (getActivity() instanceof AuthActivity) {
            // Posted to the UI thread so the presenter can call this from a background thread.
            // Nothing happens outside AuthActivity.
            getActivity().runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    etPhoneNumber.setEnabled(!show);
                    enableSendBtn(!show);
                    binding.btnEnter.setProcessing(show);
                }
            });
        }
    }

    @Override
    public void showError(int msgResId) {
        // Clears the loader first so the field and the button become usable again after a failed
        // request.
        showLoader(false);
        super.showError(msgResId);
    }

    @Override
    public void showError(String error) {
        showLoader(false);
        super.showError(error);
    }

    @Override
    public String getPhoneNumber() {
        // Example: typed 9161234567 gives 79161234567.
        return "7" + etPhoneNumber.getUnmaskedText();
    }

    @Override
    public void onResume() {
        super.onResume();
        etPhoneNumber.setText(fullNumber);
        // Re-checks validity, because setText may have restored a complete number from fullNumber.
        enableSendBtn(isValidate());
    }

    @Override
    protected void initListeners() {
        binding.btnEnter.setOnClickListener(v -> authPagePresenter.onEnterButtonClick(isGoogleApiAvailable()));

        etPhoneNumber.setOnTextChangedListener((text, extra) -> {
            String unmaskedText = etPhoneNumber.getUnmaskedText();
            String trim = unmaskedText.trim();
            int newLength = trim.length();

            // Если в введенном тексте есть пробелы по краям, подставляем текст без них
            if (newLength > 0 && unmaskedText.length() != newLength) {
                etPhoneNumber.setText(trim);
            }
            fullNumber = unmaskedText;
            enableSendBtn(isValidate());
        });

        etPhoneNumber.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) return;
            onPhoneNumberInputFocused();
        });
    }

    @Override
    protected void removeListeners() {
        binding.btnEnter.setOnClickListener(null);
    }

    private boolean isValidate() {
        // 11 is the leading 7 plus the ten mask slots; shorter input keeps the button disabled.
        return getPhoneNumber().length() == 11; // учитываем 7 в начале номера
    }

    private void enableSendBtn(boolean enable) {
        binding.btnEnter.setEnabled(enable);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RESOLVE_HINT && resultCode == Activity.RESULT_OK) {
            Credential credential = data.getParcelableExtra("com.google.android.gms.credentials.Credential");
            if (credential != null) {
                fullNumber = credential.getId();
                // Example: hint id +79161234567 becomes 9161234567, which fits the ten mask slots.
                if (fullNumber.contains("+7")) {
                    fullNumber = fullNumber.substring(2);
                }
            }
        }
    }
}
