/*
 * Mutable holder of toggle buttons and the selected index, which defaults to 0.
 */
package info.raldevex.ko.data.model.rest.directLine

import info.raldevex.ko.presentation.common.CustomToggleButtonGroup

data class FilterButtons(
        var buttons: List<CustomToggleButtonGroup.Button>,
        var selectedIndex: Int = 0
)
