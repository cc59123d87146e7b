/*
 * Implements IAnnouncementRestApi by passing each call straight to the Retrofit service in the
 * inherited api property, with no mapping or retry.
 */
package info.raldevex.ko.domain.repository.announcements.rest

import soft.eac.appmvptemplate.common.net.ABaseRestApi
import soft.eac.appmvptemplate.common.net.IRestClient

class AnnouncementRestApi(client: IRestClient):
    ABaseRestApi<AnnouncementApiService>(client), IAnnouncementRestApi {

    override fun getAnnouncements(entityType: String, entityId: Int, page: Int) =
        api.getAnnouncements(entityType, entityId, page)

    override fun getAnnouncementDetail(announceId: Int) =
        api.getAnnouncementDetail(announceId)
}
