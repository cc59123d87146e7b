/*
 * Shows a dialog asking the user to accept the JKH agreement. show builds the view, binds it and
 * keeps the AlertDialog in a companion field, which the agree and close buttons later dismiss. The
 * caller's onAgree receives true from the agree button and false from the close button.
 */
package info.raldevex.ko.presentation.jkh.root

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat

import info.raldevex.ko.R
import info.raldevex.ko.data.model.database.Profile
import info.raldevex.ko.databinding.PhoneNumberAgreementViewBinding
import info.raldevex.ko.presentation.common.makeLinks
import info.raldevex.ko.presentation.jkh.OfferActivity
import soft.eac.customviews.MaskedEditText

import soft.eac.appmvptemplate.views.ABaseView

class AgreementDialogView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) :
        ABaseView<PhoneNumberAgreementViewBinding>(PhoneNumberAgreementViewBinding::class.java, context, attrs, defStyle) {

    private val binding get() = viewBinding

    fun bind(phoneNumber: String, context: Context, onAgree: (Boolean) -> Unit) {
        var phoneNumberStr = phoneNumber
        // An 11-digit number drops its first digit, so 79001234567 becomes 9001234567, leaving ten
        // digits for the ten '*' slots of the mask.
        if (phoneNumber.length == 11) phoneNumberStr = phoneNumber.substring(1)
        val str = MaskedEditText.applyMask("+7 (***) *** ****", phoneNumberStr, "*")
        binding.tvPhoneNumber.text = str

        // The agree button is enabled and restyled only while the checkbox is checked. If the
        // drawable lookup returns null, the previous background stays.
        binding.cbCheckAgreement.setOnCheckedChangeListener {_,checked ->
            binding.btnOpenJkh.isEnabled = checked
            ResourcesCompat.getDrawable(this.resources, if (checked) R.drawable.shape_bg_button_violet_gradient else R.drawable.bg_button_rounded_disabled_28dp, null)?.let {
                binding.btnOpenJkh.background = it
            }
        }

        // Both buttons report the choice first, then dismiss the dialog held in the companion
        // field, which is the one most recently shown.
        binding.btnOpenJkh.setOnClickListener {
            onAgree.invoke(true)
            dialog?.dismiss()
        }

        binding.ivCloseAgreement.setOnClickListener {
            onAgree.invoke(false)
            dialog?.dismiss()
        }

        binding.tvJkhAgreement.makeLinks(
            R.color.accent_text_color,
            true,
            Pair(resources.getString(R.string.jkh_new_agreement_link), View.OnClickListener {
                OfferActivity.show(context, "https://app-portal.example/static-web/docs/policy.pdf")
            })
        )
    }

    companion object {
        /**
         * Shared by all instances, and each show call overwrites it.
         */
        var dialog: AlertDialog? = null
        fun needShowDialog(profile: Profile): Boolean {
            return !profile.isAcceptedJkh
        }

        fun show(phoneNumber: String, context: Context, onAgree: (Boolean) -> Unit) {
            val view = AgreementDialogView(context)
            view.bind(phoneNumber, context, onAgree)

            dialog = AlertDialog.Builder(context)
                    .setView(view)
                    .show()

        }
    }
}
