/*
 * Connects QuestionDetailFragment to Moxy by declaring one presenter field named presenter, with
 * no tag, of type QuestionDetailPresenter. Moxy obtains the instance from the fragment's
 * providePresenter() and hands it back through bind(), which casts it and stores it in the
 * fragment's presenter property.
 */
package info.raldevex.ko.presentation.main.proposals.question

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `QuestionDetailFragment$$PresentersBinder` : moxy.PresenterBinder<QuestionDetailFragment>() {

    inner class PresenterBinder :
        PresenterField<QuestionDetailFragment>(
            "presenter", null,
            QuestionDetailPresenter::class.java
        ) {
        override fun bind(
            fragment: QuestionDetailFragment,
            presenter: MvpPresenter<*>
        ) {
            fragment.presenter = (presenter as QuestionDetailPresenter)
        }

        override fun providePresenter(fragment: QuestionDetailFragment): MvpPresenter<*> {
            return fragment.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in QuestionDetailFragment>> {
        val presenters = ArrayList<PresenterField<in QuestionDetailFragment>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }
}
