/*
 * Moxy presenter binder for QuestionListFragment: it declares the fragment's single presenter
 * field, gets the instance through providePresenter and assigns it back to target.presenter.
 */
package info.raldevex.ko.presentation.direct_line

import moxy.MvpPresenter
import moxy.presenter.PresenterField

@Suppress(
	"DEPRECATION",
	"unused",
	"UNCHECKED_CAST"
)
class `QuestionListFragment$$PresentersBinder` : moxy.PresenterBinder<QuestionListFragment>() {
	override fun getPresenterFields(): List<PresenterField<in QuestionListFragment>> {
		val list= ArrayList<PresenterField<in QuestionListFragment>>(1)
		list.add(PresenterBinder())
		return list
	}

	inner class PresenterBinder : PresenterField<QuestionListFragment>("presenter",null,QuestionListPresenter::class.java) {
		override fun bind(target: QuestionListFragment, presenter: MvpPresenter<*>) {
			// Unchecked cast, so the presenter passed in must be a QuestionListPresenter.
			target.presenter=presenter as QuestionListPresenter
		}

		override fun providePresenter(instance: QuestionListFragment)=instance.providePresenter()
	}
}
