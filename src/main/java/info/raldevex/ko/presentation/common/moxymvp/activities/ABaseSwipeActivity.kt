/*
 * Adds pull-to-refresh to the base activity. After base creation, the layout's srView is bound
 * with this activity as its refresh listener, so subclasses supply onRefresh. The layout must
 * contain srView, or the cast fails.
 */
package info.raldevex.ko.presentation.common.moxymvp.activities

import android.os.Bundle
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import info.raldevex.ko.R

abstract class ABaseSwipeActivity : ABaseActivity<ViewBinding>(), SwipeRefreshLayout.OnRefreshListener {


    lateinit var srViewLayout: SwipeRefreshLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        srViewLayout = findViewById<View>(R.id.srView) as SwipeRefreshLayout
        srViewLayout.setOnRefreshListener(this)
    }

}
