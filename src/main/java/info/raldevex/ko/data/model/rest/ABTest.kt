/*
 * Gson maps the JSON strings "a" and "b" onto these two variants.
 */
package info.raldevex.ko.data.model.rest

import com.google.gson.annotations.SerializedName

enum class ABTest(value: String) {
    @SerializedName("a") A("A"),
    @SerializedName("b") B("B")
}
