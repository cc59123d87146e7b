/*
 * Connects RegAuthFragment's presenter field to moxy. It reports a single presenter field, obtains
 * the instance through the fragment's providePresenter, and binds it by casting it to
 * RegAuthPresenter and assigning it to the fragment.
 */
package info.raldevex.ko.presentation.auth

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `RegAuthFragment$$PresentersBinder` : moxy.PresenterBinder<RegAuthFragment>() {
  public override fun getPresenterFields(): MutableList<PresenterField<in RegAuthFragment>> {
    val presenters: MutableList<PresenterField<in RegAuthFragment>> = ArrayList(1)
    presenters.add(PresenterBinder())
    return presenters
  }

  class PresenterBinder :
      PresenterField<RegAuthFragment>(
          "presenter",
          null,
          RegAuthPresenter::class.java) {
    public override fun bind(target: RegAuthFragment, presenter: MvpPresenter<*>) {
      target.presenter = presenter as RegAuthPresenter
    }

    public override fun providePresenter(delegateTarget: RegAuthFragment): MvpPresenter<*> =
        delegateTarget.providePresenter()
  }
}
