/*
 * Lists the menu screen's view calls; @AddToEnd on the interface gives every call the
 * append-in-order replay strategy.
 */
package info.raldevex.ko.presentation.design.menu

import info.raldevex.ko.domain.repository.menu.MenuButtonsState

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEnd

@AddToEnd
interface IMenuView : MvpView {

    fun setProfileData(imageUrl: String, name: String, surname: String)

    fun setButtons(buttons: MenuButtonsState)

    fun setJkhDebt(haveDebt: Boolean, immediately: Boolean = false)
}
