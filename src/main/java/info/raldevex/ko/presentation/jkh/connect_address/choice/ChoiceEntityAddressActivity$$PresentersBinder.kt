/*
 * Tells Moxy how to get the activity's presenter and store it. There is one field named
 * "presenter" with a null tag, and its instance is obtained from the activity's providePresenter.
 */
package info.raldevex.ko.presentation.jkh.connect_address.choice

import moxy.MvpPresenter
import moxy.presenter.PresenterField

// Moxy locates the presenter binder by this exact class name
class `ChoiceEntityAddressActivity$$PresentersBinder` : moxy.PresenterBinder<ChoiceEntityAddressActivity>() {

	override fun getPresenterFields(): List<PresenterField<in ChoiceEntityAddressActivity>> {
		val result: ArrayList<PresenterField<in ChoiceEntityAddressActivity>> = arrayListOf()

		result.add(PresenterBinder())

		return result
	}

	inner class PresenterBinder :
		PresenterField<ChoiceEntityAddressActivity>(
			"presenter",
			null,
			ChoiceEntityAddressPresenter::class.java
		) {
		override fun bind(view: ChoiceEntityAddressActivity, presenter: MvpPresenter<*>) {
			// The cast holds because Moxy passes the presenter it got from providePresenter for
			// this field.
			view.presenter = presenter as ChoiceEntityAddressPresenter
		}

		override fun providePresenter(view: ChoiceEntityAddressActivity): MvpPresenter<*> {
			return view.providePresenter()
		}
	}
}
