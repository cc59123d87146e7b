/*
 * Holds one received push message, with an optional Notification and a map of string data, and
 * makes it Parcelable. writeToParcel writes the scalar fields in a fixed order, then a 0/1 flag
 * for the notification followed by its fields inline, then the map size and its key-value pairs.
 * createFromParcel reads the same sequence in the same order. origin and bundle are not written,
 * so after a round trip through a Parcel they are null. toIntent builds an Intent from bundle
 * alone.
 */
package soft.eac.pushes.data

import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

/**
 * General model class for holding push message
 */
data class PushMessage(
    val messageId: String,
    val messageType: String,
    val from: String,
    val to: String,
    /**
     * Identifies a group of messages that can be collapsed
     */
    val collapseKey: String,
    val priority: Int,
    val originalPriority: Int,
    val senderId: String,
    val sentTime: Long,
    val ttl: Int,
    val notification: Notification?,
    val data: Map<String, String>
) : Parcelable {
    /**
     * Only code in the same module can set this property, and writeToParcel leaves it out.
     */
    var origin: Any? = null
        internal set
    var bundle: Bundle? = null
        internal set

    /**
     * Only the extras held in bundle are copied. When bundle is null the Intent has no extras, and
     * none of the data class fields are added.
     */
    fun toIntent(): Intent {
        val intent = Intent()
        bundle?.let { intent.putExtras(it) }
        return intent
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(messageId)
        dest.writeString(messageType)
        dest.writeString(from)
        dest.writeString(to)
        dest.writeString(collapseKey)
        dest.writeInt(priority)
        dest.writeInt(originalPriority)
        dest.writeString(senderId)
        dest.writeLong(sentTime)
        dest.writeInt(ttl)
        // The local copy lets the compiler smart-cast the property to non-null.
        val notification = notification
        if (notification == null) {
            // 0 marks an absent notification. createFromParcel checks this int before it reads any
            // Notification fields.
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The fields are written inline rather than through writeParcelable, so no class name
            // is stored and the reader calls Notification.CREATOR directly.
            notification.writeToParcel(dest, flags)
        }
        // The size prefix tells the reader how many pairs follow. An empty map writes only 0.
        dest.writeInt(data.size)
        data.forEach { dest.writeString(it.key); dest.writeString(it.value) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PushMessage> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): PushMessage {
            // `!!` throws if the string read back is null, so these fields must have been written
            // as non-null.
            val messageId = parcel.readString()!!
            val messageType = parcel.readString()!!
            val from = parcel.readString()!!
            val to = parcel.readString()!!
            val collapseKey = parcel.readString()!!
            val priority = parcel.readInt()
            val originalPriority = parcel.readInt()
            val senderId = parcel.readString()!!
            val sentTime = parcel.readLong()
            val ttl = parcel.readInt()
            val notification = if (parcel.readInt() == 0) {
                null
            } else {
                Notification.CREATOR.createFromParcel(parcel)
            }
            val size = parcel.readInt()
            // The map uses nullable types because readString can return null, and it is cast to
            // Map<String, String> without a check on return. LinkedHashMap keeps the pairs in the
            // order they were written.
            val data = LinkedHashMap<String?, String?>(size)
            repeat(size) {
                data[parcel.readString()] = parcel.readString()
            }
            return PushMessage(
                messageId,
                messageType,
                from,
                to,
                collapseKey,
                priority,
                originalPriority,
                senderId,
                sentTime,
                ttl,
                notification,
                data as Map<String, String>
            )
        }

        override fun newArray(size: Int): Array<PushMessage?> {
            return arrayOfNulls(size)
        }
    }
}
