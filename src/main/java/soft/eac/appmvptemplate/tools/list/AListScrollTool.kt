/*
 * Supplies empty bodies for all five IListScrollTool callbacks, so subclasses override only those
 * they need.
 */
package soft.eac.appmvptemplate.tools.list

abstract class AListScrollTool : IListScrollTool {
    override fun onScrollDown() {
    }

    override fun onScrollUp() {
    }

    override fun releaseScroll() {
    }

    override fun releaseScrollDown() {
    }

    override fun releaseScrollUp() {
    }
}
