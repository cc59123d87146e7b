/*
 * Gives subclasses Realm persistence helpers that write objects with insert-or-update semantics
 * inside a transaction. Overloads taking a caller's Realm return detached copies and leave closing
 * to the caller; the others open the default instance and close it through use.
 */
package info.raldevex.ko.domain.repository.localstorage.realm

import info.raldevex.ko.data.model.database.realm.ProfileRealm

import io.realm.Realm
import io.realm.RealmModel

abstract class ABaseLocalStorageRealm {
    /**
     * Each read of this property calls getDefaultInstance again, so every use must be closed; the
     * helpers below wrap it in use.
     */
    val defaultRealm: Realm
        get() = Realm.getDefaultInstance()

    fun <T : RealmModel> saveChanges(realmObject: T, realm: Realm): T {
        realm.beginTransaction()
        // copyFromRealm detaches the stored result, so the returned object stays usable after the
        // Realm closes.
        val realmObj = realm.copyFromRealm(realm.copyToRealmOrUpdate(realmObject))
        realm.commitTransaction()
        return realmObj
    }

    fun <T : RealmModel> saveChanges(realmObjects: List<T>, realm: Realm): List<T> {
        realm.beginTransaction()
        val realmObjs = realm.copyFromRealm(realm.copyToRealmOrUpdate(realmObjects))
        realm.commitTransaction()
        return realmObjs
    }

    fun <T : RealmModel> saveChanges(realmObjects: List<T>) {
        defaultRealm.use { realm -> realm.executeTransaction { transaction -> transaction.copyToRealmOrUpdate(realmObjects) } }
    }

    fun <T : RealmModel> saveChange(realmObject: T) {
        defaultRealm.use { realm -> realm.executeTransaction { transaction -> transaction.copyToRealmOrUpdate(realmObject) } }
    }

    fun <T : RealmModel> deleteAll(klazz: Class<T>) {
        defaultRealm.use { realm -> realm.executeTransaction { realm.delete(klazz) } }
    }

    protected val profileRealm: ProfileRealm?
        get() = defaultRealm.use { realm ->
            val profileRealm = realm.where(ProfileRealm::class.java).findFirst()
            // Returns null when no profile is stored yet.
            if (profileRealm == null) {
                null
            } else realm.copyFromRealm(profileRealm)
        }
}
