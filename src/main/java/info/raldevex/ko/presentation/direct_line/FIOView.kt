/*
 * Wraps a full-name (FIO) edit field with an underline, and switches it between normal and error
 * styling. Styled attributes seed the hint, the text and the required flag, and a text watcher
 * then restores normal styling on any edit. validate trims the field, checks its length and
 * characters, and reports through a callback; failures go through onError, which marks the field
 * invalid.
 */
package info.raldevex.ko.presentation.direct_line

import android.content.Context
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet

import androidx.core.content.ContextCompat

import info.raldevex.ko.R
import info.raldevex.ko.databinding.FioViewBinding

import soft.eac.appmvptemplate.views.ABaseView

class FIOView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ABaseView<FioViewBinding>(FioViewBinding::class.java, context, attrs, defStyleAttr) {

    private val binding: FioViewBinding
        get() = viewBinding

    /**
     * Holds the last value set from code; typing does not update it, so validate compares the
     * edited text against it.
     */
    var fioText: String = ""
        set(value) {
            field = value
            binding.editText.setText(value)
        }

    var fioHint: String = ""
        set(value) {
            field = value
            binding.editText.hint = value
        }
    /**
     * Assigning this restyles the field; the initial false is only a default, so nothing turns red
     * until something assigns it. Valid uses black text and the normal cursor, invalid uses red
     * text and the red cursor, and flLine takes the text color.
     */
    var isValid: Boolean = false
        set(value) {
            field = value
            val textColor = if (value) ContextCompat.getColor(context, R.color.text_color_black)
            else ContextCompat.getColor(context, R.color.text_color_red_normal)
            val textHintColor = if (value) ContextCompat.getColor(context, R.color.text_pale)
            else ContextCompat.getColor(context, R.color.text_pale)
            val cursorDrawable = if (value) ContextCompat.getDrawable(context, R.drawable.custom_cursor_drawable)
            else ContextCompat.getDrawable(context, R.drawable.custom_cursor_drawable_red)

            binding.editText.setTextColor(textColor)
            binding.editText.setHintTextColor(textHintColor)
            // textCursorDrawable can only be set from API 29, so older devices keep their default
            // cursor in both states.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) binding.editText.textCursorDrawable = cursorDrawable
            binding.flLine.setBackgroundColor(textColor)
        }

    var isRequired: Boolean = false

    init {
        // Attributes are read before the watcher is registered, so the initial setText from
        // fioText does not reach the watcher.
        context.theme.obtainStyledAttributes(attrs, R.styleable.FIOView, 0, 0).apply {
            try {
                // Indices within R.styleable.FIOView: 0 - hint, 2 - text, 1 - required flag
                fioHint = this.getString(0) ?: ""
                fioText = this.getString(2) ?: ""
                isRequired = this.getBoolean(1, false)
            } finally {
                recycle()
            }
        }

        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // The guard skips the setter, and so the restyle, when the field is already valid.
            override fun afterTextChanged(p0: Editable?) {
                if (!isValid) isValid = true
            }

        })
    }

    /**
     * On failure the callback gets (message, null). On success it gets (null, null) if the trimmed
     * text equals fioText, otherwise (null, text); e.g. fioText "Иван" with input " Иван " gives
     * (null, null).
     */
    fun validate(
        isNeedRequestFocus: Boolean = false,
        onResult: (error: String?, formatedFIO: String?) -> Unit
    ) {
        // Writing the trimmed text back fires the watcher, which marks the field valid before the
        // checks; a failing check then sets it invalid again.
        binding.editText.setText(binding.editText.text.trim())
        when {
            // The length rule applies only when required; an empty optional field matches the
            // pattern because of * and so succeeds.
            binding.editText.text.length < 2 && isRequired -> onError(
                "Не менее двух символов",
                isNeedRequestFocus,
                onResult
            )
            // Only Cyrillic letters including Ё and ё, spaces and hyphens pass, so "Ivan" fails.
            !(binding.editText.text matches Regex("^[а-яА-ЯЁё -]*$")) -> onError(
                "Пожалуйста, внесите корректные данные ФИО русскими буквами (как в паспорте)",
                isNeedRequestFocus,
                onResult
            )
            !(binding.editText.text matches Regex("^[а-яА-ЯЁё -]*$")) -> onError(
                "Пожалуйста, внесите корректные данные ФИО русскими буквами (как в паспорте)",
                isNeedRequestFocus,
                onResult
            )
            else -> {
                isValid = true
                onResult.invoke(
                    null,
                    if (fioText == binding.editText.text.toString()) null
                    else binding.editText.text.toString()
                )
            }
        }
    }

    /**
     * The field turns red before the callback runs, and requestFocus targets this whole view, only
     * when asked.
     */
    private fun onError(
        message: String,
        isNeedRequestFocus: Boolean,
        onError: (error: String?, formatedFIO: String?) -> Unit
    ) {
        isValid = false
        onError.invoke(message, null)
        if (isNeedRequestFocus) requestFocus()
    }

}
