/*
 * Wraps a SwipeRefreshLayout so that user swipes call the given listener's onRefresh, while the
 * indicator state is read and set directly on the view.
 */
package soft.eac.appmvptemplate.tools.list

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

@Suppress("CanBeParameter")
class ListRefreshTool(
    private val srView: SwipeRefreshLayout,
    listener: IListRefreshTool
) : IListRefreshTool {
    init {
        srView.setOnRefreshListener {
            listener.onRefresh()
        }
    }

    override fun setRefreshing(state: Boolean) {
        srView.isRefreshing = state
    }

    override fun isRefreshing(): Boolean = srView.isRefreshing
    /**
     * Does nothing, because swipes reach the listener passed to the constructor instead.
     */
    override fun onRefresh() {
    }
}
