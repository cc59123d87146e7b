/*
 * Wraps the one JkhMerge under "jkh_merge", so getData returns it as a one-item list.
 */
package info.raldevex.ko.data.model.rest.jkh

import com.google.gson.annotations.SerializedName

import info.raldevex.ko.data.model.rest.widget.Feed

data class JkhMergeFeed(@SerializedName("jkh_merge") val jkhMerge: JkhMerge) : Feed<JkhMerge>() {
    override fun getData(): List<JkhMerge> = listOf(jkhMerge)
}
