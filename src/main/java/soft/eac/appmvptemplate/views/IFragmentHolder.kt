/*
 * Declares fragment navigation on a holder: going back, checking the back stack, and add or
 * replace overloads. These overloads combine a container id, a back-stack flag, a tag and an
 * ABaseActivity.Animation. Each add and replace returns a Boolean.
 */
package soft.eac.appmvptemplate.views

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment

interface IFragmentHolder {
    fun toBack()
    /**
     * Overloads without a containerId leave the target container to the implementation.
     */
    fun add(fragment: Fragment): Boolean
    /**
     * Checks by class, and T is not bounded to Fragment.
     */
    fun <T> inBackStack(clazz: Class<T>): Boolean
    fun inBackStack(fragment: Fragment): Boolean
    /**
     * animation is nullable in every overload that takes it, and so is tag.
     */
    fun replace(fragment: Fragment, animation: ABaseActivity.Animation?): Boolean
    fun replace(@IdRes containerId: Int, fragment: Fragment, backStack: Boolean): Boolean
    fun replace(fragment: Fragment, backStack: Boolean, animation: ABaseActivity.Animation?): Boolean
    fun replace(fragment: Fragment, backStack: Boolean): Boolean
    fun replace(@IdRes containerId: Int, fragment: Fragment, backStack: Boolean, animation: ABaseActivity.Animation?): Boolean
    fun add(fragment: Fragment, backStack: Boolean): Boolean
    fun add(fragment: Fragment, tag: String?): Boolean
    fun add(fragment: Fragment, backStack: Boolean, tag: String?): Boolean
    fun add(fragment: Fragment, animation: ABaseActivity.Animation?): Boolean
    fun add(@IdRes containerId: Int, fragment: Fragment, backStack: Boolean): Boolean
    fun add(fragment: Fragment, backStack: Boolean, animation: ABaseActivity.Animation?): Boolean
    fun add(fragment: Fragment, tag: String?, animation: ABaseActivity.Animation?): Boolean
    fun add(@IdRes containerId: Int, fragment: Fragment, backStack: Boolean, animation: ABaseActivity.Animation?): Boolean
    fun add(fragment: Fragment, backStack: Boolean, tag: String?, animation: ABaseActivity.Animation?): Boolean
    fun replace(fragment: Fragment): Boolean
    fun replace(fragment: Fragment, backStack: Boolean, tag: String?): Boolean
    fun replace(fragment: Fragment, tag: String?): Boolean
    fun replace(fragment: Fragment, tag: String?, animation: ABaseActivity.Animation?): Boolean
    fun replace(fragment: Fragment, backStack: Boolean, tag: String?, animation: ABaseActivity.Animation?): Boolean
}
