/*
 * Contract for fetching announcements as RxJava Singles, so callers can depend on it instead of
 * the concrete REST class.
 */
package info.raldevex.ko.domain.repository.announcements.rest

import info.raldevex.ko.data.model.rest.organizations.Announcement
import info.raldevex.ko.data.model.rest.organizations.Announcements

import io.reactivex.rxjava3.core.Single

interface IAnnouncementRestApi {
    fun getAnnouncements(entityType: String, entityId: Int, page: Int): Single<Announcements>
    fun getAnnouncementDetail(announceId: Int): Single<Announcement>
}
