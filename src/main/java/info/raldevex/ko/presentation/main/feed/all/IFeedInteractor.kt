/*
 * Defines the feed's data access in two styles: stories, the widget feed and JkhMergeFeed are
 * delivered to a SubRX observer passed in, while urban objects, a direct line by id, organizations
 * and news or poll share info are returned as RxJava Single values for the caller to subscribe to.
 */
package info.raldevex.ko.presentation.main.feed.all

import info.raldevex.ko.data.model.database.ShareInfo
import info.raldevex.ko.data.model.rest.directLine.DirectLine
import info.raldevex.ko.data.model.rest.jkh.JkhMergeFeed
import info.raldevex.ko.data.model.rest.organizations.Organization
import info.raldevex.ko.data.model.rest.urban_plans.UrbanObject
import info.raldevex.ko.data.model.rest.widget.WidgetFeed
import info.raldevex.ko.domain.common.IInteracting
import info.raldevex.ko.presentation.views.Stories.Story

import io.reactivex.rxjava3.core.Single

import soft.eac.appmvptemplate.common.rx.SubRX

interface IFeedInteractor : IInteracting {

    fun loadStories(observer: SubRX<List<Story>>)

    /**
     * isUpdate defaults to false, so callers that leave it out get the non-update load.
     */
    fun loadWidgetFeed(observer: SubRX<List<WidgetFeed>>, isUpdate: Boolean = false)

    fun loadJkhMerge(observer: SubRX<JkhMergeFeed>)

    fun loadWidgetUrbanObjects(): Single<List<UrbanObject>>

    fun loadWidgetDirectLine(id: Int): Single<DirectLine>

    fun loadWidgetOrganizations(): Single<List<Organization>>

    fun getNewsShareInfo(newsId: Int): Single<ShareInfo>

    fun getPollShareInfo(pollId: Int): Single<ShareInfo>
}
