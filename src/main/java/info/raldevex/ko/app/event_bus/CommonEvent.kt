package info.raldevex.ko.app.event_bus

import info.raldevex.ko.data.model.database.Profile
import info.raldevex.ko.data.model.rest.jkh.JkhDebtLabel

/**
 * Общие события по приложению
 */
sealed interface CommonEvent: Event {

    /**
     * Метка в кабинет у адреса обновлена
     * @param label новая метка
     */
    data class JkhDebtLabelUpdate(override val tag: String?, val label: JkhDebtLabel, val sentFromJkh: Boolean = false): CommonEvent

    /**
     * Адрес пользователя в профиле изменен
     */
    data class ProfileAddressUpdated(override val tag: String, val profile: Profile): CommonEvent

}
