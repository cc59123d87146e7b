/*
 * Base LinearLayout that inflates its own content when constructed and offers small helpers for
 * visibility and the soft keyboard. The layout comes from the constructor argument or, when that
 * is 0, from the subclass's @Layout annotation. The init block then inflates it with this view as
 * parent, so the inflated children sit directly under this LinearLayout. The helpers work on any
 * view passed in and do nothing on null.
 */
package info.raldevex.ko.presentation.common.moxymvp

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.annotation.LayoutRes

import info.raldevex.ko.presentation.common.Layout

@Deprecated(message = "Под рефактор")
abstract class ABaseView @JvmOverloads constructor(@LayoutRes layoutId: Int,
                                                   context: Context, attrs: AttributeSet? = null,
                                                   defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    // Without an explicit layout the one from the @Layout annotation is used
    private val layoutId: Int = if (layoutId == 0) (javaClass.getAnnotation(Layout::class.java) as Layout).value else layoutId

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : this(0, context, attrs, defStyleAttr)

    init {
        // Runs after the layoutId property above is resolved, because initializers execute in
        // declaration order.
        LinearLayout.inflate(context, this.layoutId, this)
    }

    fun visibility(view: View?, value: Boolean) {
        if (view != null)
            view.visibility = if (value) View.VISIBLE else View.GONE
    }

    fun visibility(view: ViewGroup?, value: Boolean) {
        if (view != null)
            view.visibility = if (value) View.VISIBLE else View.GONE
    }

    open fun hideKeyboard(focusedView: View? = null) {
        (this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.hideSoftInputFromWindow(focusedView?.windowToken
                ?: this.windowToken, 0)
    }

    open fun showKeyboard(focusedView: View?) {
        if (focusedView == null) return
        focusedView.isFocusableInTouchMode = true
        focusedView.requestFocus()
        (this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.showSoftInput(focusedView, InputMethodManager.SHOW_IMPLICIT)
    }
}
