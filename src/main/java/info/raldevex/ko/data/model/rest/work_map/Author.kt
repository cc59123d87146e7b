/*
 * Carries an author's id, highlight flag, optional name parts and avatar as a parcelable value,
 * and derives a display nick from them.
 */
package info.raldevex.ko.data.model.rest.work_map

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Deprecated("Уже есть модель в пакете info.raldevex.ko.data.model.database")
@Parcelize
data class Author(
        val id: Int,
        val isHighlighted: Boolean,
        val name: String? = null,
        val firstName: String? = null,
        val lastName: String? = null,
        val avatar: String? = null): Parcelable {

    // Last name, else first name, else a placeholder
    val nick
        get() = (lastName ?: "")
                .let {
                    when {
                        // Null and empty last names are treated alike, so both fall through to the
                        // first name.
                        it.isEmpty() -> (firstName ?: "")
                        else -> it
                    }
                }
                .let {
                    when {
                        // The name field is never consulted, even when both name parts lack text.
                        it.isEmpty() -> "Неизвестный"
                        else -> it
                    }
                }
}
