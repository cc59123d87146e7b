/*
 * Dagger subcomponent in the activity scope that fills injected members of the two filter screens,
 * the feed filter and the event filter activities.
 */
package info.raldevex.ko.presentation.filters.di;

import dagger.Subcomponent;

import info.raldevex.ko.domain.injections.annotations.PerActivity;
import info.raldevex.ko.presentation.events.filters.EventFiltersActivity;
import info.raldevex.ko.presentation.main.feed.filters.FeedFilterActivity;

@PerActivity
@Subcomponent
public interface IFiltersComponent {
  void inject(FeedFilterActivity activity);
  void inject(EventFiltersActivity eventFiltersActivity);
}
