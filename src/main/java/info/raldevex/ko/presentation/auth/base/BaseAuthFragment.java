/*
 * Base for auth screens that contain a masked phone field. After the view is created it looks up
 * that field, and onPhoneNumberInputFocused handles focus on it. The first handled focus hides the
 * keyboard and, when the Google API is available, asks the hosting AuthActivity for a hint. Later
 * focuses only reset the field when it holds no digits.
 */
package info.raldevex.ko.presentation.auth.base;

import android.os.Bundle;
import android.view.View;

import info.raldevex.ko.R;
import info.raldevex.ko.presentation.auth.AuthActivity;
import info.raldevex.ko.presentation.common.ABaseFragment;
import soft.eac.customviews.MaskedEditText;

public abstract class BaseAuthFragment extends ABaseFragment {

    protected MaskedEditText etPhoneNumber;
    protected String fullNumber = "";
    /**
     * Cleared on the first handled focus, so every later focus takes the else branch.
     */
    protected boolean firstFocusNumberPhone = true;

    public BaseAuthFragment(Class viewBinding) {
        super(viewBinding);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getView() != null) {
            etPhoneNumber = getView().findViewById(R.id.etPhoneNumber);
        }
    }

    public void onPhoneNumberInputFocused() {
        // Returning here leaves the flag untouched, so a focus while detached does not use up the
        // first-focus branch.
        if (getActivity() == null) {
            return;
        }

        if (firstFocusNumberPhone) {
            firstFocusNumberPhone = false;

            hideKeyBoard();

            if (isGoogleApiAvailable()) {
                ((AuthActivity) getActivity()).requestHint();
            }
        } else {
            // Digits already typed are kept as they are.
            if (etPhoneNumber.getUnmaskedText().length() > 0) {
                return;
            }

            etPhoneNumber.setText("\r");
        }
    }
}
