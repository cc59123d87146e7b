package info.raldevex.ko.data.model.rest.events

import com.google.gson.annotations.SerializedName

/**
 * One page of events; isLast marks the final page.
 */
data class Events(
        val data: List<Event> = emptyList(),
        val count: Int = 0,
        val isLast: Boolean = false,
        val extraTabTitle: String? = null,
        @SerializedName("currentPage")
        val page: Int = 0)
