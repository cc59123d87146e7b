/*
 * Carries one question response (id, message text, creation time and optional attachments) between
 * Android components through a Parcel. writeToParcel and Creator.createFromParcel must keep the
 * same field order: id, message, createdAt written as a serializable, then a 0/1 null marker and,
 * only after a 1, the list size and each attachment. Changing one side without the other corrupts
 * every read that follows.
 */
package info.raldevex.ko.data.model.rest.proposals

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.parcelableCreator

data class QuestionResponse(
        val id: Int,
        val message: String? = "",
        val createdAt: Date,
        var attachments: List<QuestionAttachment>? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuestionResponse> = Creator()
    }

    class Creator : Parcelable.Creator<QuestionResponse> {
        override fun createFromParcel(source: Parcel): QuestionResponse {
            return QuestionResponse(
                    source.readInt(),
                    source.readString(),
                    source.readSerializable() as Date,
                    // A non-zero marker is followed by the list size and each attachment in turn
                    if (source.readInt() != 0) {
                        val size = source.readInt()
                        val list = ArrayList<QuestionAttachment>(size)
                        for (i in 0 until size) {
                            // Each attachment is rebuilt by its own parcelize creator, so
                            // QuestionAttachment's write and read layouts must match too.
                            list.add(parcelableCreator<QuestionAttachment>().createFromParcel(source))
                        }
                        list
                    } else {
                        null
                    }
            )
        }

        override fun newArray(size: Int): Array<QuestionResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(message)
        dest.writeSerializable(createdAt)
        // A null list writes only 0, so it reads back as null. An empty list writes 1 then 0 and
        // reads back as an empty list. Two attachments write 1, 2, then both attachments.
        when (val list = attachments) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeInt(list.size)
                for (attachment in list) {
                    attachment.writeToParcel(dest, flags)
                }
            }
        }
    }
}
