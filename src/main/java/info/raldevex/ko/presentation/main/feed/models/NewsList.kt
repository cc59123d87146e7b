/*
 * One page of news with a count, last-page flag and the page number read from "currentPage".
 */
package info.raldevex.ko.presentation.main.feed.models

import com.google.gson.annotations.SerializedName

data class NewsList(

    val data: List<News>,

    val count: Int = 0,

    val isLast: Boolean = false,

    @SerializedName("currentPage")
    val page: Int = 0

)
