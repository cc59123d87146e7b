/*
 * Tells the Moxy framework how to create and attach the fragment's one presenter.
 * getPresenterFields returns a single field whose providePresenter asks the fragment's provide()
 * for an instance. Its bind writes the instance Moxy settles on back into the fragment's presenter
 * property.
 */
package info.raldevex.ko.presentation.main.feed.news

import moxy.MvpPresenter

class `NewsDetailFragment$$PresentersBinder` : moxy.PresenterBinder<NewsDetailFragment>() {
    override fun getPresenterFields(): kotlin.collections.MutableList<moxy.presenter.PresenterField<in NewsDetailFragment>> {
        val presenters = kotlin.collections.ArrayList<moxy.presenter.PresenterField<in NewsDetailFragment>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }

    /**
     * The field is tagged "presenter" with a null presenter id and the presenter class, which the
     * cast in bind relies on.
     */
    inner class PresenterBinder : moxy.presenter.PresenterField<NewsDetailFragment>("presenter", null, NewsDetailFragmentPresenter::class.java) {
        override fun bind(target: NewsDetailFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as NewsDetailFragmentPresenter
        }

        override fun providePresenter(target: NewsDetailFragment): MvpPresenter<*> {
            return target.provide()
        }
    }
}
