/*
 * Drives the news detail screen: it loads one news item through the interactor, builds a list
 * whose first row is the news and whose following rows are its comments, and pushes that list to
 * the Moxy view state. Comments, answers and likes go through the repositories of the base
 * comments presenter, and each of these handlers logs a stat key picked by fromWidget. Sharing
 * loads the first news image with Glide, saves it and opens an app chooser. Counters and dates
 * kept in App.storage decide whether a sharing onboarding or a referral popup is requested after a
 * like or a comment.
 */
package info.raldevex.ko.presentation.main.feed.news

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import info.raldevex.ko.app.App
import info.raldevex.ko.app.event_bus.EventBus
import info.raldevex.ko.app.event_bus.NewsEvent
import info.raldevex.ko.data.model.database.Comment
import info.raldevex.ko.data.model.database.EntityLikesStatistic
import info.raldevex.ko.data.model.rest.CommentableType
import info.raldevex.ko.data.model.rest.EntityType
import info.raldevex.ko.data.model.rest.LikeStatus
import info.raldevex.ko.data.model.rest.LikeStatusRequest
import info.raldevex.ko.domain.common.OnboardingShareInfo
import info.raldevex.ko.domain.repository.comments.ICommentsRepository
import info.raldevex.ko.domain.repository.contest.IContestRepository
import info.raldevex.ko.domain.repository.likes.ILikesRepository
import info.raldevex.ko.domain.repository.onboarding.IOnboardingRepository
import info.raldevex.ko.presentation.common.EntityDetailItem
import info.raldevex.ko.presentation.main.comments.ABaseCommentsPresenter
import info.raldevex.ko.presentation.main.feed.models.News
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper
import info.raldevex.ko.utils.Tools
import info.raldevex.ko.utils.suspendRunCatching

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import java.util.Date

import javax.inject.Inject

import kotlinx.coroutines.launch

import moxy.InjectViewState
import moxy.presenterScope

import soft.eac.appmvptemplate.common.rx.SubRX

/**
 * Several methods return early while news is null, so sending a comment, liking the news or
 * showing onboarding has no effect until a load has succeeded.
 */
