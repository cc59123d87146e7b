/*
 * Navigation contract for the work list: open one work's detail screen, or open the archive list.
 */
package info.raldevex.ko.presentation.works.list

import info.raldevex.ko.data.model.rest.work.Work

interface IWorkListRouter {
    fun goToWorkDetail(work: Work)
    fun goToWorkArchiveList()
}
