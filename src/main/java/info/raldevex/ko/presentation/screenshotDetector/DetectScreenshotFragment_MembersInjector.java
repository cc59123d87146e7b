/*
 * Sets a DetectScreenshotFragment's eventSharerMaker field from a Dagger provider. create wraps
 * the provider, and injectMembers takes one value from it and hands it to the static
 * injectEventSharerMaker, which writes the field.
 */
package info.raldevex.ko.presentation.screenshotDetector;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DetectScreenshotFragment_MembersInjector implements MembersInjector<DetectScreenshotFragment> {
  private final Provider<EventSharerMaker> eventSharerMakerProvider;

  public DetectScreenshotFragment_MembersInjector(Provider<EventSharerMaker> eventSharerMakerProvider) {
    this.eventSharerMakerProvider = eventSharerMakerProvider;
  }

  public static MembersInjector<DetectScreenshotFragment> create(Provider<EventSharerMaker> eventSharerMakerProvider) {
    return new DetectScreenshotFragment_MembersInjector(eventSharerMakerProvider);
  }

  @Override
  public void injectMembers(DetectScreenshotFragment instance) {
    // get is called once per injection, so each call to injectMembers queries the provider again.
    injectEventSharerMaker(instance, eventSharerMakerProvider.get());
  }

  public static void injectEventSharerMaker(DetectScreenshotFragment instance, EventSharerMaker eventSharerMaker) {
    // This is a direct field write with no checks, so a null argument is stored as is.
    instance.eventSharerMaker = eventSharerMaker;
  }
}
