/*
 * Links the activity's presenter field to Moxy. The single PresenterField, named "presenter", gets
 * its instance from the activity's providePresenter, and bind writes the instance Moxy hands back
 * into the activity's field.
 */
package info.raldevex.ko.presentation.events.tags_search

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `EventsTagsFavoriteActivity$$PresentersBinder` : moxy.PresenterBinder<EventsTagsFavoriteActivity>() {
    //region =================== Mvp Field =====================
    inner class PresenterBinder : PresenterField<EventsTagsFavoriteActivity>("presenter", null, EventsTagsPresenter::class.java) {
        //region ===================== Override =====================
        override fun bind(target: EventsTagsFavoriteActivity, presenter: MvpPresenter<*>) {
            // The cast holds because the instance comes from providePresenter, which returns an
            // EventsTagsPresenter.
            target.presenter = presenter as EventsTagsPresenter
        }

        override fun providePresenter(delegateTarget: EventsTagsFavoriteActivity): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }
    //endregion

    //region ===================== Override =====================
    override fun getPresenterFields(): MutableList<PresenterField<in EventsTagsFavoriteActivity>> {
        // The list has one entry, because the activity has one presenter field.
        return mutableListOf<PresenterField<in EventsTagsFavoriteActivity>>(
                PresenterBinder())
    }
    //endregion
}
