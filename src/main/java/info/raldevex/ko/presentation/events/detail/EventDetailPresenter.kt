/*
 * Drives the event detail screen: it fetches one event, turns it into a header item plus comment
 * items and pushes that list to the view. The current event is kept in the event field, which
 * refresh, sharing, comment counting and stat logging all read. listItems, shared with the base
 * comments presenter, doubles as a load guard, so refresh must empty it before loadEvent will
 * fetch again. Feeds arrive in a second request that only redraws the header. Follow, like and
 * share actions are exposed as lambda properties, and comment actions log stats before delegating
 * to the base class.
 */
package info.raldevex.ko.presentation.events.detail

import info.raldevex.ko.app.event_bus.EventBus
import info.raldevex.ko.app.event_bus.EventEvent
import info.raldevex.ko.data.model.database.Comment
import info.raldevex.ko.data.model.database.ShareInfo
import info.raldevex.ko.data.model.rest.CommentableType
import info.raldevex.ko.data.model.rest.events.Event
import info.raldevex.ko.domain.repository.comments.ICommentsRepository
import info.raldevex.ko.domain.repository.contest.IContestRepository
import info.raldevex.ko.domain.repository.events.IEventsRepository
import info.raldevex.ko.domain.repository.likes.ILikesRepository
import info.raldevex.ko.domain.repository.onboarding.IOnboardingRepository
import info.raldevex.ko.presentation.common.EntityDetailItem
import info.raldevex.ko.presentation.common.logStackTrace
import info.raldevex.ko.presentation.main.comments.ABaseCommentsPresenter
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper
import info.raldevex.ko.utils.Tools
import info.raldevex.ko.utils.suspendRunCatching

import javax.inject.Inject

import moxy.InjectViewState
import moxy.presenterScope

import soft.eac.appmvptemplate.common.rx.SubRX

import kotlinx.coroutines.launch

