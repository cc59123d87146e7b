/*
 * Connects the fragment's presenter field to Moxy: it reports one field named presenter, takes the
 * presenter from the fragment's providePresenter and writes the bound presenter back into that
 * field.
 */
package info.raldevex.ko.presentation.direct_line

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import java.util.ArrayList

class `QuestionDetailFragment$$PresentersBinder` : moxy.PresenterBinder<QuestionDetailFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in QuestionDetailFragment>> {
        return ArrayList<PresenterField<in QuestionDetailFragment>>(1).apply {
            add(PresenterBinder())
        }
    }

    inner class PresenterBinder : PresenterField<QuestionDetailFragment>(
        "presenter",
        null,
        QuestionDetailPresenter::class.java
    ) {
        override fun bind(target: QuestionDetailFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy hands over a presenter of another type.
            target.presenter = presenter as QuestionDetailPresenter
        }

        override fun providePresenter(delegateTarget: QuestionDetailFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }
}
