package soft.eac.appmvptemplate.common

import android.text.Editable
import android.text.TextWatcher

/**
 * TextWatcher with empty callbacks; the lambda, if given, gets the text after each change.
 */
open class ATextWatcher @JvmOverloads constructor(private val onChanged: ((String) -> Unit)? = null) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        onChanged?.invoke(s?.toString() ?: "")
    }
}
