/*
 * Navigation contract with a single call that opens the detail screen for a given Work.
 */
package info.raldevex.ko.presentation.works.archive

import info.raldevex.ko.data.model.rest.work.Work

interface IWorkArchiveListRouter {
    fun goToWorkDetail(work: Work)
}
