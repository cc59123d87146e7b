/*
 * Declares the Moxy view contract for the address choice list, adding only a toolbar title call to
 * the inherited list contract.
 */
package info.raldevex.ko.presentation.direct_line.address_choice

import info.raldevex.ko.data.model.rest.AddressEntity
import info.raldevex.ko.presentation.common.moxymvp.lists.IStopPullRefresh
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndStrategy::class)
interface IChoiceAddressView: IStopPullRefresh<AddressEntity> {
    fun setToolbarTitle(title: String)
}
