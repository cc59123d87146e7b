/*
 * Registry of back-press listeners, which are added, removed, listed or cleared together.
 */
package soft.eac.appmvptemplate.common

interface IOnBackPressedProvider {
    fun getOnBackPressedListeners(): List<IOnBackPressedListener>
    fun addListener(l: IOnBackPressedListener): Boolean
    fun removeListener(l: IOnBackPressedListener): Boolean
    fun clearOnBackPressedListeners()
}
