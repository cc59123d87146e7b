/*
 * Dagger subcomponent for the works screens: the detail, all-ok, archive list and current list
 * activities, plus the archive list fragment. With no modules, everything is resolved from the
 * parent graph or from @Inject constructors.
 */
package info.raldevex.ko.domain.injections.components

import dagger.Subcomponent

import info.raldevex.ko.domain.injections.annotations.PerActivity
import info.raldevex.ko.presentation.works.all_ok.WorkAllOkActivity
import info.raldevex.ko.presentation.works.archive.WorkArchiveListActivity
import info.raldevex.ko.presentation.works.archive.WorkArchiveListFragment
import info.raldevex.ko.presentation.works.detail.WorkDetailActivity
import info.raldevex.ko.presentation.works.list.WorkListActivity

@PerActivity
@Subcomponent
interface WorksComponent {

    fun inject(workDetailActivity: WorkDetailActivity)

    fun inject(workAllOkActivity: WorkAllOkActivity)

    /**
     * The archive list activity and its fragment are separate overloads, and each must call inject
     * on itself.
     */
    fun inject(workArchiveListActivity: WorkArchiveListActivity)

    fun inject(workArchiveListFragment: WorkArchiveListFragment)

    fun inject(workListActivity: WorkListActivity)
}
