package soft.eac.appmvptemplate.common

import android.view.View
import android.view.ViewGroup

/** Shows the view (GONE when state is false); a null view is ignored. */
fun View?.visible(state: Boolean = true) { this?.visibility = if (state) View.VISIBLE else View.GONE }

/** Hides the view (GONE); gone(false) shows it. */
fun View?.gone(state: Boolean = true) = visible(!state)

/** Makes the view INVISIBLE; invisible(false) shows it. */
fun View?.invisible(state: Boolean = true) { this?.visibility = if (state) View.INVISIBLE else View.VISIBLE }

fun View?.enable(state: Boolean = true) { this?.isEnabled = state }

fun View?.disable(state: Boolean = true) { this?.isEnabled = !state }

fun View.isVisible(): Boolean = visibility == View.VISIBLE

/** Every descendant of the view that is a T, depth first. */
fun <T> View.childViews(clazz: Class<T>): List<T> {
    val result = ArrayList<T>()
    if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i)?.let {
        if (clazz.isInstance(it)) result.add(clazz.cast(it)!!)
        result.addAll(it.childViews(clazz))
    }
    return result
}
