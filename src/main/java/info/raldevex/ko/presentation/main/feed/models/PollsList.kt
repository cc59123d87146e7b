/*
 * Holds polls with paging fields; Gson reads page from JSON "currentPage" and the other fields by
 * their own names.
 */
package info.raldevex.ko.presentation.main.feed.models

import com.google.gson.annotations.SerializedName

data class PollsList(
    val data: List<Poll>,
    val count: Int = 0,
    val isLast: Boolean = false,
    @SerializedName("currentPage")
    val page: Int = 0
)
