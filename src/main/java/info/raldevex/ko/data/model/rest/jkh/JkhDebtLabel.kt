/*
 * Carries a debt message for an address, with its sum and the screen section it shows on.
 * formattedSum converts sum through Utils once and caches the result in a body field, which keeps
 * it outside equals and copy.
 */
package info.raldevex.ko.data.model.rest.jkh

import com.google.gson.annotations.SerializedName
import info.raldevex.ko.utils.Utils

/**
 * Модель информационного сообщения для задолженности по л/с
 */
data class JkhDebtLabel(
    val title: String?,
    val sum: Long,
    @SerializedName("id_address") val addressId: Int,
    var sectionName: String = ""
) {
    private var formattedSum: Float? = null
    fun formattedSum(): Float {
        return formattedSum ?: Utils.getRoundedDecimalValueRub(sum).also {
            formattedSum = it
        }
    }

    /**
     * Название секции, на которой показывается сообщение с долгом
     */
    enum class SectionName(val title: String) {
        /**
         * Russian display titles for each screen where the debt message can appear.
         */
        MAIN_SCREEN("Главный экран"),
        NEWS_POLLS_ROOT("Новости/опросы"),
        NEWS_DETAIL("Новости деталка"),
        POLLS_DETAIL("Опросы деталка"),
        PROPOSAL_DETAIL("Сообщения деталка")
    }
}
