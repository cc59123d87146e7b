/*
 * Holds the JSON count of unwatched proposals; minus returns a copy lowered by value, floored at
 * zero.
 */
package info.raldevex.ko.data.model.rest.jkh

import com.google.gson.annotations.SerializedName

import kotlin.math.max

class UnwatchedProposalsCount(
        @SerializedName("count")
        val allCount: Int = 0,
        val minus: Int = 0
) {
    fun minus(value: Int = 1) = if (allCount > 0) UnwatchedProposalsCount(max(0, allCount - value)) else this
}
