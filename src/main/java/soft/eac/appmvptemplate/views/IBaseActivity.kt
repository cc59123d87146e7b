/*
 * Declares the toolbar, action bar, full-screen and toast operations of a base activity, on top of
 * the fragment operations it inherits from IFragmentHolder.
 */
package soft.eac.appmvptemplate.views

import androidx.annotation.StringRes

interface IBaseActivity : IFragmentHolder {
    fun setToolbarTitle(@StringRes titleId: Int)
    fun setToolbarTitle(title: String)
    fun clearToolbar()
    fun showActionBar(state: Boolean)
    fun showBackArrow(state: Boolean)
    fun setFullScreen(state: Boolean)
    fun toast(@StringRes stringId: Int)
    fun toast(@StringRes stringId: Int, vararg args: Any)
    fun toast(message: String)
}
