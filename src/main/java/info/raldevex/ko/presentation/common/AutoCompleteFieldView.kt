package info.raldevex.ko.presentation.common

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatAutoCompleteTextView

/**
 * One text input with drop-down suggestions, built in code (one per confirm field).
 */
class AutoCompleteFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatAutoCompleteTextView(context, attrs) {

    private var textWatcher: TextWatcher? = null

    init {
        threshold = 1
        isSingleLine = true
        imeOptions = EditorInfo.IME_ACTION_NEXT
    }

    /** True while the field holds only blanks. */
    val isEmpty: Boolean
        get() = text.isNullOrBlank()

    fun setHint(hint: String) {
        this.hint = hint
    }

    /** Replaces the watcher set before, so each field has one. */
    fun setTextWatcher(watcher: TextWatcher) {
        textWatcher?.let { removeTextChangedListener(it) }
        textWatcher = watcher
        addTextChangedListener(watcher)
    }

    fun setSubstitutionData(data: List<String>) {
        setAdapter(ArrayAdapter(context, android.R.layout.simple_dropdown_item_1line, data))
        if (hasFocus() && data.isNotEmpty()) showDropDown()
    }

    /** The last field closes the keyboard instead of moving on. */
    fun setLast(last: Boolean) {
        imeOptions = if (last) EditorInfo.IME_ACTION_DONE else EditorInfo.IME_ACTION_NEXT
    }
}
