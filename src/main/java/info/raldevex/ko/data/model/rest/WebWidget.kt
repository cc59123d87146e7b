/*
 * Holds one web widget parsed from JSON, with an image address, a web address, a deep link and
 * stat metadata, and lets it be passed between Android components as a Parcel. A Parcel round trip
 * keeps only the three strings.
 */
package info.raldevex.ko.data.model.rest

import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import info.raldevex.ko.app.DeepLinking
import info.raldevex.ko.stats.StatMeta

data class WebWidget(
        @SerializedName("image_url") val imageUrl: String? = null,
        @SerializedName("web_url") val webUrl: String? = null,
        @SerializedName("deep_link") val deepLink: String? = null,
        @SerializedName("stat_meta") val statMeta: List<StatMeta>? = null
) : Parcelable {

    /**
     * Returns null when deepLink is null, without building DeepLinking; otherwise it hands the
     * link to DeepLinking and returns its intent.
     */
    fun getDeeplink(context: Context): Intent? = deepLink?.let {
        DeepLinking(context)
                .setDeepLink(it)
                .intent
    }

    // statMeta is not written to the parcel
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUrl)
        parcel.writeString(webUrl)
        parcel.writeString(deepLink)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WebWidget> {
        override fun createFromParcel(parcel: Parcel): WebWidget {
            // Reads the strings in the order writeToParcel wrote them, so statMeta falls back to
            // its default of null.
            return WebWidget(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<WebWidget?> {
            return arrayOfNulls(size)
        }
    }
}
