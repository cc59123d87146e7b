/*
 * Hosts the news and polls fragment inside an activity built on AActivityWithLabel. show starts it
 * with a boolean extra, and onCreate reads that flag back from the intent, passes it to
 * RootNewsPollsScreenFragment.create and puts the result in place with replace.
 */
package info.raldevex.ko.presentation.main.feed.news_polls

import android.content.Context
import android.content.Intent
import android.os.Bundle
import info.raldevex.ko.app.App
import info.raldevex.ko.databinding.ActivityNewsPollsRootBinding
import info.raldevex.ko.presentation.jkh.AActivityWithLabel

@Deprecated(message = "Надо бы от этого активики избавиться, но не даёт Лейбл ЖКХ")
class RootNewsPollsScreenActivity :
    AActivityWithLabel<ActivityNewsPollsRootBinding>(ActivityNewsPollsRootBinding::class.java) {

    companion object {
        private const val ARG_OPEN_PAGE = "ARG_OPEN_PAGE"
        @JvmStatic
        @JvmOverloads
        fun show(context: Context, openPollsPage: Boolean = false) {
            context.startActivity(Intent(context, RootNewsPollsScreenActivity::class.java).putExtra(ARG_OPEN_PAGE, openPollsPage))
        }
    }

    override fun inject() {
        App.components.jkhComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        replace(RootNewsPollsScreenFragment.create(isOpenPage()))
    }

    /**
     * Falls back to false when the intent is null or carries no extra, so a launch that skips show
     * passes false to the fragment.
     */
    private fun isOpenPage(): Boolean = intent?.getBooleanExtra(ARG_OPEN_PAGE, false) ?: false
}