@InjectViewState
class NewsDetailFragmentPresenter @Inject constructor(
        val interactor: INewsInteractor,

        onboardingRepository: IOnboardingRepository,
        likesRepository: ILikesRepository,
        commentsRepository: ICommentsRepository,
        contestRepository: IContestRepository
) : ABaseCommentsPresenter<News, EntityDetailItem<News>, INewsDetailView<News>>(
        likesRepository, commentsRepository, onboardingRepository, contestRepository
) {

    /**
     * Set only in the success branch of load; onCommentCreated also changes its comment count in
     * place.
     */
    var news: News? = null
    /**
     * Chooses which of two stat keys the comment, answer and like handlers log.
     */
    var fromWidget: Boolean = false

    /**
     * Shows the progress indicator before loading; load hides it in both the success and the
     * failure branch.
     */
    fun loadNewsDetail(newsId: Int) {
        viewState.showLoadingProgress(true)
        load(newsId)
    }

    /**
     * Clears the rows before reloading the current news; with no news loaded yet there is nothing
     * to reload, so only the refresh indicator is stopped.
     */
    fun refresh() {
        listItems = arrayListOf()
        news?.let {
            loadNewsDetail(it.id)
        } ?: run {
            viewState.stopRefreshing()
        }
    }

    /**
     * Results are observed on the main thread because both branches touch the view state.
     */
    private fun load(newsId: Int) {
        interactor.loadNewsDetail(newsId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            news = it
                            viewState.stopRefreshing()
                            viewState.showLoadingProgress(false)
                            fillView(it)
                        },
                        {
                            viewState.stopRefreshing()
                            viewState.showLoadingProgress(false)
                            viewState.showError(errorProcessing(it))
                            // Gives the error to the base class retry with a block that repeats
                            // the full load for the same id, progress indicator included.
                            retry(it) {
                                loadNewsDetail(newsId)
                            }
                        }
                )
    }

    /**
     * Requests the news-share onboarding only when needShowSharingOnboarding allows it; the view
     * receives it only if the data is non-null, together with the current news.
     */
    fun showSharingOnboarding() {
        val news = news ?: return

        if (needShowSharingOnboarding()){
            onboardingRepository?.getOnboarding(
                    SubRX { data, _ ->
                        if (data != null) viewState?.showOnboarding(data, news)
                    },
                    "news-share"
            )
        }
    }

    private fun fillView(item: News) {
        viewState.stopRefreshing()

        // Rebuilds the list from scratch; row type 1 holds the news itself and is the row
        // onLikeStatusNewsChanged later looks up.
        listItems = mutableListOf(EntityDetailItem(1, item))

        // раскрашиваем:
        val isActiveLinks = item.enableCommentsLinks
        // The news flag is stored on the presenter and on each added comment.
        isLinksActive = isActiveLinks

        // Comments without an author are skipped; a highlighted author gives row type 3, otherwise
        // 2, e.g. comments by a plain, a highlighted and a missing author give rows 1, 2, 3.
        item.comments?.forEach { comment ->
            comment.author?.let { author ->
                val typeItem = if (author.isHighlighted) 3 else 2
                comment.isLinksActive = isActiveLinks
                listItems.add(EntityDetailItem(typeItem, comment = comment))
            }
        }

        viewState.setData(listItems)

        checkComments()
    }

    /**
     * Sends through the base class with the news id, then may request the sharing onboarding; with
     * no news loaded the text is dropped.
     */
    fun sendComment(commentText: String) {
        val news = news ?: return
        onSendCommentClicked(news.id, CommentableType.News, commentText)
        showSharingOnboarding()
    }

    /**
     * Builds a comment row of the given type; unlike the type-1 row it carries no news item.
     */
    override fun mapCommentItem(typeItem: Int, comment: Comment): EntityDetailItem<News> {
        return EntityDetailItem(typeItem, comment = comment)
    }

    /**
     * Logs with the news id and category, then increments the local comment count and redraws only
     * the type-1 news row, without reloading.
     */
    override fun onCommentCreated() {
        val statKey = when (fromWidget) {
            true -> "Комментирование новости из слайдера (М)"
            false -> "Новости. Оставил комментарий (М)"
        }
        news?.apply {
            StatHelper.logStat(statKey, StatAttr()
                    .put(NEWS_ID_STAT_KEY, id)
                    .put("категория", category?.name)
            )

            commentsCount++

            viewState.updateItemView(EntityDetailItem(1, this))
        }
    }

    /**
     * Logs the answer with the parent comment id, then lets the base class handle the created
     * answer; the super call runs even when no news is loaded.
     */
    override fun onAnswerCreated(parentId: Int, createdComment: Comment) {
        val statKey = when (fromWidget) {
            true -> "Ответил на комментарий новости из слайдера (М)"
            false -> "Новости. Ответ на комментарий (М)"
        }

        news?.apply {
            StatHelper.logStat(statKey, StatAttr()
                    .put(NEWS_ID_STAT_KEY, id)
                    .put(NEWS_CATEGORY_STAT_KEY, category?.name)
                    .put("ID комментария", parentId)
            )
        }
        super.onAnswerCreated(parentId, createdComment)
    }

    /**
     * Same pattern as answers: log with the comment id when news is loaded, then always delegate
     * to the base class.
     */
    override fun onCommentLikeClicked(comment: Comment) {
        val statKey = when (fromWidget) {
            true -> "Поставил лайк комментарию новости из слайдера (М)"
            false -> "Новости. Лайк комментрия (М)"
        }
        news?.apply {
            StatHelper.logStat(statKey, StatAttr()
                    .put(NEWS_ID_STAT_KEY, id)
                    .put(NEWS_CATEGORY_STAT_KEY, category?.name)
                    .put("ID комментария", comment.id)
            )
        }
        super.onCommentLikeClicked(comment)
    }

    override fun onCommentDislikeClicked(comment: Comment) {
        val statKey = when (fromWidget) {
            true -> "Поставил дизлайк комментарию новости из слайдера (М)"
            false -> "Новости. Дизлайк комментария (М)"
        }
        news?.apply {
            StatHelper.logStat(statKey, StatAttr()
                    .put(NEWS_ID_STAT_KEY, id)
                    .put(NEWS_CATEGORY_STAT_KEY, category?.name)
                    .put("ID комментария", comment.id)
            )
        }
        super.onCommentDislikeClicked(comment)
    }

    /**
     * The referral popup is checked before the like call and the sharing onboarding after it; they
     * use opposite results of needShowSharingOnboarding, so with unchanged storage exactly one of
     * the two requests is made.
     */
    fun onNewsLikeClicked() {
        news?.let {news ->
            showReferralPopup()
            // Runs in presenterScope, so it is cancelled with the presenter; failures caught by
            // suspendRunCatching go to errorProcessing, and showSharingOnboarding below runs at
            // once, not after the like result.
            presenterScope.launch {
                suspendRunCatching {
                    likesRepository.changeLikeStatus(
                            EntityType.News,
                            news.id,
                            LikeStatusRequest(LikeStatus.Like)
                    ).let {
                        onLikeStatusNewsChanged(it)
                    }
                }.onFailure {
                    errorProcessing(it)
                }
            }
            showSharingOnboarding()
        }
    }

    fun onShareClicked(item: News) {
        StatHelper.logStat(
                "Начало шаринга открытой карточки новости (М)",
                StatAttr()
                        .put(NEWS_ID_STAT_KEY, item.id)
                        .put("категория", item.category?.name)
        )
        // The progress shown here is hidden later by prepareImage or by the error branch.
        viewState.showLoadingProgress(true)
        interactor.getNewsShareInfo(item.id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            it.link?.let { link ->
                                prepareImage(link, item, false)
                            }
                        },
                        {
                            viewState.showLoadingProgress(false)
                            viewState.showError(errorProcessing(it))
                        }
                )
    }

    fun prepareImage(link: String, news: News, fromOnboarding: Boolean) {
        // At least one image is needed: with none the progress is hidden and nothing is shared.
        val image = news.images.firstOrNull() ?: run {
            viewState.showLoadingProgress(false)
            return
        }

        // The original-size image is loaded as a Bitmap, with automatic disk caching, into a
        // custom target.
        Glide.with(App.context)
            .asBitmap()
            .load(image.original)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
            .into(object : CustomTarget<Bitmap>() {
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    viewState.showLoadingProgress(false)
                }

                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    viewState.showLoadingProgress(false)

                    val title = news.title
                    // The image is saved under a name built from the news id, e.g. news 42 gives
                    // share_image_news_42; a null path in the returned pair means no chooser opens
                    // and nothing is counted.
                    val pair = Tools.saveInPictures(resource, "share_image_news_${news.id}")
                    pair.first?.let { imagePath ->
                        viewState.showShareAppChooser(
                            imagePath,
                            title,
                            link,
                            news,
                            shareTypeFrom = if (fromOnboarding) "SHARE_FROM_NEWS_SHARING_ONBOARDING"
                                else "SHARE_FROM_NEWS_DETAIL"
                        )

                        // Only a share that reached the chooser bumps the sharing counter and date
                        // read by needShowSharingOnboarding.
                        increaseCount(
                            ONBOARDING_SHARING_COUNTER_KEY,
                            ONBOARDING_SHARING_DATE_KEY
                        )
                    }
                }

                // Nothing to release: the bitmap is used only inside onResourceReady and is not
                // kept.
                override fun onLoadCleared(placeholder: Drawable?) = Unit

            })

    }

    /**
     * Only logs; the counters change on a close or a share.
     */
    fun onShowSharingOnboarding(news: News) {
        StatHelper.logStat(
            "Отображение онбординга для шаринга новостей (М)",
            StatAttr()
                .put(NEWS_ID_STAT_KEY, news.id)
                .put(NEWS_CATEGORY_STAT_KEY, news.category?.name)
        )
    }

    /**
     * Shares the onboarding url instead of the interactor link, and marks the share type as coming
     * from onboarding.
     */
    fun onShareFromOnboarding(shareInfo: OnboardingShareInfo, news: News) {
        shareInfo.url ?: return
        viewState.showLoadingProgress(true)
        prepareImage(shareInfo.url!!, news, fromOnboarding = true)
    }

    fun onCloseSharingOnboarding(news: News) {
        StatHelper.logStat("Скрыл онбординг для шаринга новостей (М)",
            StatAttr()
                .put(NEWS_ID_STAT_KEY, news.id)
                .put(NEWS_CATEGORY_STAT_KEY, news.category?.name)
        )

        // Each close raises the closing counter; from 3 closes on, the closing branch of
        // needShowSharingOnboarding is false.
        increaseCount(ONBOARDING_CLOSING_COUNTER_KEY, ONBOARDING_CLOSING_DATE_KEY)
    }

    private fun onLikeStatusNewsChanged(likesStatistic: EntityLikesStatistic?) {
        // Updates the first type-1 row, the news row built by fillView; if the list has none yet,
        // the result is dropped.
        val item = listItems.firstOrNull { it.typeItem == 1 } ?: return

        item.item?.let {
            it.likesStatistic = likesStatistic
        }
        viewState.updateItemView(item, NewsAdapter.NEWS_LIKE_STATE_CHANGED)

        // Picks the like key when the likeStatus value equals 2, and the removal key for any other
        // value or a null statistic; fromWidget chooses within each pair.
        val statKey = if (likesStatistic?.likeStatus?.value == 2) {
            if (fromWidget) "Лайк новости из слайдера (М)" else "Лайк новости из деталки (М)"
        } else {
            if (fromWidget) "Снял лайк новости из слайдера (М)" else "Снял лайк новости из детальной карточки (М)"
        }
        news?.apply {
            StatHelper.logStat(statKey, StatAttr()
                    .put(NEWS_CATEGORY_STAT_KEY, category?.name)
                    .put(NEWS_ID_STAT_KEY, id)
            )

            // Inside apply, this is the news, so the event carries the News class name as sender
            // plus the id widened to Long; nothing is sent for a null statistic.
            if (likesStatistic != null) EventBus.send(
                    NewsEvent.Like(
                            this::class.java.name,
                            id.toLong(),
                            likesStatistic
                    )
            )
        }
    }

    // показ зависит от числа закрытий/шарингов и давности последнего из них
    private fun needShowSharingOnboarding(): Boolean {
        val storage = App.storage
        val sharingStat = storage.getInt(ONBOARDING_CLOSING_COUNTER_KEY, ONBOARDING_BASE_COUNTER)

        // Closing branch: with no close recorded (0) it is true; after one close the stored
        // closing date is checked with 1, after two with 7, after three or more it is false; a
        // missing date reads as EMPTY_DATE.
        val showClosingOnboarding = when (sharingStat) {
            ONBOARDING_BASE_COUNTER -> true
            1 -> Tools.storageDateIsAfter(
                    Date(
                            storage.getLong(
                                    ONBOARDING_CLOSING_DATE_KEY,
                                    EMPTY_DATE)
                    ), 1)
            2 -> Tools.storageDateIsAfter(
                    Date(
                            storage.getLong(
                                    ONBOARDING_CLOSING_DATE_KEY,
                                    EMPTY_DATE)
                    ), 7)
            else -> false
        }

        val sharingCount = storage.getInt(ONBOARDING_SHARING_COUNTER_KEY, ONBOARDING_BASE_COUNTER)

        // Sharing branch: fewer than 3 shares, plus the last share date checked with 7; when no
        // share date is stored, App.now() is used.
        val showSharingOnboarding = sharingCount < 3 &&
                Tools.storageDateIsAfter(
                        Date(
                                storage.getLong(
                                        ONBOARDING_SHARING_DATE_KEY,
                                        App.now())
                        ), 7)

            // Example: no closes and no shares return true from the first term alone; after one
            // share the first term is false, so only the sharing branch decides.
            return (showClosingOnboarding && sharingCount == 0) || (showSharingOnboarding)
    }

    /**
     * The count defaults to 0 when missing, is incremented and stored together with the current
     * time in one apply, e.g. a closing counter of 2 becomes 3.
     */
    private fun increaseCount(countKey: String, dateKey: String) {
        val storage = App.storage

        storage
            .put(countKey, storage.getInt(countKey, 0) + 1)
            .put(dateKey, App.now())
            .apply()
    }

    /**
     * Requested only when the sharing onboarding would not be shown, using the learn_more
     * onboarding content.
     */
    private fun showReferralPopup() {
        val isShowReferralPopup = !needShowSharingOnboarding()
        if (!isShowReferralPopup) return

        onboardingRepository?.getOnboarding(
                SubRX { data, _ ->
                    if (data != null) viewState?.showReferralPopUp(data)
                },
                "learn_more"
        )
    }

    companion object {
        const val NEWS_ID_STAT_KEY = "ID новости"
        const val NEWS_CATEGORY_STAT_KEY = "категория новости"
        /**
         * Default for counters that were never stored; a closing count equal to it always allows
         * the closing branch.
         */
        private const val ONBOARDING_BASE_COUNTER = 0
        private const val ONBOARDING_CLOSING_COUNTER_KEY = "ONBOARDING_CLOSING_COUNTER"
        private const val ONBOARDING_CLOSING_DATE_KEY = "ONBOARDING_CLOSING_DATE"
        private const val ONBOARDING_SHARING_COUNTER_KEY = "ONBOARDING_SHARING_COUNTER_KEY"
        private const val ONBOARDING_SHARING_DATE_KEY = "ONBOARDING_SHARING_DATE"
        /**
         * Default for a closing date that was never stored.
         */
        private const val EMPTY_DATE = 0L
    }
}
