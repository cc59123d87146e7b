/*
 * Drives a poll detail screen: it loads a poll through the interactor, builds a flat list of rows
 * (the poll card, then its comments) and pushes that list to the view. Voting, poll likes, sharing
 * and comment actions call the interactor or a repository, then rebuild or patch the list. Each of
 * them logs a stat whose name depends on fromWidget. The poll field holds the last loaded or voted
 * poll and listItems holds the rows, so most actions do nothing until a load has set poll. Comment
 * sending and comment like handling go through the base comments presenter, which this class wraps
 * with stat logging.
 */
package info.raldevex.ko.presentation.main.feed.polls

import info.raldevex.ko.app.event_bus.EventBus
import info.raldevex.ko.app.event_bus.PollEvent
import info.raldevex.ko.data.model.database.Comment
import info.raldevex.ko.data.model.database.EntityLikesStatistic
import info.raldevex.ko.data.model.database.ShareInfo
import info.raldevex.ko.data.model.database.isDislike
import info.raldevex.ko.data.model.database.isLike
import info.raldevex.ko.data.model.rest.AppRateRequest
import info.raldevex.ko.data.model.rest.CommentableType
import info.raldevex.ko.data.model.rest.EntityType
import info.raldevex.ko.data.model.rest.LikeStatus
import info.raldevex.ko.data.model.rest.LikeStatusRequest
import info.raldevex.ko.domain.repository.comments.ICommentsRepository
import info.raldevex.ko.domain.repository.contest.IContestRepository
import info.raldevex.ko.domain.repository.likes.ILikesRepository
import info.raldevex.ko.domain.repository.onboarding.IOnboardingRepository
import info.raldevex.ko.presentation.common.EntityDetailItem
import info.raldevex.ko.presentation.main.comments.ABaseCommentsPresenter
import info.raldevex.ko.presentation.main.feed.models.Poll
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper
import info.raldevex.ko.utils.suspendRunCatching

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import javax.inject.Inject

import kotlinx.coroutines.launch

import moxy.InjectViewState
import moxy.presenterScope

import soft.eac.appmvptemplate.common.rx.SubRX

