/*
 * Keeps a list of addresses that is created empty on first access when the "jkh" key is absent.
 * addAddress skips an address already present.
 */
package info.raldevex.ko.data.model.rest.widget

import com.google.gson.annotations.SerializedName

import info.raldevex.ko.data.model.rest.jkh.JkhAddress

data class JkhPaymentFeed(
    @SerializedName("jkh") private var data: MutableList<JkhAddress>? = null
) : Feed<JkhAddress>() {

    override fun getData(): MutableList<JkhAddress> {
        if (data == null) {
            data = mutableListOf()
        }
        return data!!
    }

    fun addAddress(address: JkhAddress) {
        val data = getData()
        // The check uses JkhAddress equality, so an equal address is added only once.
        if (!data.contains(address)) {
            data.add(address)
        }
    }
}
