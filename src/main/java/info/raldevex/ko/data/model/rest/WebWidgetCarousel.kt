/*
 * Describes a carousel of web widgets: a page change timeout, an aspect ratio and an optional list
 * of pages, parsed from JSON and passed through a Parcel. The pages are written after a presence
 * flag and a count, each by WebWidget's own writer, and are read back through WebWidget.CREATOR in
 * the same order.
 */
package info.raldevex.ko.data.model.rest

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class WebWidgetCarousel(
        @SerializedName("change_timeout") val changeTimeout: Long = 0,
        val ratio: Float = 1f,
        @SerializedName("pages") private var pages: List<WebWidget>? = null
) : Parcelable {

    /**
     * The first call on a null list stores an empty list in pages, so later calls and parceling
     * see a non-null list.
     */
    fun pages() = pages ?: emptyList<WebWidget>().also {
        pages = it
    }

    /**
     * Divides 0.9 by ratio; for example, ratio 1.8 gives 0.5. A zero or negative ratio yields 1.
     */
    fun ratio() = if (ratio > 0f) 0.9f / ratio else 1f

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeLong(changeTimeout)
            writeFloat(ratio)
            // presence flag, then size and each page
            val pages = pages
            if (pages == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(pages.size)
                pages.forEach { it.writeToParcel(parcel, flags) }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WebWidgetCarousel> {
        override fun createFromParcel(parcel: Parcel): WebWidgetCarousel {
            // Kotlin evaluates arguments left to right, so the flag is read before the size,
            // matching the write order.
            return WebWidgetCarousel(
                    parcel.readLong(),
                    parcel.readFloat(),
                    if (parcel.readInt() == 0) null
                    else List(parcel.readInt()) { WebWidget.CREATOR.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<WebWidgetCarousel?> {
            return arrayOfNulls(size)
        }
    }
}
