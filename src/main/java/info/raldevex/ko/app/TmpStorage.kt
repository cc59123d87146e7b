/*
 * Process-wide holder for session values. Plain fields live only in memory while the process runs.
 * referralId is read from and written to App.storage, and isStartForResult goes through
 * RAMStorage.
 */
package info.raldevex.ko.app

import info.raldevex.ko.data.model.database.Profile
import info.raldevex.ko.data.model.database.Statistics
import info.raldevex.ko.data.model.rest.jkh.JkhAddress
import soft.eac.appmvptemplate.common.RAMStorage

object TmpStorage {
    private const val IS_START_FOR_RESULT = "IS_START_FOR_RESULT"
    private const val KEY_REFERRER_ID = "REFERRER_ID"

    /**
     * Starts as an empty Profile rather than null, so readers need no null check.
     */
    @JvmStatic
    var profile: Profile = Profile()
    var statistics: Statistics? = null
    @JvmStatic
    var confirmedAddress: JkhAddress? = null

    /** Последняя инфа о реферере */
    @JvmStatic
    var referralId: Int
        get() {
            // Returns 0 when no referrer id has been stored.
            return App.storage.getInt(KEY_REFERRER_ID, 0)
        }
        set(value) {
            // Each assignment is written to App.storage under KEY_REFERRER_ID and then applied.
            App.storage.put(KEY_REFERRER_ID, value).apply()
        }

    /** Пришла ли страница из другого процесса */
    @JvmStatic
    var isStartForResult: Boolean
        get() = RAMStorage.get(IS_START_FOR_RESULT, Boolean::class.java) ?: false
        set(value) = RAMStorage.putForce(IS_START_FOR_RESULT, value)

    @JvmStatic
    var isCreateDraft: Boolean = false

    /**
     * Признак того, что профиль - триальный, а не авторизованный.
     */
    @JvmStatic
    var isTrialProfile: Boolean = false
}
