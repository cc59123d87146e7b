/*
 * Passes feed requests from the presentation layer to three injected repositories, and is marked
 * @PerActivity. Observer-based loaders hand the SubRX straight to the feed repository, which
 * delivers the results through it. Single-returning widget loaders return the repository's Single
 * unchanged. The two share-info calls add observeOn(computation), so their results arrive off the
 * calling thread.
 */
package info.raldevex.ko.presentation.main.feed.all

import info.raldevex.ko.data.model.database.ShareInfo
import info.raldevex.ko.data.model.rest.directLine.DirectLine
import info.raldevex.ko.data.model.rest.jkh.JkhMergeFeed
import info.raldevex.ko.data.model.rest.organizations.Organization
import info.raldevex.ko.data.model.rest.urban_plans.UrbanObject
import info.raldevex.ko.data.model.rest.widget.WidgetFeed
import info.raldevex.ko.domain.common.ABaseInteractor
import info.raldevex.ko.domain.injections.annotations.PerActivity
import info.raldevex.ko.presentation.main.feed.domain.IFeedRepository
import info.raldevex.ko.presentation.main.feed.domain.PollRepository
import info.raldevex.ko.presentation.main.feed.news.INewsRepository
import info.raldevex.ko.presentation.views.Stories.Story

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import javax.inject.Inject

import soft.eac.appmvptemplate.common.rx.SubRX

@PerActivity
class FeedInteractor @Inject constructor(
    private val feedRepository: IFeedRepository,
    private val pollRepository: PollRepository,
    private val newsRepository: INewsRepository
) : ABaseInteractor(), IFeedInteractor {

    /**
     * Stories and the merged JKH feed both forward the observer unchanged, with no scheduling
     * added here.
     */
    override fun loadStories(observer: SubRX<List<Story>>) = feedRepository.loadStories(observer)

    override fun loadJkhMerge(observer: SubRX<JkhMergeFeed>) =
        feedRepository.loadJkhMerge(observer)

    /**
     * isUpdate is forwarded untouched, so its effect is decided entirely by the repository.
     */
    override fun loadWidgetFeed(
        observer: SubRX<List<WidgetFeed>>,
        isUpdate: Boolean
    ) = feedRepository.loadWidgetFeed(
        observer = observer,
        isUpdate = isUpdate
    )

    /**
     * No scheduler is applied, so the threads used are whatever the repository's Single sets.
     */
    override fun loadWidgetUrbanObjects(): Single<List<UrbanObject>> = feedRepository.loadWidgetUrbanObjects()

    override fun loadWidgetOrganizations(): Single<List<Organization>> = feedRepository.loadWidgetOrganizations()

    override fun loadWidgetDirectLine(id: Int): Single<DirectLine> = feedRepository.loadWidgetDirectLine(id)

    /**
     * Success and error are delivered on the computation pool, so a caller touching views must
     * switch back to the main thread.
     */
    override fun getNewsShareInfo(newsId: Int): Single<ShareInfo> = newsRepository.getNewsShareInfo(newsId)
        .observeOn(Schedulers.computation())

    /**
     * Same as news share info, but backed by the poll repository.
     */
    override fun getPollShareInfo(pollId: Int): Single<ShareInfo> = pollRepository.getPollShareInfo(pollId)
        .observeOn(Schedulers.computation())
}
