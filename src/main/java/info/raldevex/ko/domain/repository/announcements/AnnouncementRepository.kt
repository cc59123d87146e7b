/*
 * Implements the announcement repository by forwarding each request to the injected REST API and
 * handing the Single to standardIO with the caller's observer, which receives the result or error.
 */
package info.raldevex.ko.domain.repository.announcements

import info.raldevex.ko.data.model.rest.organizations.Announcement
import info.raldevex.ko.data.model.rest.organizations.Announcements
import info.raldevex.ko.domain.repository.announcements.rest.IAnnouncementRestApi
import info.raldevex.ko.domain.repository.common.BaseRepository

import soft.eac.appmvptemplate.common.rx.SubRX
import soft.eac.appmvptemplate.common.rx.standardIO

class AnnouncementRepository(private val rest: IAnnouncementRestApi) : BaseRepository(), IAnnouncementRepository {
    /**
     * entityType and entityId pass through unchanged and name whose announcements to list.
     */
    override fun getAnnouncements(observer: SubRX<Announcements>, entityType: String, entityId: Int, page: Int) {
        rest.getAnnouncements(entityType, entityId, page).standardIO(observer)
    }

    override fun getAnnouncementDetail(observer: SubRX<Announcement>, announceId: Int) {
        rest.getAnnouncementDetail(announceId).standardIO(observer)
    }
}
