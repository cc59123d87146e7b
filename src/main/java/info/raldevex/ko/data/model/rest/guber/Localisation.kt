/*
 * Holds optional localized text fields and an optional attachment list, filled from JSON by Gson
 * (SerializedName maps the snake_case keys) and passed between Android components as a Parcelable.
 * writeToParcel and Creator.createFromParcel must handle the same fields in the same order.
 */
package info.raldevex.ko.data.model.rest.guber

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import info.raldevex.ko.data.model.rest.directLine.Attachment

data class Localisation(
	val title: String? = null,

	val desc: String? = null,

	val subtitle: String? = null,

	val content: String? = null,

	val buttonLink: String? = null,

	@SerializedName("sub_desc")
	val subDesc: String? =null,

	@SerializedName("button_text")
	val buttonText: String? = null,

	@SerializedName("attachments")
	val attachments: List<Attachment>? = null
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * The seven strings are written in constructor order, and createFromParcel reads them back in
	 * exactly this order, so reordering either side breaks the round trip.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(this.title)
		dest.writeString(this.desc)
		dest.writeString(this.subtitle)
		dest.writeString(this.content)
		dest.writeString(this.buttonLink)
		dest.writeString(this.subDesc)
		dest.writeString(this.buttonText)
		// Presence flag, then size and items of the attachment list
		if (this.attachments == null) {
			dest.writeInt(0)
		}else{
			dest.writeInt(1)
			// The size lets the reader loop a fixed count; for example, two attachments write 1,
			// then 2, then two item records.
			dest.writeInt(this.attachments.size)
			for(i in this.attachments){
				// Each attachment writes itself inline, with no per-item flag, and
				// Attachment.CREATOR must consume exactly what it wrote.
				i.writeToParcel(dest,flags)
			}
		}
	}

	class Creator : Parcelable.Creator<Localisation> {
		override fun createFromParcel(source: Parcel): Localisation {
			val title = source.readString()
			val desc = source.readString()
			val subtitle = source.readString()
			val content = source.readString()
			val buttonLink = source.readString()
			val subDesc = source.readString()
			val buttonText = source.readString()

			var attachments: ArrayList<Attachment>? = null
			val attId = source.readInt()
			// A zero flag restores null rather than an empty list, so null and empty stay
			// distinct.
			if (attId == 0){
				attachments = null
			}else{
				val size = source.readInt()
                attachments = ArrayList<Attachment>(size)
				for (i in 0 until size ){
					attachments.add(Attachment.CREATOR.createFromParcel(source))
				}
			}
			return Localisation(title,desc,subtitle,content,buttonLink,subDesc,buttonText,attachments)
		}

        override fun newArray(size: Int): Array<Localisation?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		/**
		 * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup requires.
		 */
		@JvmField
		val CREATOR: Parcelable.Creator<Localisation> = Creator()
	}
}
