/*
 * Carries the notification fields of a push message and turns them into an Android Parcel and
 * back, so the object can travel inside Intents and Bundles. writeToParcel writes each field in
 * declaration order, and CREATOR.createFromParcel reads them back in exactly that order. Adding,
 * removing or reordering a field therefore means changing both methods together. Nullable strings
 * and Uris survive the round trip, while the booleans are stored as ints.
 */
package soft.eac.pushes.data

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/**
 * Holds the notification part of a push message
 */
data class Notification(
    val title: String?,
    val body: String?,
    val icon: String?,
    val imageUrl: Uri?,
    val sound: String?,
    val tag: String?,
    val color: String?,
    val clickAction: String?,
    val channelId: String?,
    val link: Uri?,
    val ticker: String?,
    /**
     * See [NotificationCompat.setPriority]
     */
    val notificationPriority: Int,
    /**
     * See [NotificationCompat.setVisibility]
     */
    val visibility: Int,
    /**
     * See [NotificationCompat.setNumber]
     */
    val notificationCount: Int,
    /**
     * See [NotificationCompat.setWhen]
     */
    val eventTime: Long,
    /**
     * See [NotificationCompat.setOngoing]
     */
    val sticky: Boolean,
    /**
     * See [NotificationCompat.setLocalOnly]
     */
    val localOnly: Boolean,
    /**
     * See [NotificationCompat.DEFAULT_SOUND]
     */
    val defaultSound: Boolean,
    /**
     * See [NotificationCompat.DEFAULT_VIBRATE]
     */
    val defaultVibrateSettings: Boolean,
    /**
     * See [NotificationCompat.DEFAULT_LIGHTS]
     */
    val defaultLightSettings: Boolean
) :
    Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(body)
        dest.writeString(icon)
        // writeParcelable records a null marker when imageUrl is null, so the matching
        // readParcelable gives back null instead of a Uri.
        dest.writeParcelable(imageUrl, flags)
        dest.writeString(sound)
        dest.writeString(tag)
        dest.writeString(color)
        dest.writeString(clickAction)
        dest.writeString(channelId)
        dest.writeParcelable(link, flags)
        dest.writeString(ticker)
        dest.writeInt(notificationPriority)
        dest.writeInt(visibility)
        dest.writeInt(notificationCount)
        dest.writeLong(eventTime)
        // Each boolean is stored as an int, 1 for true and 0 for false. The reader treats any
        // non-zero value as true.
        dest.writeInt(if (sticky) 1 else 0)
        dest.writeInt(if (localOnly) 1 else 0)
        dest.writeInt(if (defaultSound) 1 else 0)
        dest.writeInt(if (defaultVibrateSettings) 1 else 0)
        dest.writeInt(if (defaultLightSettings) 1 else 0)
    }

    /**
     * Zero declares that no file descriptors are among the written contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static field named CREATOR to rebuild Parcelables, so the companion must
     * keep this name.
     */
    companion object CREATOR : Parcelable.Creator<Notification> {
        override fun createFromParcel(parcel: Parcel): Notification {
            // The arguments must follow the write order exactly: eleven string or Uri reads, then
            // three ints, one long, and finally five ints that become booleans.
            return Notification(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable<Uri>(Notification::class.java.classLoader),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable<Uri>(Notification::class.java.classLoader),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Notification?> {
            return arrayOfNulls(size)
        }
    }
}
