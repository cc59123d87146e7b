package info.raldevex.ko.presentation.auth.base

import androidx.viewbinding.ViewBinding
import info.raldevex.ko.R
import info.raldevex.ko.presentation.common.moxymvp.fragments.ABaseFragmentMvp
import soft.eac.customviews.MaskedEditText

/**
 * Base of the phone-entry auth screens: their layouts hold the masked phone field R.id.etPhone
 * ("+7 *** *** ****"); each screen checks its own fields in validate().
 */
abstract class AuthBaseFragment<T : ViewBinding>(viewBinding: Class<T>) : ABaseFragmentMvp<T>(viewBinding) {

    /** Recomputes the state of the screen's submit button from its fields. */
    abstract fun validate()

    /** Whether the phone field is shown and takes part in the form. */
    abstract fun isPhoneActive(): Boolean

    private fun phoneInput(): MaskedEditText? = view?.findViewById(R.id.etPhone)

    /** The entered number with the country digit, e.g. "79001234567"; "" without a phone field. */
    fun phone(): String = phoneInput()?.let { "7" + it.unmaskedText.trim() } ?: ""

    /** Ten digits after the country digit. */
    fun isPhoneValid(): Boolean = phone().length == 11
}
