/*
 * Gives Realm-backed storages helpers that open the default Realm for a single call and close it
 * when the block returns, either for plain reads or inside a write transaction. The s-prefixed
 * variants run the same work on the IO dispatcher so coroutine callers do not block their own
 * thread.
 */
package info.raldevex.ko.domain.repository.localStorage.realm

import info.raldevex.ko.data.model.database.Profile
import info.raldevex.ko.data.model.database.realm.ProfileRealm
import info.raldevex.ko.data.toBase

import io.realm.Realm
import io.realm.RealmModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class ABaseStorageRealm {

    fun <T : RealmModel?> save(realmObjects: List<T>) = transaction { it.copyToRealmOrUpdate(realmObjects) }

    fun <T : RealmModel> save(realmObject: T) = transaction { it.copyToRealmOrUpdate(realmObject) }

    fun <T : RealmModel?> delete(clazz: Class<T>) = transaction { it.delete(clazz) }

    /**
     * The instance closes when the block returns, so the block must copy or convert anything it
     * returns instead of handing back live Realm objects.
     */
    fun <T> query(block: (Realm) -> T): T = Realm.getDefaultInstance().use(block)

    fun transaction(block: (Realm) -> Unit) = Realm.getDefaultInstance().use { it.executeTransaction { block(it) } }

    fun <T> transactionResult(block: (Realm) -> T): T = Realm.getDefaultInstance().use {
        var result: T? = null
        // executeTransaction takes a block with no result, so the value is captured in a local
        // variable and cast back afterwards.
        it.executeTransaction { result = block(it) }
        @Suppress("UNCHECKED_CAST")
        result as T
    }

    suspend fun <T> sQuery(block: (Realm) -> T): T = withContext(Dispatchers.IO) { query(block) }

    suspend fun sTransaction(block: (Realm) -> Unit) = withContext(Dispatchers.IO) { transaction(block) }

    /**
     * Copies the first stored profile out of Realm before mapping it, so the result stays usable
     * after the instance closes; returns null when no profile is stored.
     */
    protected fun getProfile(): Profile? = query { it.where(ProfileRealm::class.java).findFirst()?.let { it1 -> it.copyFromRealm(it1)?.let { it.toBase() } } }
}
