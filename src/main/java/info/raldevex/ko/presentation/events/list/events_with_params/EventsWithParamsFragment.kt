/*
 * A list of events, filtered by the arguments the fragment was created with. create puts a title,
 * non-blank tag names and any caller parameters into one arguments bundle. In onViewCreated,
 * applyParams turns the TYPE and DATE keys into presenter settings, and the tags go to the
 * presenter as well. Refresh, paging, share and like all call the presenter, which fills the list
 * through the view interface.
 */
package info.raldevex.ko.presentation.events.list.events_with_params

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import info.raldevex.ko.R
import info.raldevex.ko.app.App
import info.raldevex.ko.data.model.rest.events.Event
import info.raldevex.ko.data.model.rest.events.EventTag
import info.raldevex.ko.presentation.events.list.AEventsFragment
import info.raldevex.ko.databinding.FragmentEventsTagedListBinding
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import soft.eac.appmvptemplate.common.visible
import javax.inject.Inject

class EventsWithParamsFragment : AEventsFragment<FragmentEventsTagedListBinding>(FragmentEventsTagedListBinding::class.java), IEventsWithParams {
    @Inject
    @InjectPresenter
    lateinit var presenter: EventsWithParamsPresenter

    @ProvidePresenter
    fun providePresenter() = presenter

    override fun inject() {
        App.components.eventComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before the tags are given to the presenter, so the type, date and tags are all set
        // on the presenter before the next load.
        arguments?.let(::applyParams)

        setHasOptionsMenu(true)
        setToolbarTitle(title)

        presenter.tags = tags
    }

    override fun showBtnUp(show: Boolean) {
        fabUp.visible(show)
    }

    override fun onRefresh() {
        // A refresh always reloads page 1 and asks the repository to update its cache.
        presenter.loadEventsByType(update = true)
    }

    override fun onScrollDown() {
        super.onScrollDown()
        // Asks for the page after the last one loaded, or page 1 when nothing has loaded yet.
        presenter.loadEventsByType((lastEvents?.page ?: 0) + 1)
    }

    override fun provideOnShare(): (Event) -> Unit = { event ->
        presenter.onShare(event) {
            // A null share result from the presenter shows no chooser.
            if (it != null) {
                showShareAppChooser(it.uri, it.text, it.link, it.event)
            }
        }
    }

    override fun provideOnLike(): (event: Event, onFollowSuccess: () -> Unit) -> Unit = { event, onFollowSuccess ->
        presenter.onLike(event, onFollowSuccess)
    }

    private val title: String
        get() = arguments?.getString(ARG_TITLE)
                ?: getString(R.string.title_events_list)

    private val tags: ArrayList<String>?
        get() = arguments?.getStringArrayList(ARG_TAGS)

    private fun applyParams(args: Bundle) {
        // Keys are matched in any case, so "type" and "Type" both count. Keys other than TYPE and
        // DATE, such as ARG_TITLE and ARG_TAGS, are ignored here.
        for (key in args.keySet()) {

            when (key.uppercase()) {
                "TYPE" -> {
                    // Trimmed and upper-cased before the match, so " resort " becomes "RESORT" and
                    // turns on resort mode. Any other value changes nothing.
                    val value = args.getString(key, "").trim().uppercase()
                    if (value.isNotEmpty()) {
                        when (value) {
                            ARG_RESORT -> presenter.isResort = true
                        }
                    }
                }

                "DATE" -> {
                    args.getString(key)?.let { presenter.filterDate = it }
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Cleared first so the menu holds only this fragment's items.
        menu.clear()
        inflater.inflate(R.menu.events_with_params_menu, menu)
    }

    companion object {
        private const val ARG_TAGS = "ARG_TAGS"
        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_RESORT = "RESORT"

        @JvmStatic
        fun create(title: String?, tags: List<EventTag>?, params: Bundle?): EventsWithParamsFragment {
            return EventsWithParamsFragment().apply {
                arguments = (params ?: Bundle()).apply {

                    putString(ARG_TITLE, title)

                    tags?.filter { it.name.isNullOrBlank().not() }
                        ?.takeIf { it.isNotEmpty() }
                        ?.let { listTag ->
                            putStringArrayList(ARG_TAGS, listTag.map { it.name ?: "" } as ArrayList<String>)
                        }
                }
            }
        }
    }
}
