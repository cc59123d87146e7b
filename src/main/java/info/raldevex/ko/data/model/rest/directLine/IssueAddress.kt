/*
 * Mutable address made of an optional town, street and house, each null until set.
 */
package info.raldevex.ko.data.model.rest.directLine

import info.raldevex.ko.data.model.rest.House
import info.raldevex.ko.data.model.rest.Street
import info.raldevex.ko.data.model.rest.Town

data class IssueAddress(
        var city: Town? = null,
        var street: Street? = null,
        var house: House? = null
)