@InjectViewState
class PollDetailFragmentPresenter @Inject constructor(
		val interactor: IPollInteractor,
		onboardingRepository: IOnboardingRepository,
		likesRepository: ILikesRepository,
		commentsRepository: ICommentsRepository,
		contestRepository: IContestRepository,
) : ABaseCommentsPresenter<Poll, EntityDetailItem<Poll>, IPollDetailView<Poll>>(
		likesRepository,
		commentsRepository,
		onboardingRepository,
		contestRepository
) {

	/**
	 * Last poll received from load or vote. It stays null until the first load succeeds, so
	 * refresh, sendComment, onPollLikeClicked and the stat logging are skipped before then.
	 */
	var poll: Poll? = null
	/**
	 * Set from outside. It picks the slider stat names over the detail-screen ones in the comment
	 * and like handlers.
	 */
	var fromWidget = false

	/**
	 * Shows the full-screen progress before loading; refresh also comes through here, with the
	 * current poll id.
	 */
	fun loadPollDetail(pollId: Int) {
		viewState.showLoadingProgress(true)
		load(pollId)
	}

	fun refresh() {
		// With no poll loaded yet there is nothing to reload, so only the pull-to-refresh
		// indicator is stopped.
		poll?.let { loadPollDetail(it.id) } ?: run { viewState.stopRefreshing() }
	}

	private fun load(pollId: Int) {
		interactor.loadPollDetail(pollId)
				.subscribe({
					poll = it
					viewState.stopRefreshing()
					viewState.showLoadingProgress(false)
					poll?.let { fillView(it) }
				}, {
					viewState.stopRefreshing()
					viewState.showLoadingProgress(false)
					viewState.showError(errorProcessing(it))
					// On failure, retry is handed a callback that repeats the whole
					// loadPollDetail, so the progress indicator is shown again on each retry.
					retry(it) {
						loadPollDetail(pollId)
					}
				})
	}

	private fun fillView(poll: Poll) {
		viewState.stopRefreshing()

		// Replaces the list rather than appending to it, so each fill shows one poll card followed
		// by the current comments.
		listItems = mutableListOf()

		// Item types: 1 - poll card, 2 - comment, 3 - highlighted comment
		listItems.add(EntityDetailItem(1, item = poll))

		// The poll decides whether comment links are active, both for the presenter flag and for
		// each comment object.
		isLinksActive = poll.enableCommentsLinks
		// Comments without an author are dropped. For example, comments A (highlighted author), B
		// (no author) and C give rows of types 1, 3, 2.
		poll.comments?.forEach { comment ->
			comment.author?.let {
				listItems.add(
						EntityDetailItem(
								if (it.isHighlighted) {
									3
								}
								else {
									2
								},
								comment = comment.apply { isLinksActive = poll.enableCommentsLinks }
						)
				)
			}
		}

		viewState.setData(listItems)

		checkComments()
	}

	fun sendComment(text: String) {
		poll?.let { onSendCommentClicked(it.id, CommentableType.Poll, text) }
	}

	/**
	 * Votes for the poll held by the tapped item; an item without a poll does nothing.
	 */
	fun vote(entityDetailItem: EntityDetailItem<Poll>) {
		entityDetailItem.item?.let { item ->
			interactor.vote(SubRX { poll, throwable ->
				poll?.let { changedPoll ->
					if (changedPoll.needVote == true) {
						// The participation stat and the app-rating dialog appear only when the
						// returned poll has needVote true. The dialog's second callback sends the
						// chosen rating.
						StatHelper.logStat("Опросы. Принял участие в опросах с карточки опроса (М)", StatAttr().put(ID_STAT_KEY, item.id)
								.put(CATEGORY_STAT_KEY, item.category?.name))
						viewState.showEvaluationDialog({}, {
							sendAppRate(it)
						})
					}
					// Set before fillView and the event, so both the redrawn card and the
					// PollEvent.Vote payload carry the voted state.
					changedPoll.currentlyVoted = true
					fillView(changedPoll)
					EventBus.send(PollEvent.Vote(item::class.java.name, changedPoll.id.toLong(), changedPoll.currentlyVoted))
				}
				// Errors are shown on the view, and the list is left as it was.
				throwable?.let { viewState.showError(errorProcessing(it)) }
			}, item)
		}
	}

	/**
	 * Sends the rating for the Poll entity type. Success is ignored, and a failure only goes
	 * through errorProcessing, with nothing passed to the view.
	 */
	fun sendAppRate(evaluation: Int) {
		val request = AppRateRequest(evaluation, EntityType.Poll)
		interactor.appRate(request)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe({}, { errorProcessing(it) })
	}

	fun onShareClicked(item: Poll) {
		StatHelper.logStat("Начало шаринга открытой карточки опроса (М)", StatAttr().put(ID_STAT_KEY, item.id)
				.put(CATEGORY_STAT_KEY, item.category?.name))
		// Progress is turned off in the failure branch here or in the prepareImage callbacks.
		viewState.showLoadingProgress(true)
		interactor.getPollShareInfo(item.id)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe({
					prepareImage(it, "Опрос: ${item.title}", "SHARE_TYPE_POLL", item.id, item)
				}, {
					viewState.showLoadingProgress(false)
					viewState.showError(errorProcessing(it))
				})
	}

	fun prepareImage(shareInfo: ShareInfo?, title: String, typeShare: String, id: Int, shareObject: Any) {
		// Returns at once when no share info was received.
		shareInfo ?: return
		// Delegates to the base prepareImage overload with the image link. The first callback only
		// hides progress; the second also opens the share chooser with the image uri, the title
		// and the share link, or an empty string when there is none.
		prepareImage(shareInfo.getImageLink(), title, typeShare, id, {
			viewState.showLoadingProgress(false)
		},
				{ uri ->
					viewState.showLoadingProgress(false)
					viewState.showShareAppChooser(
							uri,
							title,
							shareInfo.link.orEmpty(),
							shareObject)

				})
	}

	/**
	 * Rows built by the base comments logic carry only a comment, never a poll.
	 */
	override fun mapCommentItem(typeItem: Int, comment: Comment): EntityDetailItem<Poll> =
			EntityDetailItem(typeItem, comment = comment)

	override fun onCommentCreated() {
		val statActionName = if (fromWidget)
			"Комментирование опроса из слайдера (М)"
		else
			"Опросы. Оставил комментарий (М)"
		poll?.let {
			StatHelper.logStat(statActionName, StatAttr().put(ID_STAT_KEY, it.id)
					.put(CATEGORY_STAT_KEY, it.category?.name))
			// Increments the count on the stored poll and redraws only the card row (type 1); the
			// comment rows are not rebuilt here.
			it.commentsCount++
			viewState.updateItemView(EntityDetailItem(1, item = it))
		}
	}

	/**
	 * Logs the reply stat with the parent comment id, then lets the base class handle the new
	 * answer.
	 */
	override fun onAnswerCreated(parentId: Int, createdComment: Comment) {
		val statActionName = if (fromWidget)
			"Ответил на комментарий опроса из слайдера (М)"
		else
			"Опросы. Ответ на комментарий (М)"
		poll?.let {
			StatHelper.logStat(statActionName, StatAttr().put(ID_STAT_KEY, it.id)
					.put(CATEGORY_STAT_KEY, it.category?.name)
					.put("ID комментария", parentId))
		}
		super.onAnswerCreated(parentId, createdComment)
	}

	/**
	 * Logs the stat before delegating to the base like handler.
	 */
	override fun onCommentLikeClicked(comment: Comment) {
		val statActionName = if (fromWidget)
			"Поставил лайк комментарию опроса из слайдера (М)"
		else
			"Опросы. Лайк комментрия (М)"
		poll?.let {
			StatHelper.logStat(statActionName, StatAttr().put(ID_STAT_KEY, it.id)
					.put(CATEGORY_STAT_KEY, it.category?.name)
					.put("ID комментария", comment.id))
		}
		super.onCommentLikeClicked(comment)
	}

	/**
	 * Logs the stat before delegating to the base dislike handler.
	 */
	override fun onCommentDislikeClicked(comment: Comment) {
		val statActionName = if (fromWidget)
			"Поставил дизлайк комментарию опросу из слайдера (М)"
		else
			"Опросы. Дизлайк комментария (М)"
		poll?.let {
			StatHelper.logStat(statActionName, StatAttr().put(ID_STAT_KEY, it.id)
					.put(CATEGORY_STAT_KEY, it.category?.name)
					.put("ID комментария", comment.id))
		}
		super.onCommentDislikeClicked(comment)
	}

	fun onPollLikeClicked() {
		// Without a loaded poll the tap is ignored.
		val pollId = poll?.id ?: return
		val entityType = EntityType.Poll
		// The referral popup request runs separately from the like request.
		showReferralPopup()
		presenterScope.launch {
			suspendRunCatching {
				// Always sends a Like status. The returned statistics decide which stat name
				// onLikeStatusPollChanged logs.
				val likesStatistic = likesRepository.changeLikeStatus(entityType, pollId, LikeStatusRequest(LikeStatus.Like))
				onLikeStatusPollChanged(likesStatistic)
				likesStatistic
			}.onFailure {
				// A failure goes only to errorProcessing; its result is not shown on the view
				// here.
				errorProcessing(it)
			}
		}
	}

	private fun showReferralPopup() {
		// Requests the onboarding model with key learn_more and shows it when one arrives; errors
		// are ignored.
		onboardingRepository?.getOnboarding(SubRX { model, throwable ->
			model?.let {
				viewState.showReferralPopUp(it)
			}
		}, "learn_more")
	}

	fun onLikeStatusPollChanged(likesStatistic: EntityLikesStatistic) {
		// Patches the card row (typeItem 1) in place and redraws it with a like-specific payload.
		// With no card row, nothing is logged or sent.
		val listItem = listItems.firstOrNull { it.typeItem == 1 } ?: return
		(listItem.item as? Poll)?.likesStatistic = likesStatistic
		viewState.updateItemView(listItem, PollsAdapter.POLL_LIKE_STATE_CHANGED)
		// For example, fromWidget false with isLike true picks the detail like name. fromWidget
		// true with neither like nor dislike falls through to the detail unlike name.
		val statActionName = if (fromWidget && likesStatistic.isLike())
			"Лайк опроса из слайдера (М)"
		else if (fromWidget && likesStatistic.isDislike())
			"Cнял лайк опроса из слайдера (М)"
		else if (likesStatistic.isLike())
			"Лайк опроса из деталки (М)"
		else
			"Cнял лайк опроса из детальной карточки (М)"
		poll?.let {
			StatHelper.logStat(statActionName, StatAttr().put(ID_STAT_KEY, it.id)
					.put(CATEGORY_STAT_KEY, it.category?.name))
			// The Like event carries the new statistics to its listeners.
			EventBus.send(PollEvent.Like(it::class.java.name, it.id.toLong(), likesStatistic))
		}
	}

	companion object {
		/**
		 * Attribute keys used by every stat call in this class.
		 */
		const val ID_STAT_KEY = "ID опроса"
		const val CATEGORY_STAT_KEY = "категория опроса"
	}
}
