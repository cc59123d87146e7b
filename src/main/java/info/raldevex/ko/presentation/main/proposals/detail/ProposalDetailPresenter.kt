/*
 * Presenter for a single proposal's detail screen, built on the shared comments presenter. A
 * proposal is fetched through the interactor, kept in proposal and laid out by fillView as a card
 * item followed by comment items, which the view then shows. User actions such as liking,
 * favoriting, rating, sharing and commenting each call a repository or the interactor and update
 * the card item in listItems, usually logging an analytics event whose name depends on fromWidget
 * and on whether the proposal is the user's own. Read responses are gathered by an accumulator
 * that reports them as viewed and lowers the unwatched counter.
 */
package info.raldevex.ko.presentation.main.proposals.detail

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import info.raldevex.ko.app.App
import info.raldevex.ko.app.event_bus.EventBus
import info.raldevex.ko.app.event_bus.ProposalEvent
import info.raldevex.ko.data.model.database.Comment
import info.raldevex.ko.data.model.database.EntityLikesStatistic
import info.raldevex.ko.data.model.database.Proposal
import info.raldevex.ko.data.model.database.ProposalResponse
import info.raldevex.ko.data.model.rest.CommentableType
import info.raldevex.ko.data.model.rest.EntityType
import info.raldevex.ko.data.model.rest.LikeStatus
import info.raldevex.ko.data.model.rest.LikeStatusRequest
import info.raldevex.ko.data.model.rest.jkh.UnwatchedProposalsCount
import info.raldevex.ko.data.model.rest.proposals.ResponsesIds
import info.raldevex.ko.domain.common.OnboardModel
import info.raldevex.ko.domain.proposal.IProposalInteracting
import info.raldevex.ko.domain.repository.comments.ICommentsRepository
import info.raldevex.ko.domain.repository.contest.IContestRepository
import info.raldevex.ko.domain.repository.likes.ILikesRepository
import info.raldevex.ko.domain.repository.onboarding.IOnboardingRepository
import info.raldevex.ko.presentation.common.Accumulator
import info.raldevex.ko.presentation.common.EntityDetailItem
import info.raldevex.ko.presentation.common.logStackTrace
import info.raldevex.ko.presentation.main.comments.ABaseCommentsPresenter
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper
import info.raldevex.ko.utils.Tools
import info.raldevex.ko.utils.suspendRunCatching

import io.reactivex.rxjava3.subjects.BehaviorSubject

import javax.inject.Inject

import kotlinx.coroutines.launch

import moxy.InjectViewState
import moxy.presenterScope

import soft.eac.appmvptemplate.common.rx.SubRX

