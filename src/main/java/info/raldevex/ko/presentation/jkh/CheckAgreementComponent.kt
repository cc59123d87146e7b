/*
 * Turns the agreement dialog outcome into one of three result codes, which are passed to a
 * callback.
 */
package info.raldevex.ko.presentation.jkh

import android.content.Context

import info.raldevex.ko.data.model.database.Profile
import info.raldevex.ko.presentation.jkh.root.AgreementDialogView

object CheckAgreementComponent {

    const val NEED_SEND_AGREE = 1
    const val DENIAL_AGREE = 2
    const val ALREADY_AGREE = 3


    fun checkAgreement(
        context: Context,
        profile: Profile,
        result: (resultCode: Int) -> Unit
        // 1 - agree is send
        // 2 - it's denial agree
        // 3 - agree already send or it's not needed
    ) {
        // When the dialog is needed, true maps to NEED_SEND_AGREE and false to DENIAL_AGREE.
        // Otherwise ALREADY_AGREE is reported at once without showing anything. A null phone is
        // passed as an empty string.
        if (AgreementDialogView.needShowDialog(profile)) {
            AgreementDialogView.show(profile.phone ?: "", context) {
                result.invoke(if (it) NEED_SEND_AGREE else DENIAL_AGREE)
            }
        } else {
            result.invoke(ALREADY_AGREE)
        }
    }
}
