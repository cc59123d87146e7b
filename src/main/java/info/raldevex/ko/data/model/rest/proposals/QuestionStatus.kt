/*
 * Describes a question status with id, short name, title and description, parcelable through a
 * Creator. The Creator reads the four fields in the same order writeToParcel writes them.
 */
package info.raldevex.ko.data.model.rest.proposals

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class QuestionStatus(
        val id: Int,
        @field:SerializedName(value = "shortName", alternate = ["short_name"]) val shortName: String? = "",
        val title: String? = "",
        val description: String? = ""
) : Parcelable {
    companion object {
        const val Considering = 1
        const val Preparing = 2
        const val Answered = 3

        @JvmField
        val CREATOR: Parcelable.Creator<QuestionStatus> = Creator()
    }

    class Creator : Parcelable.Creator<QuestionStatus> {
        override fun createFromParcel(source: Parcel): QuestionStatus {
            // Reading must follow the write order of id then three strings, or the values land in
            // the wrong fields.
            return QuestionStatus(source.readInt(), source.readString(), source.readString(), source.readString())
        }

        override fun newArray(size: Int): Array<QuestionStatus?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(shortName)
        dest.writeString(title)
        dest.writeString(description)
    }
}
