/*
 * Loads pages of announcements for an organization or an urban object and pushes them to the view.
 * Setting either id records the entity type and, if the id is new and non-null, loads page 0. The
 * fragment requests later pages by calling loadAnnouncements with a page index.
 */
package info.raldevex.ko.presentation.organizations.announcements

import info.raldevex.ko.data.model.rest.organizations.Announcements
import info.raldevex.ko.domain.repository.announcements.IAnnouncementRepository
import info.raldevex.ko.presentation.common.logStackTrace
import info.raldevex.ko.presentation.common.moxymvp.ABasePresenter
import javax.inject.Inject
import moxy.InjectViewState
import soft.eac.appmvptemplate.common.rx.SubRX

@InjectViewState
class AnnouncementListPresenter @Inject constructor(private val repository: IAnnouncementRepository) : ABasePresenter<IAnnouncementsListView>() {

    /**
     * entityType is assigned before loadAnnouncements runs, so the request carries the matching
     * type.
     */
    var organizationId: Int? = null
        set(value) {
            val old = field

            field = value
            entityType = "authorities"

            if ((value != null) && (old != value)) {
                loadAnnouncements()
            }
        }

    var urbanObjectId: Int? = null
        set(value) {
            val old = field

            field = value
            entityType = "urbanobjects"

            if ((value != null) && (old != value)) {
                loadAnnouncements()
            }
        }

    lateinit var entityType: String

    /**
     * With no id set, it returns before wait(true), so no spinner is left showing. page is
     * zero-based here but sent one-based: page 0 requests page 1 and goes to initAnnouncements,
     * and any page of 1 or more goes to appendAnnouncements.
     */
    fun loadAnnouncements(page: Int = 0) {
        val entityId = organizationId ?: urbanObjectId ?: return

        viewState.wait(true)

        repository.getAnnouncements(SubRX { anns: Announcements?, throwable: Throwable? ->
            viewState.wait(false)
            anns?.let {
                if (page < 1) {
                    viewState.initAnnouncements(it)
                } else {
                    viewState.appendAnnouncements(it)
                }
            }
            // A throwable is shown and passed to logStackTrace.
            throwable?.let { viewState.showError(errorProcessing(it)) }
            logStackTrace(throwable)

        }, entityType, entityId, page + 1)
    }
}
