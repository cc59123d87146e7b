package info.raldevex.ko.data.model.database.realm

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Модель пользователя для Realm
 *
 * @property id
 * @property socialToken
 * @property accessToken
 * @property refreshToken
 * @property socialType
 * @property photoOrigin
 * @property lastName
 * @property firstName
 * @property patronymic
 * @property fullName
 * @property email
 * @property profilePhoto
 * @property openEvents
 */
open class ProfileRealm : RealmObject() {

    /**
     * Primary key, so profiles sharing an id address the same stored record.
     */
    @PrimaryKey
    var id: Long = 0

    var socialToken: String? = null

    var accessToken: String? = null

    var refreshToken: String? = null

    var socialType: String? = null

    var photoOrigin: String? = null

    var lastName: String? = null

    var firstName: String? = null

    var patronymic: String? = null

    var fullName: String? = null

    var phoneNumber: String? = null

    var email: String? = null

    var profilePhoto: String? = null

    /**
     * These flags default to false, so a profile that was never filled in reads as all unset.
     */
    var isEmailConfirmed: Boolean = false

    var acceptedJkh: Boolean = false

    var openEvents: Boolean = false

    var address: AddressRealm? = null

}
