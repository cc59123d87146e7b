/*
 * Declares the Retrofit endpoints for announcements. One returns a paged list for any announceable
 * entity and one returns a single announcement by id, each as an RxJava Single.
 */
package info.raldevex.ko.domain.repository.announcements.rest

import info.raldevex.ko.data.model.rest.organizations.Announcement
import info.raldevex.ko.data.model.rest.organizations.Announcements

import io.reactivex.rxjava3.core.Single

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface AnnouncementApiService {
    /**
     * For example, type "organizations", id 5 and page 2 request
     * v4/organizations/5/announcements?page=2 relative to the client's base URL.
     */
    @GET("v4/{announceableType}/{announceableId}/announcements")
    fun getAnnouncements(
        @Path("announceableType") entityType: String,
        @Path("announceableId") entityId: Int,
        @Query("page") page: Int, ): Single<Announcements>

    @GET("v4/announcements/{id}")
    fun getAnnouncementDetail(
        @Path("id") announceId: Int): Single<Announcement>
}
