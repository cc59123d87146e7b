package info.raldevex.ko.presentation.common

import android.content.Intent
import android.content.res.Resources
import android.os.Parcelable
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Writes the stack trace to the log and hands the throwable to Crashlytics. A null throwable is
 * ignored.
 */
fun Throwable?.logStackTrace() {
    val th = this ?: return
    Log.e("logStackTrace", th.message ?: th.javaClass.simpleName, th)
    try {
        FirebaseCrashlytics.getInstance().recordException(th)
    } catch (e: Throwable) {
        // Crashlytics is not set up (no Firebase app), the log above is all there is.
    }
}

@JvmName("logStackTraceOf")
fun logStackTrace(th: Throwable?) = th.logStackTrace()

private val density: Float get() = Resources.getSystem().displayMetrics.density

fun dpToPx(dp: Number): Int = Math.round(dp.toFloat() * density)

fun dpToPxF(dp: Number): Float = dp.toFloat() * density

@JvmName("intDpToPx")
fun Int.dpToPx(): Int = dpToPx(this)

@JvmName("intDpToPxF")
fun Int.dpToPxF(): Float = dpToPxF(this)

/**
 * true shows the view, false hides it with GONE.
 */
fun View?.setVisibility(visible: Boolean) {
    this?.visibility = if (visible) View.VISIBLE else View.GONE
}

@JvmName("setVisibilityOf")
fun setVisibility(view: View?, visible: Boolean) = view.setVisibility(visible)

/**
 * Turns each first occurrence of a link text into a clickable span in the given colour.
 */
fun TextView.makeLinks(@ColorRes color: Int, underline: Boolean, vararg links: Pair<String?, View.OnClickListener>) {
    val spannable = SpannableString(text)
    val linkColor = ContextCompat.getColor(context, color)
    for ((linkText, listener) in links) {
        if (linkText.isNullOrEmpty()) continue
        val start = text.indexOf(linkText)
        if (start < 0) continue
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = listener.onClick(widget)

            override fun updateDrawState(ds: TextPaint) {
                ds.color = linkColor
                ds.isUnderlineText = underline
            }
        }, start, start + linkText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    movementMethod = LinkMovementMethod.getInstance()
    setText(spannable, TextView.BufferType.SPANNABLE)
}

@JvmName("makeLinksOf")
fun makeLinks(textView: TextView, @ColorRes color: Int, underline: Boolean, vararg links: Pair<String?, View.OnClickListener>) =
    textView.makeLinks(color, underline, *links)

/**
 * Calls the block with the new text after every change.
 */
fun EditText.afterTextChanged(afterTextChanged: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(editable: Editable?) {
            afterTextChanged.invoke(editable?.toString() ?: "")
        }
    })
}

/**
 * Parses the string with the pattern; a 'Z' suffix in the pattern marks UTC. Throws on a string
 * that does not match.
 */
fun String.toDate(pattern: String): Date =
    SimpleDateFormat(pattern, Locale.getDefault()).apply {
        if (pattern.endsWith("'Z'")) timeZone = TimeZone.getTimeZone("UTC")
    }.parse(this)!!

/**
 * Puts the value as a Parcelable, for types that are Serializable too (enums).
 */
fun Intent.putParcelableExtra(key: String, value: Parcelable?): Intent = putExtra(key, value)
