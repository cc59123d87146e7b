/*
 * Describes one petition widget: its texts, flags, image, creation date, attachments, voter page,
 * list status and like title. Gson fills it from JSON, using the SerializedName keys where they
 * differ from the property names. writeToParcel and the private Parcel constructor must handle the
 * fields in the same order. Nullable nested values are preceded by a 0/1 presence flag, while
 * strings rely on Parcel's own null handling. Attachment and PetitionUsersResponse objects are
 * written inline and read back through their CREATOR companions.
 */
package info.raldevex.ko.presentation.main.feed.widgets.petitions

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import info.raldevex.ko.data.model.database.AnswerStatus
import info.raldevex.ko.data.model.rest.directLine.Attachment

import java.util.Date

/**
 * Виджет петиций
 * @see Attachment
 * @see PetitionUsersResponse
 * @see AnswerStatus
 */
data class PetitionsWidgetModel(
    var id: Int,
    var name: String? = null,
    var title: String? = null,
    var content: String? = null,
    var button: String? = null,
    @SerializedName("button_enabled") var buttonEnabled: Boolean = false,
    @SerializedName("is_voted") var isVoted: Boolean = false,
    var image: String? = null,
    @SerializedName("created_at") var createdAt: Date? = null,
    var attachments: List<Attachment>? = null,
    var users: PetitionUsersResponse? = null, //список людей, проголосовавших за петицию
    var userListStatus: AnswerStatus? = AnswerStatus.Showing,
    @SerializedName("like_title") var likeTitle: String? = null
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readSerializable() as Date?,
        if (parcel.readInt() == 0) {
            null
        } else {
            // Attachments use the same flag, size, items layout as the voter list in
            // PetitionUsersResponse, which keeps a null list apart from an empty one.
            val size = parcel.readInt()
            val tempAttachments = ArrayList<Attachment>(size)

            for (i in 0 until size) {
                tempAttachments.add(Attachment.CREATOR.createFromParcel(parcel))
            }

            tempAttachments
        },
        if (parcel.readInt() == 0) null else PetitionUsersResponse.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else AnswerStatus.valueOf(parcel.readString()!!),
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeString(title)
        dest.writeString(content)
        dest.writeString(button)
        dest.writeInt(if (buttonEnabled) 1 else 0)
        dest.writeInt(if (isVoted) 1 else 0)
        dest.writeString(image)
        // Date is Serializable, so it goes through writeSerializable, which also accepts null and
        // pairs with readSerializable in the constructor.
        dest.writeSerializable(createdAt)

        if (attachments == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(attachments!!.size)
            for (attachment in attachments!!) {
                attachment.writeToParcel(dest, flags)
            }
        }

        // The voter page is written right after its flag, so the constructor can pass the same
        // parcel to PetitionUsersResponse.createFromParcel at the current position.
        if (users == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            users!!.writeToParcel(dest, flags)
        }

        // The enum is stored by name and restored with valueOf, which throws on a name with no
        // matching constant. A 0 flag restores null, not the Showing default.
        if (userListStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(userListStatus!!.name)
        }

        dest.writeString(likeTitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PetitionsWidgetModel> {
        override fun createFromParcel(parcel: Parcel): PetitionsWidgetModel {
            return PetitionsWidgetModel(parcel)
        }

        override fun newArray(size: Int): Array<PetitionsWidgetModel?> {
            return arrayOfNulls(size)
        }
    }
}
