/*
 * Declares what a presenter can tell the urban objects list screen: show a busy state, set the
 * filter tabs, replace or append objects, set the type filters, toggle an empty placeholder, and
 * refresh one object with an optional payload.
 */
package info.raldevex.ko.presentation.urban_objects

import info.raldevex.ko.data.model.rest.urban_plans.UrbanObject
import info.raldevex.ko.data.model.rest.urban_plans.UrbanObjects
import info.raldevex.ko.presentation.common.CustomToggleButtonGroup
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * With AddToEndStrategy, each call is queued in call order and the whole queue is replayed to a
 * view when it attaches.
 */
@StateStrategyType(AddToEndStrategy::class)
interface IUrbanObjectsListView : MvpView {
    fun wait(state: Boolean)

    fun setTabs(tags: List<CustomToggleButtonGroup.Button>)

    fun setUrbanObjects(urbanObjects: UrbanObjects)

    fun appendUrbanObjects(urbanObjects: UrbanObjects)

    fun setTypes(types: List<Type>)

    fun showEmptyView(show: Boolean)

    fun onUpdate(
        urbanObject: UrbanObject,
        payload: String? = null,
    )
}
