/*
 * Contract to set and read a refresh indicator and to react when a refresh starts.
 */
package soft.eac.appmvptemplate.tools.list

interface IListRefreshTool {
    fun setRefreshing(state: Boolean)
    fun isRefreshing(): Boolean
    fun onRefresh()
}
