/*
 * Sets a TagEventsFragment's presenter field from a Dagger provider: create wraps the provider,
 * and injectMembers asks it for a presenter on each call and passes it to injectPresenter.
 */
package info.raldevex.ko.presentation.events.list.tags;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class TagEventsFragment_MembersInjector implements MembersInjector<TagEventsFragment> {
  private final Provider<TagEventsPresenter> presenterProvider;

  public TagEventsFragment_MembersInjector(Provider<TagEventsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TagEventsFragment> create(
      Provider<TagEventsPresenter> presenterProvider) {
    return new TagEventsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TagEventsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(TagEventsFragment instance, TagEventsPresenter presenter) {
    // Direct field assignment, so the fragment's presenter field must not be private.
    instance.presenter = presenter;
  }
}
