package info.raldevex.ko.data.model.rest.jkh

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A town, street or house of the JKH address lists; the id of the one chosen picks the next list.
 */
@Parcelize
data class JkhAddressEntity(
    val id: Int = 0,
    val name: String? = null,
) : Parcelable
