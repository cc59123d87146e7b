/*
 * Navigation contract for the work detail screen, with a single route to the work archive list.
 */
package info.raldevex.ko.presentation.works.detail

interface IWorkDetailRouter {
    fun goToWorkArchiveList()
}
