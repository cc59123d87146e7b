/*
 * Connects the fragment's presenter property to Moxy. The single field binder asks the fragment
 * for its presenter through providePresenter, then writes the returned instance back into the
 * fragment's presenter property, cast to CreateQuestionPresenter.
 */
package info.raldevex.ko.presentation.direct_line

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `CreateQuestionFragment$$PresentersBinder` : moxy.PresenterBinder<CreateQuestionFragment>() {

    inner class PresenterBinder : PresenterField<CreateQuestionFragment>(
        "presenter",
        null,
        CreateQuestionPresenter::class.java
    ) {
        override fun providePresenter(target: CreateQuestionFragment): MvpPresenter<*> {
            return target.providePresenter()
        }

        override fun bind(target: CreateQuestionFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as CreateQuestionPresenter
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in CreateQuestionFragment>> {
        return mutableListOf(PresenterBinder())
    }
}
