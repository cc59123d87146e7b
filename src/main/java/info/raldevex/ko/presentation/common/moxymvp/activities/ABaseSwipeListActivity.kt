/*
 * Adds the same pull-to-refresh wiring on top of ABaseListActivity. After the parent's onCreate,
 * srView gets this activity as its listener, and stopRefreshing clears its spinner.
 */
package info.raldevex.ko.presentation.common.moxymvp.activities

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import info.raldevex.ko.R
import info.raldevex.ko.presentation.common.moxymvp.lists.IStopPullRefresh

@Deprecated(message = "Перейти на библиотечный класс ABaseListActivity")
abstract class ABaseSwipeListActivity<D : Any, VH : RecyclerView.ViewHolder> :
    ABaseListActivity<D, VH>(),
    SwipeRefreshLayout.OnRefreshListener,
    IStopPullRefresh<D> {

    lateinit var srViewLayout: SwipeRefreshLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        srViewLayout = findViewById(R.id.srView)
        srViewLayout.setOnRefreshListener(this)
    }

    /**
     * srViewLayout is assigned only in onCreate, so calling this earlier throws for the
     * uninitialized lateinit.
     */
    override fun stopRefreshing() {
        srViewLayout.isRefreshing = false
    }

}
