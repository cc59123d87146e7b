/*
 * Contract for callbacks fired when a scroll nears either end of a list, plus calls that re-arm
 * them; both thresholds default to four items.
 */
package soft.eac.appmvptemplate.tools.list

interface IListScrollTool {
    fun restCountUpViews(): Int {
        return 4 //4 Items
    }

    fun restCountDownViews(): Int {
        return 4 //4 Items
    }

    fun releaseScroll()
    fun onScrollUp()
    fun releaseScrollUp()
    fun onScrollDown()
    fun releaseScrollDown()
}
