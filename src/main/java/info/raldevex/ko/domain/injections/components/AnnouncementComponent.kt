/*
 * Per-activity Dagger subcomponent that fills the @Inject members of the announcement list and
 * detail fragments; AppComponent creates it through announcementComponent().
 */
package info.raldevex.ko.domain.injections.components

import dagger.Subcomponent
import info.raldevex.ko.domain.injections.annotations.PerActivity
import info.raldevex.ko.presentation.organizations.announcements.AnnouncementListFragment
import info.raldevex.ko.presentation.organizations.announcements.detail.AnnouncementDetailFragment

@PerActivity
@Subcomponent
interface AnnouncementComponent {
    fun inject(target: AnnouncementListFragment)
    fun inject(target: AnnouncementDetailFragment)
}
