/*
 * Holds the share button text, title, image and url for an onboarding item, read from JSON by Gson
 * and passed between Android components as a Parcelable. The four strings are written and read in
 * one fixed order with no null flags, because writeString and readString carry null themselves.
 */
package info.raldevex.ko.domain.common

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OnboardingShareInfo(
    @SerializedName("button_title")
    var buttonTitle: String? = null,
    var title: String? = null,
    var image: String? = null,
    var url: String? = null,
) : Parcelable {
    /**
     * Must read buttonTitle, title, image, url in the same order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(buttonTitle)
        parcel.writeString(title)
        parcel.writeString(image)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OnboardingShareInfo> = object : Parcelable.Creator<OnboardingShareInfo> {
            override fun createFromParcel(parcel: Parcel): OnboardingShareInfo {
                return OnboardingShareInfo(parcel)
            }

            override fun newArray(size: Int): Array<OnboardingShareInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