@InjectViewState
class EventDetailPresenter @Inject constructor(
    private val repository: IEventsRepository,
    commentsRepository: ICommentsRepository,
    likesRepository: ILikesRepository,
    onboardingRepository: IOnboardingRepository,
    contestRepository: IContestRepository
) : ABaseCommentsPresenter<Event, EntityDetailItem<Event>, IEventDetailView<Event>>(likesRepository, commentsRepository, onboardingRepository, contestRepository) {

    /**
     * Must be set before refresh does anything; while null, refresh only stops the refresh
     * indicator. Each successful load replaces it through updateEvent.
     */
    var event: Event? = null

    fun refresh() {
        // loadEvent returns early while listItems is non-empty, so a fresh empty list is what lets
        // the reload go through.
        listItems = ArrayList()

        val event = event ?: run {
            viewState.stopRefreshing()
            return
        }

        StatHelper.logStat("Рефреш события (М)", StatAttr().put("ID события", event.id))

        loadEvent(event.id)
    }

    // Keeps the expanded state of the previously shown event
    private fun updateEvent(newEvent: Event) {
        // Copies the expanded contact and more flags from the old instance onto the fetched one,
        // so a reload does not collapse sections the user had opened. On the first load event is
        // null and nothing is copied.
        event?.also {
            newEvent.isOpenContact = it.isOpenContact
            newEvent.isOpenMore = it.isOpenMore
        }
        event = newEvent
    }

    fun loadEvent(eventId: Int) {
        // Skips the request when items are already shown. This also means a retry started after
        // items exist returns here without fetching.
        if (listItems.isNotEmpty()) {
            return
        }

        viewState.showLoadingProgress(true)

        repository.loadEvent(SubRX { event, e ->
            event?.also { event ->
                viewState.stopRefreshing()
                viewState.showLoadingProgress(false)
                viewState.setEvent(event)
                updateEvent(event)
                viewState.showCommentInput(event._showComments)
                // Empties the shared list in place rather than replacing it, then rebuilds it from
                // the new event.
                listItems.removeAll(listItems)

                // Reads this.event, which updateEvent has just replaced, so the header carries the
                // copied expanded flags.
                this.event?.also { eventTemp ->
                    isLinksActive = eventTemp.enableCommentsLinks

                    listItems.add(EntityDetailItem(EntityDetailItem.TYPE_HEADER, this.event))

                    // Comments are listed only when the event allows them, and comments with a
                    // null author are dropped. A highlighted author gives the admin item type, any
                    // other author the user type. Each comment gets the event's link setting.
                    if (eventTemp._showComments) {
                        eventTemp.comments?.forEach { comment ->
                            comment.author?.also { user ->
                                listItems.add(
                                    EntityDetailItem(
                                        typeItem = if (user.isHighlighted) EntityDetailItem.TYPE_COMMENT_ADMIN else EntityDetailItem.TYPE_COMMENT_USER,
                                        comment = comment.apply  { isLinksActive = event.enableCommentsLinks },
                                    )
                                )
                            }
                        }
                    }
                }

                viewState.setData(listItems)

                // Called only after setData, so it runs against the freshly rebuilt list.
                checkComments()

                // Feeds are requested only when the event arrived without them. The later result
                // refreshes just the header item.
                if (event.feeds == null) {
                    loadEventFeeds(event)
                }
            }

            e?.also {
                viewState.stopRefreshing()
                viewState.showLoadingProgress(false)
                viewState.showError(errorProcessing(e))
                // Hands the error to the base retry logic with a closure that repeats the load for
                // the same id.
                retry(e) { loadEvent(eventId) }
            }
        }, eventId)
    }

    private fun loadEventFeeds(event: Event) {
        repository.loadEventFeeds(SubRX { feeds, e ->
            feeds?.also {
                event.feeds = it
                // Goes through updateEvent so event points at this instance, which now holds the
                // feeds.
                updateEvent(event)
                viewState.updateItemView(EntityDetailItem(EntityDetailItem.TYPE_HEADER, event))
            }

            e?.also {
                viewState.showLoadingProgress(false)
                viewState.showError(errorProcessing(e))
                retry(e) { loadEventFeeds(event) }
            }
        }, event.id)
    }

    val onFollow: (Event) -> Unit = { event ->
        repository.followStatus(SubRX { follows, e ->
            follows?.let {
                event.follows = follows
                viewState.setEvent(event)
                if (follows.itsMe) {
                    viewState.showBubble()
                }
            }
            logStackTrace(e)
        }, event)
        if (event.follows?.itsMe == false) {
            val attr = StatAttr().put("ID события", event.id)
            StatHelper.logStat(
                "Нажатие кнопки \"Напомнить мне\" в событии (М)",
                attr.put("категория события", event.category?.title())
            )
        }
    }

    /**
     * Runs in presenterScope with a suspending followStatus call. The returned itsMe becomes the
     * liked flag and is broadcast on EventBus with this class name as sender and the id widened to
     * Long. onSuccess runs only if every step succeeds; failures are just printed.
     */
    val onLikeCLick : (Event, () -> Unit) -> Unit =  { event, onSuccess ->
        presenterScope.launch {
            suspendRunCatching {
                val followStatus = repository.followStatus(event.id, isLiked = true)
                StatHelper.logStat(
                    eventName = if (followStatus.itsMe) "Избранное. Добавил событие в раздел МП " else "Избранное. Удалил событие из раздела МП ",
                    attr = statAttr,
                )
                event.isLiked = followStatus.itsMe
                EventBus.send(EventEvent.Favorite(this@EventDetailPresenter::class.java.name, event.id.toLong(), followStatus.itsMe))
                onSuccess.invoke()
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    /**
     * Shared source attribute for the like stats. The like lambda reads it only when invoked,
     * after construction has finished.
     */
    private val statAttr = StatAttr().put("источник", "Раздел афиша. Деталка")

    val onShare: (Event) -> Unit = { event ->
        viewState.showLoadingProgress(true)
        StatHelper.logStat(
            "Начало шаринга детальной карточки события (М)",
            StatAttr().put("ID события", event.id)
        )
        repository.getEventShareInfo(SubRX { shareInfo, e ->
            shareInfo?.also {
                // Progress shown above is hidden inside prepareImage, either by its first callback
                // or after the chooser opens. A null title falls back to a fixed label.
                prepareImage(
                    shareInfo = it,
                    title = event.title ?: "Событие",
                    typeShare = "SHARE_TYPE_EVENT",
                    id = event.id,
                    shareObject = event
                )
            }

            e?.also {
                logStackTrace(e)
                viewState.showLoadingProgress(false)
                viewState.showError(errorProcessing(e))
            }
        }, event.id)
    }

    val onShareWithLink: (Event, String?) -> Unit = { event, link ->
        viewState.showLoadingProgress(true)
        StatHelper.logStat(
            "Начало шаринга детальной карточки события (М)",
            StatAttr().put("ID события", event.id)
        )
        repository.getEventShareInfo(SubRX { shareInfo, e ->
            shareInfo?.also {
                // Overrides the server link with the caller's link, even when that is null, in
                // which case the chooser receives an empty string.
                it.link = link

                prepareImage(
                    shareInfo = it,
                    title = event.title ?: "Событие",
                    typeShare = "SHARE_TYPE_EVENT",
                    id = event.id,
                    shareObject = event
                )
            }

            e?.also {
                logStackTrace(e)
                viewState.showLoadingProgress(false)
            }
        }, event.id)
    }

    fun prepareImage(shareInfo: ShareInfo, title: String, typeShare: String, id: Int, shareObject: Any) {
        super.prepareImage(shareInfo.getImageLink(), title, typeShare, id, { viewState.showLoadingProgress(false) }) {
            // Replaces each literal backslash-n pair with a br tag before the HTML conversion. For
            // example, a text of "a\nb" with a literal backslash becomes "a<br>b", which is
            // converted and placed on a new line after the title. A null text shares the title
            // alone.
            val text = shareInfo.text?.replace("\\n", "<br>")?.let {
                "$title \n${Tools.htmlToSpanned(it)}"
            } ?: title

            viewState.showShareAppChooser(it, text, shareInfo.link ?: "", shareObject)
            viewState.showLoadingProgress(false)
        }
    }

    /**
     * Does nothing until an event is loaded.
     */
    fun sendComment(commentText: String) {
        event?.let {
            onSendCommentClicked(it.id, CommentableType.Event, commentText)
        }
    }

    /**
     * Comment rows carry no event, only the comment and its type.
     */
    override fun mapCommentItem(typeItem: Int, comment: Comment): EntityDetailItem<Event> = EntityDetailItem(typeItem, null, comment)

    override fun onCommentCreated() {
        event?.also {
            StatHelper.logStat(
                "Оставил комментарий к событию (М)",
                StatAttr().put("ID события", it.id)
            )

            // Raises the count locally instead of refetching, then redraws only the header to show
            // it.
            it.commentsCount += 1
            viewState.updateItemView(EntityDetailItem(EntityDetailItem.TYPE_HEADER, event))
        }
    }

    override fun onAnswerCreated(parentId: Int, createdComment: Comment) {
        // The stat needs a loaded event, but the base handling runs either way.
        event?.also {
            StatHelper.logStat(
                "Ответ на комментарий к событию (М)",
                StatAttr().put("ID события", it.id).put("ID комментария", parentId)
            )
        }
        super.onAnswerCreated(parentId, createdComment)
    }

    override fun onCommentLikeClicked(comment: Comment) {
        // Logs with both the event id and the comment id, then defers to the base like handling.
        event?.also {
            StatHelper.logStat(
                "Поставил лайк комментарию к событию (М)",
                StatAttr().put("ID события", it.id).put("ID комментария", comment.id)
            )
        }
        super.onCommentLikeClicked(comment)
    }

    override fun onCommentDislikeClicked(comment: Comment) {
        // Same pattern as the like handler: the stat is skipped when event is null, and super is
        // always called.
        event?.also {
            StatHelper.logStat(
                "Поставил дизлайк комментарию к событию (М)",
                StatAttr().put("ID события", it.id).put("ID комментария", comment.id)
            )
        }
        super.onCommentDislikeClicked(comment)
    }

}
