package info.raldevex.ko.data.model.rest.jkh

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.text.SimpleDateFormat
import java.util.Locale

data class JkhWidgetCounter(
        // Был ли отправлен показатель в этом месяце
        @SerializedName(value = "is_was_send", alternate = ["isWasSend"])
        val isWasSend: Boolean = false,
        // Нужно ли отправить показатель в этом месяце
        @SerializedName(value = "is_need_send", alternate = ["isNeedSend"])
        private val isNeedSend: Boolean = false,
        // Был ли отправлен но еще не проверен показатель в этом месяце
        @SerializedName(value = "is_warning", alternate = ["isWarning"])
        val isWarning: Boolean = false,
        // Был ли отправлен но еще не проверен показатель в прошлом месяце
        @SerializedName(value = "last_send", alternate = ["lastSend"])
        val lastSend: String? = null,
        @SerializedName(value = "address_id", alternate = ["addressId"])
        var addressId: Int = 0,
        // address info
        var town: String? = "Город",
        var street: String? = "Улица",
        var house: String? = "Дом",
        var flat: String? = "Квартира"
) : Parcelable {
    /**
     * The private isNeedSend field is the raw flag. The public isNeedSend() function also requires
     * isWasSend to be false.
     */
    val isOk: Boolean
        // Данные отправлены и все проверено
        get() = isWasSend && !isNeedSend

    val isWrongMonth: Boolean
        // Данные отправлены, но есть на этот месяц изменения
        get() = isWasSend && isNeedSend

    // Данных нет и их нужно отправить
    fun isNeedSend(): Boolean = !isWasSend && isNeedSend

    val isWrongLastMonth: Boolean
        // Предыдущем месяце данные отправлялись, но были изменения
        get() = lastSend != null

    /**
     * True only when isOk also holds: the reading was sent and nothing more is required, but it is
     * still flagged.
     */
    val isOnlyWarning: Boolean
        get() = isWarning && isOk

    /**
     * Reformats "yyyy-MM-dd HH:mm:ss" text into "dd.MM.yyyy". It is null when lastSend is null,
     * and text in any other shape throws ParseException.
     */
    val lastSendDate: String?
        get() = lastSend?.let { inFormat.parse(it) }?.let { outFormat.format(it) }

    val address: String
        get() {
            // Town is left out. With the default values this gives "Улица, Дом, кв Квартира", and
            // a null flat drops the flat suffix.
            val flatStr = if (flat == null) "" else ", кв $flat"
            return "$street, $house$flatStr".trim()
        }

    val isCanOpenForm: Boolean
        get() = true

    /**
     * Field order must match writeToParcel exactly. The booleans travel as ints, and any non-zero
     * value reads back as true.
     */
    private constructor(source: Parcel) : this(
            0 != source.readInt(),
            0 != source.readInt(),
            0 != source.readInt(),
            source.readString(),
            source.readInt(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString())

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt((if (isWasSend) 1 else 0))
        writeInt((if (isNeedSend) 1 else 0))
        writeInt((if (isWarning) 1 else 0))
        writeString(lastSend)
        writeInt(addressId)
        writeString(town)
        writeString(street)
        writeString(house)
        writeString(flat)
    }

    companion object {
        private val inFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        private val outFormat = SimpleDateFormat("dd.MM.yyyy", Locale.US)

        @JvmField
        val CREATOR: Parcelable.Creator<JkhWidgetCounter> = object : Parcelable.Creator<JkhWidgetCounter> {
            override fun createFromParcel(source: Parcel): JkhWidgetCounter = JkhWidgetCounter(source)
            override fun newArray(size: Int): Array<JkhWidgetCounter?> = arrayOfNulls(size)
        }

        /**
         * Every other field keeps its default, including the placeholder town, street, house and
         * flat texts.
         */
        @JvmStatic
        fun create(addressId: Int) = JkhWidgetCounter(addressId = addressId)
    }
}
