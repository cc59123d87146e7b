/*
 * Lists the navigation targets of the urban objects section: an object's detail, either from a
 * loaded object or from its id alone, the planning objects list, an image viewer, and an object's
 * announcements, either one or all.
 */
package info.raldevex.ko.presentation.urban_objects

import info.raldevex.ko.data.model.rest.organizations.Announcement
import info.raldevex.ko.data.model.rest.urban_plans.UrbanObject
import info.raldevex.ko.presentation.images.ShowImagesSelector
import moxy.MvpView

interface IUrbanObjectsView : MvpView {
    fun showUrbanObjectDetail(urbanObject: UrbanObject)

    fun showUrbanObjectDetailById(urbanObjectId: Int)

    fun showUrbanPlanningObjects()

    fun showImages(showImagesSelector: ShowImagesSelector)

    fun showAnnouncementDetail(
        announcement: Announcement,
        objectId: Int,
    )

    fun showAnnouncements(objectId: Int)
}
