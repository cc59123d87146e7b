/*
 * Holds a record that Gson fills from JSON and that Android passes as a Parcelable. It combines
 * images, Contacts, per-language Localisation entries and a list of Link items. writeToParcel
 * writes the fields in declaration order, putting a 0/1 presence flag before each nullable object
 * or collection, and CREATOR reads them back in the same order. Nested types write their fields
 * inline, so the two sides and the nested CREATORs must stay in step. getLocale picks one
 * Localisation from the map by language.
 */
package info.raldevex.ko.data.model.rest.guber

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.LinkedHashMap
import java.util.Locale

data class Guber(
    @SerializedName("widget_image") val widgetImage: String? = null,
    val image: String? = null,
    val contacts: Contacts? = null,
    val locales: Map<String, Localisation>? = null,
    val links: List<Link>? = null,
    @SerializedName("links_button_title") val buttonLink: String? = null,
    @SerializedName("links_block_title") val linksBlockTitle: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(widgetImage)
        dest.writeString(image)
        // each nullable block is preceded by a presence flag
        if (contacts == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The Contacts fields follow the flag directly, and the reader hands the parcel to
            // Contacts.CREATOR at this point.
            contacts.writeToParcel(dest, flags)
        }
        if (locales == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The count comes first, then each entry as a key string followed by its Localisation
            // fields, so two entries write 2, key, value, key, value.
            dest.writeInt(locales.size)
            locales.forEach {
                dest.writeString(it.key)
                it.value.writeToParcel(dest, flags)
            }
        }
        if (links == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(links.size)
            links.forEach { it.writeToParcel(dest, flags) }
        }
        // These two strings come last, after the links block, and match the final two readString
        // calls.
        dest.writeString(buttonLink)
        dest.writeString(linksBlockTitle)
    }

    override fun describeContents(): Int = 0

    /**
     * The when checks with equals, so Locale.US (en_US) does not match Locale.ENGLISH and gets the
     * "ru" entry, as does null. The result is null when locales is null or the key is absent.
     */
    fun getLocale(localisation: Locale?): Localisation? = when (localisation) {
        Locale.ENGLISH -> locales?.get("en")
        Locale.CHINESE -> locales?.get("cn")
        else -> locales?.get("ru")
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Guber> {
            // The map is built with nullable keys because readString returns String?, then cast to
            // Map<String, Localisation>.
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): Guber {
                return Guber(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else Contacts.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else LinkedHashMap<String?, Localisation>().apply {
                        // The LinkedHashMap keeps the order the entries were written in.
                        val size = parcel.readInt()
                        for (i in 0 until size) {
                            put(
                                parcel.readString(),
                                Localisation.CREATOR.createFromParcel(parcel)
                            )
                        }
                    } as Map<String, Localisation>,
                    if (parcel.readInt() == 0) null else arrayListOf<Link>().apply {
                        val size = parcel.readInt()
                        for (i in 0 until size) {
                            add(Link.CREATOR.createFromParcel(parcel))
                        }
                    },
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Guber?> = arrayOfNulls(size)
        }
    }
}
