/*
 * Address entry for a town, street or house that can be passed in an Android Parcel, with
 * conversions to and from Town, Street and House. writeToParcel and createFromParcel must use the
 * same field order. Nullable values are written as a 0/1 presence flag, followed by the value only
 * when present. AddressType parcels only its constant name, so its guid does not survive a round
 * trip.
 */
package info.raldevex.ko.data.model.rest

import android.os.Parcel
import android.os.Parcelable

data class AddressEntity(
	var id:Int=Int.MIN_VALUE,
    val guid: String?=null,
    val name: String,
	val isActive: Boolean=false,
    val parentguid: String?=null,
	val prefix: String?=null,
	val regioncode: Int?=null,
	val type: Int?=null,
	val addressType: Companion.AddressType?=null
) : Parcelable {
	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.apply {
			writeInt(id)
			writeString(guid)
			writeString(name)
			writeInt(if (isActive) 1 else 0)
			writeString(parentguid)
			writeString(prefix)
			// For example, regioncode 5 writes 1 then 5, and null writes only 0, so the reader
			// checks the flag before reading a second int.
			if (regioncode == null) writeInt(0) else writeInt(1).also { writeInt(regioncode) }
			if (type == null) writeInt(0) else writeInt(1).also { writeInt(type) }
			if (addressType == null) writeInt(0) else writeInt(1).also { addressType.writeToParcel(dest, flags) }
		}
	}

	companion object {
		@JvmField
		val CREATOR = Creator()

		enum class AddressType(var guid: String? = null) : Parcelable {
			TOWN, STREET, HOUSE;

			override fun describeContents() = 0

			override fun writeToParcel(dest: Parcel, flags: Int) {
				dest.writeString(this.name)
			}

			class Creator : Parcelable.Creator<AddressType> {
				/**
				 * valueOf throws for a name that is not a constant, and a null string fails at the
				 * !!.
				 */
				override fun createFromParcel(parcel: Parcel) = AddressType.valueOf(parcel.readString()!!)

				override fun newArray(size: Int) = arrayOfNulls<AddressType?>(size)
			}

			companion object {
				@JvmField
				val CREATOR = Creator()
			}
		}
	}

	class Creator : Parcelable.Creator<AddressEntity> {
		/**
		 * Reads fields in the order writeToParcel wrote them, and a null name throws at the !!.
		 */
		override fun createFromParcel(parcel: Parcel) = AddressEntity(
			id = parcel.readInt(),
			guid = parcel.readString(),
			name = parcel.readString()!!,
			isActive = parcel.readInt() != 0,
			parentguid = parcel.readString(),
			prefix = parcel.readString(),
			regioncode = if (parcel.readInt() == 0) null else parcel.readInt(),
			type = if (parcel.readInt() == 0) null else parcel.readInt(),
			addressType = if (parcel.readInt() == 0) null else Companion.AddressType.CREATOR.createFromParcel(parcel)
		)

		override fun newArray(size: Int) = arrayOfNulls<AddressEntity?>(size)
	}
}

/**
 * Unlike the street and house conversions, this one keeps the id and leaves addressType null.
 */
fun Town.toAddressEntity() = AddressEntity(
    id = id,
    guid = guid,
    name = name
)

fun Street.toAddressEntity() = AddressEntity(
    guid = guid,
    parentguid = parentguid,
    name = this.name ?: "",
    prefix = prefix,
    type = type,
    addressType = AddressEntity.Companion.AddressType.STREET
)

fun House.toAddressEntity() = AddressEntity(
    guid = guid,
    parentguid = parentguid,
    name = housenum,
    addressType = AddressEntity.Companion.AddressType.HOUSE
)

fun AddressEntity.toTown() = Town(
    id = id,
    guid = guid,
    name = name,
    isActive = isActive
)

/**
 * A null parentguid becomes "" and a null type becomes 0, so converting back does not restore the
 * nulls.
 */
fun AddressEntity.toStreet() = Street(
    parentguid = parentguid ?: "",
    prefix = prefix,
    name = name,
    type = type ?: 0,
    guid = guid ?: "-2147483648"
)

fun AddressEntity.toHouse() = House(
    guid = guid ?: "-2147483648",
    parentguid = parentguid ?: "-2147483648",
    housenum = name
)
