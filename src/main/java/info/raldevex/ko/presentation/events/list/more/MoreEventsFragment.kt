/*
 * Shows a titled event list that can be filtered by tags. create packs the title and the non-blank
 * tag names into the fragment arguments. onViewCreated reads them back to set the toolbar title
 * and hand the tags to the injected presenter. Refresh, scroll and share actions are forwarded to
 * that presenter.
 */
package info.raldevex.ko.presentation.events.list.more

import android.os.Bundle
import android.view.View
import info.raldevex.ko.R
import info.raldevex.ko.app.App
import info.raldevex.ko.data.model.rest.events.Event
import info.raldevex.ko.data.model.rest.events.EventTag
import info.raldevex.ko.presentation.events.list.AEventsFragment
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import soft.eac.appmvptemplate.common.visible

class MoreEventsFragment : AEventsFragment(R.layout.fragment_events_viewed_list), IMoreEvents {

    companion object {
        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_TAGS = "ARG_TAGS"

        @JvmStatic
        fun create(title: String, tags: List<EventTag>?): MoreEventsFragment {
            val f = MoreEventsFragment()

            val args = Bundle()
            args.putString(ARG_TITLE, title)

            // Tags without a non-blank name are dropped, and ARG_TAGS is written only if one
            // remains. For example, names ["music", " "] store ["music"], while all-blank tags or
            // null leave ARG_TAGS absent, so getTags returns null.
            tags?.filter { it.name?.isNotBlank() == true }
                ?.apply { if (isNotEmpty()) args.putStringArrayList(ARG_TAGS, ArrayList(map { it.name ?: "" })) }

            f.arguments = args
            return f
        }
    }

    @Inject
    @InjectPresenter
    lateinit var presenter: MoreEventsPresenter

    @ProvidePresenter
    fun providePresenter(): MoreEventsPresenter {
        return presenter
    }

    override fun inject() {
        App.getAppComponent().plusEventComponent().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbarTitle(getTitle())
        presenter.tags = getTags()
    }

    override fun showBtnUp(show: Boolean) {
        fabUp.visible(show)
    }

    override fun onRefresh() {
        presenter.loadEvents()
    }

    override fun onScrollDown() {
        super.onScrollDown()
        // Requests the page after the last loaded one. With no lastEvents this asks for page 1,
        // which the presenter treats as a replace, not an append.
        presenter.loadEvents((lastEvents?.page ?: 0) + 1)
    }

    override fun provideOnShare(): (Event) -> Unit = { event ->
        presenter.onShare(event) { shareEvent ->
            shareEvent?.apply { showShareAppChooser(uri, text, link, shareEvent!!.event) }
        }
    }

    private fun getTitle(): String {
        return arguments?.getString(ARG_TITLE) ?: getString(R.string.more_events)
    }

    private fun getTags(): ArrayList<String>? {
        return arguments?.getStringArrayList(ARG_TAGS)
    }
}
