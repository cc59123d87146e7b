package soft.eac.appmvptemplate.common

/**
 * Returns true when it consumed the back press.
 */
interface IOnBackPressedListener {
    fun onBackPressed(): Boolean
}
