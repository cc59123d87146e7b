/*
 * Throttled click listener: onClick stores the view, and ThrottlingAction's invoke then runs block
 * with that view.
 */
package soft.eac.appmvptemplate.tools

import android.view.View

/**
 * For throttling clicks
 */
class ThrottlingClick(
    timeout: Long = 1000L,
    private val block: (View) -> Unit
) : ThrottlingAction(timeout, null), View.OnClickListener {

    private var view: View? = null
    /**
     * The view is read at call time, so the latest click is used.
     */
    private val action: () -> Unit = { view?.let(block) }

    override fun actionProvider() = action

    override fun onClick(v: View?) {
        v ?: return
        view = v
        invoke()
    }

}
