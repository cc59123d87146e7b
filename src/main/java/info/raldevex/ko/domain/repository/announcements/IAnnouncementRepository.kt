/*
 * Contract for listing an entity's announcements page by page and loading one by id; page defaults
 * to 0 when omitted.
 */
package info.raldevex.ko.domain.repository.announcements

import info.raldevex.ko.data.model.rest.organizations.Announcement
import info.raldevex.ko.data.model.rest.organizations.Announcements

import soft.eac.appmvptemplate.common.rx.SubRX

interface IAnnouncementRepository {
    fun getAnnouncements(observer: SubRX<Announcements>, entityType: String, entityId: Int, page: Int = 0)
    fun getAnnouncementDetail(observer: SubRX<Announcement>, announceId: Int)
}
