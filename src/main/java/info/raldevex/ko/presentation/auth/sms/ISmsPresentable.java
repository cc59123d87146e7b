/*
 * Presenter contract for SMS verification: change the phone, verify or finish with a verification
 * id and code, and resend the code.
 */
package info.raldevex.ko.presentation.auth.sms;

import info.raldevex.ko.presentation.common.IPresentable;

public interface ISmsPresentable<View, Router> extends IPresentable<View, Router> {

    void onSmsButtonClickChangePhone(String finalPhone);

    void onSmsButtonClickVerify(String mCurrentVerificationId, String code);

    void onSmsButtonClickFinish(String mCurrentVerificationId, String code);

    void onResendCodeClick(String finalPhone);
}
