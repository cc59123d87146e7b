/*
 * Extensions that install a ThrottlingClick on a view, with a one-second default timeout.
 */
@file:JvmName("ThrottlingClickKt")

package soft.eac.appmvptemplate.tools

import android.view.View

fun View.setThrottlingClick(timeout: Long = 1000L, block: (View) -> Unit) {
    setOnClickListener(ThrottlingClick(timeout, block))
}

fun View.setThrottlingClick(block: (View) -> Unit) {
    setThrottlingClick(1000L, block)
}
