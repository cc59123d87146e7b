/*
 * Optional date, comments and views text attached to a widget item.
 */
package info.raldevex.ko.data.model.rest

import java.util.Date

class UniversalWidgetMeta (
        val date: Date? = null,
        val comments: String? = null,
        val views: String? = null
)
