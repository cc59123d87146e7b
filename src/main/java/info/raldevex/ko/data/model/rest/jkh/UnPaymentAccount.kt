/*
 * Models an unpaid account for one period: its producers, an optional commission, description and
 * payment method, plus display state such as selection, view type and detail expansion. period()
 * parses the period string into a Date and caches it, and isFixedPay checks the producers'
 * amounts. Parcel writing and the Parcel constructor must use the same field order, with 1/0
 * markers before optional nested objects.
 */
package info.raldevex.ko.data.model.rest.jkh

import android.os.Parcel
import android.os.Parcelable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.parcelize.parcelableCreator

open class UnPaymentAccount(
    var period: String,
    var isSelected: Boolean = false,
    var producers: List<UnPaymentProducer>,
    var unPaymentCommission: UnPaymentCommission? = null,
    var description: String? = null,
    var paymentMethod: PaymentMethod? = null,
    var viewType: Int = 2,
    var isShowDetail: Boolean = false,
    var meta: String? = null,
) : Parcelable {

    private var _period: Date? = null
    /**
     * The first call parses with a literal-Z pattern in Locale.US and caches the result in
     * _period. A string that does not match makes parse throw. Changing period after that call
     * does not refresh the cached Date.
     */
    fun period(): Date = _period ?: SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
        .parse(period)
        .apply {
            _period = this
        }
        ?: throw IllegalStateException("Period undefined")

    /**
     * True if at least one producer has money above zero; an empty list gives false.
     */
    val isFixedPay get() = producers.any { producer -> producer.money > 0 }

    data class Status(
        var type: Int = STATUS_PRESENTED,
        var message: String? = null
    ) {
        companion object {

            const val STATUS_PRESENTED = 0
            const val STATUS_PROCESSING = 1
            const val STATUS_WITH_FINE = 2
            const val STATUS_FINAL = 3
        }
    }

    /**
     * isSelected defaults to false rather than the current value, so a copy is unselected unless
     * asked otherwise. Passing null producers reuses the same list instance.
     */
    @JvmOverloads
    fun copy(isSelected: Boolean = false, producers: List<UnPaymentProducer>? = null) = UnPaymentAccount(
        period,
        isSelected,
        producers ?: this.producers,
        unPaymentCommission,
        description,
        paymentMethod,
        viewType,
        isShowDetail,
        meta
    ).also {
        it.unPaymentCommission = unPaymentCommission
    }

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0,
        mutableListOf<UnPaymentProducer>().apply {
            // The count written before the producers decides how many are read, each through
            // UnPaymentProducer's own creator.
            repeat (parcel.readInt()) {
                add(UnPaymentProducer.CREATOR.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null else parcelableCreator<UnPaymentCommission>().createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else PaymentMethod.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readString()
    ) {
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(period)
        parcel.writeInt(if(isSelected) 1 else 0)
        parcel.writeInt(producers.size)
        producers.forEach { it.writeToParcel(parcel, flags) }
        unPaymentCommission?.run {
            parcel.writeInt(1)
            writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeString(description)
        paymentMethod?.run {
            parcel.writeInt(1)
            writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeInt(viewType)
        parcel.writeInt(if (isShowDetail) 1 else 0)
        parcel.writeString(meta)
    }

    companion object CREATOR : Parcelable.Creator<UnPaymentAccount> {
        override fun createFromParcel(parcel: Parcel) = UnPaymentAccount(parcel)

        override fun newArray(size: Int) = arrayOfNulls<UnPaymentAccount>(size)
    }
}
