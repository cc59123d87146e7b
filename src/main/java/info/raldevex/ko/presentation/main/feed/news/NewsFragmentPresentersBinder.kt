/*
 * Links NewsFragment's presenter field to Moxy. Its single PresenterField, named "presenter", gets
 * the instance from fragment.providePresenter, and bind stores the instance Moxy keeps back into
 * the fragment.
 */
package info.raldevex.ko.presentation.main.feed.news

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `NewsFragment$$PresentersBinder` : moxy.PresenterBinder<NewsFragment>() {
	
	override fun getPresenterFields(): List<PresenterField<in NewsFragment>> {
		return mutableListOf<PresenterField<in NewsFragment>>().apply {
			add(PresenterBinder())
		}
	}
	
	inner class PresenterBinder :
		PresenterField<NewsFragment>(
			"presenter", null,
			NewsPresenter::class.java
		) {
		override fun bind(
			fragment: NewsFragment,
			presenter: MvpPresenter<*>
		) {
			// The cast relies on Moxy passing the NewsPresenter it obtained from providePresenter.
			fragment.presenter = presenter as NewsPresenter
		}

		override fun providePresenter(fragment: NewsFragment): MvpPresenter<*> =
			fragment.providePresenter()
	}
}
