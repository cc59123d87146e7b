/*
 * Registers the activity's single presenter field with Moxy, typed as EventsTagsPresenter. When
 * Moxy needs an instance it calls the activity's providePresenter, which returns the injected one.
 * When it binds, it casts the presenter back and stores it in target.presenter.
 */
package info.raldevex.ko.presentation.events.tags_search;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class EventsTagsSearchActivity$$PresentersBinder extends moxy.PresenterBinder<EventsTagsSearchActivity> {
  @Override
  public List<PresenterField<? super EventsTagsSearchActivity>> getPresenterFields() {
    ArrayList<PresenterField<? super EventsTagsSearchActivity>> presenters = new ArrayList<PresenterField<? super EventsTagsSearchActivity>>(1);
    presenters.add(new PresenterBinder());
    return presenters;
  }

  public class PresenterBinder extends PresenterField<EventsTagsSearchActivity> {
    public PresenterBinder() {
      super("presenter", null, EventsTagsPresenter.class);
    }

    @Override
    public void bind(EventsTagsSearchActivity target, MvpPresenter presenter) {
      // The cast holds because providePresenter only ever returns an EventsTagsPresenter for this
      // field.
      target.presenter = (EventsTagsPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(EventsTagsSearchActivity target) {
      EventsTagsPresenter presenter = target.providePresenter();
      return presenter;
    }
  }
}