@InjectViewState
class ProposalDetailPresenter @Inject constructor(
    var interactor: IProposalInteracting,
    likesRepository: ILikesRepository,
    commentsRepository: ICommentsRepository,
    onboardingRepository: IOnboardingRepository,
    contestRepository: IContestRepository
) : ABaseCommentsPresenter<Proposal, EntityDetailItem<Proposal>, IProposalDetailView<Proposal>>(
    likesRepository, commentsRepository, onboardingRepository, contestRepository
) {
    var fromWidget: Boolean = false
        set(value) {
            field = value
        }

    /**
     * Stays null until a load succeeds, so the analytics handlers below wrap their work in ?.let
     * and log nothing before then.
     */
    private var proposal: Proposal? = null

    /**
     * Field-injected, so it is only set after construction; the accumulator callback reads it only
     * when a batch is sent.
     */
    @Inject
    lateinit var subjectUnwatchedProposalsCount: BehaviorSubject<UnwatchedProposalsCount>

    // Collects ids of read responses and marks them as viewed in batches
    private var sendResponseAccumulator = Accumulator(App.timer, { }) { list, onResult ->
        interactor.markResponsesAsView(
            SubRX<Boolean> { b, e ->
                onResult(list, e == null)
                // On a confirmed mark, the shared unwatched counter is lowered by the batch size,
                // for example by 3 when three response ids were sent together.
                if (b == true) subjectUnwatchedProposalsCount.onNext(
                    UnwatchedProposalsCount(minus = list.size)
                )
            },
            ResponsesIds(list)
        )
    }

    /**
     * Does nothing once items are present, so repeated calls do not append a second card and
     * comment list; refresh clears the list first to get past this guard.
     */
    fun loadProposalDetail(proposalId: Long, isPrivate: Boolean) {
        if (listItems.isNotEmpty()) return

        viewState.showLoadingProgress(true)

        // The flag is passed to getDetailProposal as its last argument, and each path retries only
        // itself.
        if (isPrivate) loadPrivate(proposalId) else load(proposalId)
    }

    fun refresh(proposal: Proposal) {
        // A new empty list is needed because loadProposalDetail returns early while listItems has
        // entries.
        listItems = arrayListOf()
        loadProposalDetail(proposal.id, proposal.isPrivate)
    }

    private fun load(proposalId: Long) {
        interactor.getDetailProposal(SubRX<Proposal> { proposal, e ->
            if (proposal != null) {
                // Stored before fillView, so the comment and like handlers can read it.
                this.proposal = proposal

                viewState.invalidateMenu()

                viewState.stopRefreshing()
                viewState.showLoadingProgress(false)

                fillView(proposal)
            } else {
                // Passes the failure to the base class together with a lambda that repeats the
                // same public load.
                retry(e) { load(proposalId) }
            }
        }, proposalId, false)
    }

    private fun loadPrivate(proposalId: Long) {
        interactor.getDetailProposal(SubRX<Proposal> { proposal, e ->
            if (proposal != null) {
                this.proposal = proposal

                viewState.invalidateMenu()

                viewState.stopRefreshing()
                viewState.showLoadingProgress(false)

                fillView(proposal)
            } else {
                // Repeats the private load rather than the public one, so a retry keeps the
                // private flag.
                retry(e) { loadPrivate(proposalId) }
            }
        }, proposalId, true)
    }

    override fun mapCommentItem(typeItem: Int, comment: Comment): EntityDetailItem<Proposal> {
        return EntityDetailItem(typeItem = typeItem, comment = comment)
    }

    private fun fillView(proposal: Proposal) {
        viewState.stopRefreshing()
        // Items are appended without clearing, so callers must empty listItems first, as refresh
        // does.
        viewState.setProposal(proposal)

        // Item types: 1 - the proposal card, 2 - comment, 3 - comment of a highlighted author
        listItems.add(EntityDetailItem(typeItem = 1, item = proposal))

        // The card is always item 0; comments follow in server order, and any comment without an
        // author is skipped.
        proposal.comments?.forEach {
            when {
                it.author != null -> listItems.add(
                    EntityDetailItem(
                        typeItem = if (it.author!!.isHighlighted) {
                            3
                        } else {
                            2
                        }, comment = it
                    )
                )
            }
        }

        viewState.setData(listItems)

        // Runs after setData, so the base class works on the list just shown.
        checkComments()
    }

    fun sendComment(proposal: Proposal, commentText: String) {
        // A proposal that belongs to a group is commented on as a group proposal; the same choice
        // is made for likes.
        val commentType =
            if (proposal.groupProposal == null) CommentableType.Proposal else CommentableType.GroupProposal
        onSendCommentClicked(
            entityId = proposal.id.toInt(),
            commentableType = commentType,
            commentText = commentText
        )
    }

    /**
     * Only logs the low rating and hands the evaluation to the view; no request is sent from here.
     */
    fun onProposalPoorlyRated(proposal: Proposal, evaluation: Int) {

        StatHelper.logStat(
            "Отрицательно оценил решение сообщения", StatAttr()
                .put("ID сообщения", proposal.id)
                .put("вид собщения", proposal.type?.name)
                .put("категория", proposal.category?.name)
        )

        viewState.sendFeedback(evaluation, proposal.id)
    }

    fun sendRatingForResponseOfAdministration(proposal: Proposal, evaluation: Int) {
        // Starts the invite pop-up chain alongside the rating request, so the pop-up does not wait
        // for the rating result.
        loadPopUp()
        viewState.showLoadingProgress(true)
        interactor.sendRatingForResponseOfAdministration(
            SubRX { result, e ->

                viewState.showLoadingProgress(false)

                when {
                    result != null -> {
                        StatHelper.logStat(
                            "Положительно оценил решение сообщения", StatAttr()
                                .put("ID сообщения", proposal.id)
                                .put(
                                    "вид собщения",
                                    proposal.type?.name
                                )
                                .put(
                                    "категория",
                                    proposal.category?.name
                                )
                        )
                        // Only the first comment, if any, is passed on as the rated one.
                        proposal.comments?.firstOrNull()?.let {
                            proposalRated(it)
                        }
                    }
                    e != null -> {
                        logStackTrace(e)
                        errorProcessing(e)
                    }
                }
            },
            proposal.id, evaluation
        )
    }

    /**
     * The repository is nullable, so the whole chain is skipped when it is absent; errors are only
     * logged.
     */
    private fun loadPopUp() {
        onboardingRepository?.getOnboarding(
            SubRX { onboard, error ->
                if (onboard != null) loadReferralShareInfo(onboard)
                if (error != null) {
                    logStackTrace(error)
                }
            }, "invite_friend"
        )
    }

    private fun loadReferralShareInfo(onboardModel: OnboardModel) {
        // Second step of the chain: the onboarding model gets the contest share info and is shown
        // as the pop-up, and any failure here is silently dropped.
        contestRepository?.getContestWebViewInfo(
            SubRX { info, error ->
                if (info != null) {
                    viewState.showPopUp(onboardModel.apply {
                        shareInfo = info.shareInfo
                    })
                }
            }, false
        )
    }

    fun onRefferalLinkShareClicked(shareLink: String) {
        StatHelper.logStat("Реф. система: Переход на шаринг с поп-апа оценки сообщения (М)")
        // Only the link is shared: no image Uri and empty text.
        viewState.showShareAppChooser(
            android.net.Uri.EMPTY, "", shareLink,
            shareFrom = "SHARE_FROM_PROPOSAL_EVALUATE"
        )
    }

    fun onShareClicked(context: Context, proposal: Proposal) {
        StatHelper.logStat(
            "Начало шаринга открытой карточкой сообщения (М)", StatAttr()
                .put("ID сообщения", proposal.id)
                .put("вид собщения", proposal.type?.name)
                .put("категория", proposal.category?.name)
        )
        interactor.getProposalShareInfo(SubRX { proposalShareInfoBean, e ->


            proposalShareInfoBean?.apply {

                // Long messages are cut for the share text: a 60-character message becomes its
                // first 49 characters plus "...", 52 in total.
                var message = proposal.message ?: ""
                if (message.length > 50) {
                    message = message.substring(0, 49) + "..."
                }
                shareItem(context, proposal, getImageLink().orEmpty(), message, link.orEmpty())
            }

            // Checked separately from the bean, so an error is shown even if a bean also arrived.
            if (e != null) {

                viewState.showError(e.message)
                logStackTrace(e)

            }
        }, proposal.id)
    }

    private fun shareItem(
        context: Context,
        proposal: Proposal,
        url: String,
        text: String,
        link: String
    ) {

        // Downloads the share image as a bitmap, saves it to the pictures folder and then opens
        // the share chooser with that file's Uri, the shortened text and the link.
        Glide.with(context)
            .asBitmap()
            .load(url)
            .apply(
                RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC)
            )
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    viewState.showLoadingProgress(false)
                    // Returns a pair: first is the saved file's Uri, second the error when saving
                    // failed.
                    Tools.saveInPictures(resource, fileName = "share_image_banner").run {

                        if (first != null) {
                            viewState.showShareAppChooser(first!!, text, link, proposal)
                        } else {
                            val error = second
                            if (error != null) viewState.showError(error.message)
                        }
                    }
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    viewState.showLoadingProgress(false)
                }

                // Nothing is held after onResourceReady, so there is nothing to release.
                override fun onLoadCleared(placeholder: Drawable?) {}

            })
    }

    override fun onAnswerCreated(parentId: Int, createdComment: Comment) {
        // The own-proposal event name is used only when isMy is exactly true; a null proposal or
        // null isMy picks the other name, and fromWidget overrides both.
        var eventName = if (proposal?.isMy == true)
            "Сообщения. Мои. Ответить на комментарий (М)"
        else
            "Сообщения. Другие. Ответить на комментарий (М)"
        if (fromWidget) {
            eventName = "Ответил на комментарий сообщния из слайдера (М)"
        }
        proposal?.let {
            StatHelper.logStat(
                eventName, StatAttr()
                    .put("ID комментария", createdComment.id)
                    .put("ID сообщения", it.id)
                    .put("вид собщения", it.type?.name)
                    .put("категория", it.category?.name)
                    .put("статус сообщения", it.status().name)
            )
        }
        // The base handling runs after logging, whether or not a proposal was loaded.
        super.onAnswerCreated(parentId, createdComment)
    }

    override fun onCommentCreated() {
        var eventName = if (proposal?.isMy == true)
            "Сообщения. Мои. Оставить комментарий  (М)"
        else
            "Сообщения. Другие. Оставить комментарий (М)"
        if (fromWidget) {
            eventName = "Комментирование сообщения из слайдера (М)"
        }
        proposal?.let {
            StatHelper.logStat(
                eventName, StatAttr()
                    .put("ID сообщения", it.id)
                    .put("вид собщения", it.type?.name)
                    .put("категория", it.category?.name)
                    .put("статус сообщения", it.status().name)
            )
            // The local count is raised by one and the card is redrawn from a new item wrapping
            // the same proposal, without reloading.
            it.commentsCount++
            viewState.updateItemView(EntityDetailItem(1, item = proposal))
        }

    }

    fun onProposalLikeClicked(proposal: Proposal) {
        // Always requests a like; the returned statistic tells the real resulting state.
        val type = if (proposal.groupProposal == null) EntityType.Proposal else EntityType.GroupProposal

        // Runs in presenterScope, so the request is cancelled when the presenter is destroyed; any
        // failure goes to errorProcessing.
        presenterScope.launch {
            suspendRunCatching {
                likesRepository.changeLikeStatus(
                    type, proposal.id.toInt(),
                    LikeStatusRequest(like = LikeStatus.Like)
                ).also { statistic ->
                    onLikeStatusProposalChanged(proposal, statistic)
                }
            }.onFailure { errorProcessing(it) }
        }
    }

    private fun onLikeStatusProposalChanged(proposal: Proposal, likesStatistic: EntityLikesStatistic) {
        val item = listItems.find { it.typeItem == 1 }
        // Without a loaded card, neither the stat nor the bus event is sent.
        if (item == null) {
            return
        }

        item.item?.likesStatistic = likesStatistic

        viewState.updateItemView(item, "COMMENT_LIKE_STATE_CHANGED")

        if (fromWidget) {
            // A like status value of 2 selects the like label; any other value selects the unlike
            // label.
            val statusLabel = if (likesStatistic.likeStatus?.value == 2) {
                "Лайк сообщения из слайдера (М)"
            } else {
                "Снял лайк сообщению из слайдера (М)"
            }
            StatHelper.logStat(
                statusLabel, StatAttr()
                    .put("ID сообщения", proposal.id)
                    .put("тип собщения", proposal.type?.name)
                    .put("категория", proposal.category?.name)
                    .put("статус сообщения", proposal.status?.name)
            )
        }

        // Other screens learn of the new statistic through the event bus, with this class name as
        // the sender.
        EventBus.send(ProposalEvent.Like(javaClass.name, likesStatistic, proposal.id))
    }

    override fun onCommentLikeClicked(comment: Comment) {
        proposal?.let {
            // Same naming rule as comments: own-proposal label only when isMy is true, and
            // fromWidget replaces it in logStat.
            val eventName = if (it.isMy == true) {
                "Сообщения. Мои. Лайк комментария  (М)"
            } else {
                "Сообщения. Другие. Лайк комментария (М)"
            }

            StatHelper.logStat(
                if (fromWidget) "Поставил лайк комментарию сообщения из слайдера (М)" else eventName,
                StatAttr()
                    .put("ID сообщения", it.id)
                    .put("тип собщения", it.type?.name)
                    .put("категория", it.category?.name)
                    .put("статус сообщения", it.status().name)
                    .put("ID комментария", comment.id)
            )
        }
        super.onCommentLikeClicked(comment)
    }

    override fun onCommentDislikeClicked(comment: Comment) {
        proposal?.let {
            val eventName = if (it.isMy == true) {
                "Сообщения. Мои. Дизлайк комментария  (М)"
            } else {
                "Сообщения. Другие. Дизлайк комментария (М)"
            }
            StatHelper.logStat(
                if (fromWidget) "Поставил дизлайк комментарию сообщения из слайдера (М)" else eventName,
                StatAttr()
                    .put("ID сообщения", it.id)
                    .put("тип собщения", it.type?.name)
                    .put("категория", it.category?.name)
                    .put("статус сообщения", it.status?.name)
                    .put("ID комментария", comment.id)
            )
        }
        super.onCommentDislikeClicked(comment)
    }

    fun onChangeFavoriteStatus(proposal: Proposal) {
        interactor.updateFavorite(
            SubRX<Boolean> { isFavorite, e ->
                when {
                    // On error the card is left unchanged and nothing is logged beyond the stack
                    // trace.
                    e != null -> e.printStackTrace()
                    else -> {
                        val item = listItems.find { it.typeItem == 1 }
                        item?.let {
                            // A null result counts as not favorite.
                            it.item?.isFavorite = isFavorite == true
                            viewState.updateItemView(it, "PROPOSAL_FAVORITE_STATE_CHANGED")
                        }
                        StatHelper.logStat(
                            if (isFavorite == true)
                                "Добавил сообщение в избранное из деталки (М)"
                            else "Убрал из избранного сообщение (М)"
                        )
                        if (isFavorite == true)
                            // Shown each time the proposal becomes a favorite, not only the first
                            // time.
                            viewState.showFirstFavoriteDialog()
                    }
                }
            }, proposal.id
        )
    }

    /**
     * Sets the proposal without loading or filling the list, so the stat handlers have data to
     * read.
     */
    fun setProposalForTest(proposal: Proposal) {
        this.proposal = proposal
    }

    fun onReadingResponses(response: ProposalResponse) {
        // The id is narrowed to Int and queued; it is sent later in a batch together with other
        // read response ids.
        sendResponseAccumulator.add(response.id.toInt())
    }
}
