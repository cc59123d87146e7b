package info.raldevex.ko.data.model.rest

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One notification setting (push or mail): a switch with its title and hint.
 */
@Parcelize
data class NotificationItem(
    var id: Int = 0,
    var title: String? = null,
    var description: String? = null,
    var active: Boolean = false,
) : Parcelable
