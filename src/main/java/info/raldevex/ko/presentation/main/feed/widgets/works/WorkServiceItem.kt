/*
 * Row model for the works list; typeItem holds one of the three companion constants and defaults
 * to a work row.
 */
package info.raldevex.ko.presentation.main.feed.widgets.works

import info.raldevex.ko.data.model.rest.work.Work

data class WorkServiceItem(
    var typeItem: Int = TYPE_ITEM_WORK_SERVICE,
    var work: Work? = null,
    var positionService: Int = 0
) {

    companion object {
        const val TYPE_ITEM_WORK_SERVICE = 0
        const val TYPE_ITEM_ALL_OK = 1
        const val TYPE_ITEM_NOT_ADDRESS = 2
    }
}
