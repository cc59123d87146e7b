/*
 * Hosts the archive list screen, with a toolbar that has a back arrow and a fixed title above a
 * new WorkArchiveListFragment placed into the container view. Callers open it through the static
 * show method, which needs only a Context.
 */
package info.raldevex.ko.presentation.works.archive

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import info.raldevex.ko.R
import info.raldevex.ko.app.App
import info.raldevex.ko.databinding.ActivityWorksListBinding
import info.raldevex.ko.presentation.common.moxymvp.activities.ABaseActivity

class WorkArchiveListActivity : ABaseActivity<ActivityWorksListBinding>(ActivityWorksListBinding::class.java,
        R.id.container) {
    companion object {


        @JvmStatic
        fun show(context: Context) {
            val intent = Intent(context, WorkArchiveListActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun inject() {
        App.components.worksComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        showBackArrowAtToolbar(true)

        setToolbarTitle("Архив отключений")

        // A new fragment goes into R.id.container, the container id that was passed to the base
        // class.
        replace(WorkArchiveListFragment())


    }

}
