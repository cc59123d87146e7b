/*
 * Carries a nullable list of addresses and a nullable list of counters, read from the "jkh" and
 * "jkh_counter" JSON keys, through an Android Parcel. Each list is written as a flag (0 for null,
 * 1 otherwise), then its size, then its items. The Parcel constructor reads them back in exactly
 * that order, so both sides must change together.
 */
package info.raldevex.ko.data.model.rest.jkh

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class JkhMerge(
        @SerializedName("jkh") val jkhAddresses: List<JkhAddress>? = null,
        @SerializedName("jkh_counter") var jkhCounters: List<JkhWidgetCounter>? = null) : Parcelable {
    constructor(source: Parcel) : this(
            if (source.readInt() == 0) null else {
                val size = source.readInt()
                ArrayList<JkhAddress>(size).apply {
                    // Each address is resolved through JkhMerge's class loader from the class name
                    // that writeParcelable stored.
                    for(i in 0 until size) add(source.readParcelable(JkhMerge::class.java.classLoader))
                }
            },
            if (source.readInt() == 0) null else {
                val size = source.readInt()
                ArrayList<JkhWidgetCounter>(size).apply {
                    for(i in 0 until size) add(JkhWidgetCounter.CREATOR.createFromParcel(source))
                }
            }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if(jkhAddresses == null) writeInt(0) else {
            writeInt(1)
            writeInt(jkhAddresses.size)
            for(address in jkhAddresses) {
                writeParcelable(address, flags)
            }
        }
        // Copied to a local because jkhCounters is a var, so the non-null smart cast holds through
        // the loop.
        val counters = jkhCounters
        if(counters == null) writeInt(0) else {
            writeInt(1)
            writeInt(counters.size)
            for(counter in counters) {
                // No class name is written, so the reader must build counters with
                // JkhWidgetCounter.CREATOR directly.
                counter.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JkhMerge> = object : Parcelable.Creator<JkhMerge> {
            override fun createFromParcel(source: Parcel): JkhMerge = JkhMerge(source)
            override fun newArray(size: Int): Array<JkhMerge?> = arrayOfNulls(size)
        }
    }
}
