/*
 * Shows the user's liked events, leaving list rendering to the base events fragment and loading to
 * LikedEventsPresenter. The presenter comes from the event DI component and is handed to Moxy
 * through providePresenter. A refresh reloads page 0, which replaces the list, while scrolling
 * down requests the next page, which is appended. An empty first page reveals a placeholder whose
 * button, like the back arrow, goes back.
 */
package info.raldevex.ko.presentation.events.liked_events

import android.os.Bundle
import android.view.View

import info.raldevex.ko.R
import info.raldevex.ko.app.App
import info.raldevex.ko.data.model.rest.events.Event
import info.raldevex.ko.data.model.rest.events.Events
import info.raldevex.ko.databinding.FragmentFavoriteEventBinding
import info.raldevex.ko.presentation.common.LottieAnimationFragment
import info.raldevex.ko.presentation.events.list.AEventsFragment
import info.raldevex.ko.stats.StatHelper
import info.raldevex.ko.utils.setSystemBarPadding

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import soft.eac.appmvptemplate.common.visible

class LikedEventsFragment :
    AEventsFragment<FragmentFavoriteEventBinding>(FragmentFavoriteEventBinding::class.java),
    ILikedEventsView {
    @Inject
    @InjectPresenter
    lateinit var presenter: LikedEventsPresenter

    /**
     * Moxy takes the presenter from here, so inject must have filled the lateinit field before
     * this runs.
     */
    @ProvidePresenter
    fun providePresenter(): LikedEventsPresenter = presenter

    private val binding: FragmentFavoriteEventBinding
        get() = viewBinding as FragmentFavoriteEventBinding


    override fun inject() {
        App.components.eventComponent.inject(this)
    }

    override fun initEdgeToEdge(view: View) {
        binding.root.setSystemBarPadding()
    }

    override fun provideOnShare(): (Event) -> Unit = { event ->
        presenter.onShare(event) {
            // this.event is the share result's event, not the lambda parameter; a null result
            // shows no chooser.
            it?.run { showShareAppChooser(uri, text, link, this.event) }
        }
    }


    override fun onRefresh() {
        presenter.loadLikedEvents()
    }

    override fun onEventDetail(): (event: Event) -> Unit = {
        StatHelper.logStat("Избранное. Открыл карточку событий МП")
    }

    override fun provideOnLike(): (event: Event, onSuccess: () -> Unit) -> Unit =
        presenter.onLikeCLick

    override fun showOnLike() {
        // Without a fragment manager the animation is skipped.
        fragmentManager?.run { LottieAnimationFragment.show(this, R.raw.throw_like_lottie) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        baseActivity.clearToolbar()
        fabUp?.setOnClickListener {
            smoothScrollToPosition(0)
        }

        val onClick: View.OnClickListener = View.OnClickListener {
            activity?.onBackPressed()
        }
        binding.ivBackArrow.setOnClickListener(onClick)
        binding.btnToEvents.setOnClickListener(onClick)
    }

    override fun setEvents(events: Events) {
        // Only setEvents toggles the placeholder in this class.
        binding.llEmptyLikedList.visible(events.data.isEmpty())
        super.setEvents(events)
    }

    override fun onScrollDown() {
        super.onScrollDown()
        // The next page follows the last loaded one: lastEvents with page 2 gives 3, and no events
        // yet gives 1, so scrolling never takes the presenter's page-0 replace path.
        presenter.loadLikedEvents((lastEvents?.page ?: 0) + 1)
        StatHelper.logStat("Избранное. Скролл ленты событий МП")
    }

    /**
     * Does nothing, so the up button is not toggled here; fabUp still scrolls to the top.
     */
    override fun showBtnUp(show: Boolean) = Unit


    /**
     * The presenter sets the flag after every successful like change, whether the event was added
     * or removed.
     */
    companion object {
        // Reading the flag resets it to false.
        var hasDislikeEvent = false
            get() = field.let { field = false; it }
    }
}
