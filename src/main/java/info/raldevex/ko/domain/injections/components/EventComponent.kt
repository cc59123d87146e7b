/*
 * Per-activity subcomponent, extended with ProfileModule, that injects the event screens: the
 * detail view, the liked, parameterised, favourite, tag, viewed and search lists, the two tag
 * activities and the screenshot-detecting fragment. When these are reached through
 * ComponentProvider.eventComponent, every target shares one instance, so @PerActivity objects
 * outlive any single screen.
 */
package info.raldevex.ko.domain.injections.components

import dagger.Subcomponent
import info.raldevex.ko.domain.injections.annotations.PerActivity
import info.raldevex.ko.domain.injections.modules.ProfileModule
import info.raldevex.ko.presentation.events.detail.EventDetailFragment
import info.raldevex.ko.presentation.events.liked_events.LikedEventsFragment
import info.raldevex.ko.presentation.events.list.events_with_params.EventsWithParamsFragment
import info.raldevex.ko.presentation.events.list.favorite_tag.FavoriteEventsFragment
import info.raldevex.ko.presentation.events.list.main.EventsFragment
import info.raldevex.ko.presentation.events.list.tags.TagEventsFragment
import info.raldevex.ko.presentation.events.list.viewed.ViewedEventsFragment
import info.raldevex.ko.presentation.events.tags_search.EventsTagsFavoriteActivity
import info.raldevex.ko.presentation.events.tags_search.EventsTagsSearchActivity
import info.raldevex.ko.presentation.events.word_search.EventsSearchFragment
import info.raldevex.ko.presentation.screenshotDetector.DetectScreenshotFragment

@PerActivity
@Subcomponent(modules = [ProfileModule::class])
interface EventComponent {
    fun inject(eventDetailFragment: EventDetailFragment)
    fun inject(likedEventsFragment: LikedEventsFragment)
    fun inject(eventsParamsFragment: EventsWithParamsFragment)
    /**
     * The parameter is named eventsFragment, like the next overload's; Dagger tells them apart by
     * type, FavoriteEventsFragment versus EventsFragment.
     */
    fun inject(eventsFragment: FavoriteEventsFragment)
    fun inject(eventsFragment: EventsFragment)
    fun inject(eventsTagsFragment: TagEventsFragment)
    fun inject(viewedEventsFragment: ViewedEventsFragment)
    fun inject(favoriteTagsActivity: EventsTagsFavoriteActivity)
    fun inject(tagsSearchActivity: EventsTagsSearchActivity)
    fun inject(eventsSearchFragment: EventsSearchFragment)
    /**
     * Members injection follows the declared type, so a DetectScreenshotFragment subclass passed
     * here gets only the fields declared up to DetectScreenshotFragment filled.
     */
    fun inject(detectFragment: DetectScreenshotFragment)

}
