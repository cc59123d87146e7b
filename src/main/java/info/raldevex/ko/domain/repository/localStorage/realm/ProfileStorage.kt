/*
 * Stores the signed-in profile and its access token, keeping TmpStorage.profile in step with what
 * is saved or read. Every method is @Synchronized on the instance, so calls from different threads
 * run one at a time.
 */
package info.raldevex.ko.domain.repository.localStorage.realm

import info.raldevex.ko.app.TmpStorage
import info.raldevex.ko.data.model.database.Profile
import info.raldevex.ko.data.model.database.realm.ProfileRealm
import info.raldevex.ko.data.toRealm
import info.raldevex.ko.domain.repository.localStorage.IProfileStorage

class ProfileStorage : ABaseStorageRealm(), IProfileStorage {
  @Synchronized
  override fun accessToken(): String? = query {
    (it.where(ProfileRealm::class.java).findFirst())?.accessToken
  }

  @Synchronized
  override fun accessToken(token: String?) {
    // Changes the token only on a stored profile; with none stored, nothing is saved.
    transaction { it.where(ProfileRealm::class.java).findFirst()?.accessToken = token }
  }


  @Synchronized
  override fun profile(profile: Profile?) {
    profile?.let { TmpStorage.profile = it }
    profile?.let { save(it.toRealm()) }
  }

  @Synchronized
  override fun update(profile: Profile) {
    TmpStorage.profile = profile
    transaction { realm ->
      realm.where(ProfileRealm::class.java).findFirst()?.let {
        val profileRealm = profile.toRealm()
        // Tokens are set on the converted model explicitly before the upsert. Without a stored
        // profile nothing is written, though TmpStorage has already been updated.
        profileRealm.refreshToken = profile.refreshToken
        profileRealm.accessToken = profile.accessToken
        realm.copyToRealmOrUpdate(profileRealm)
      }
    }
  }

  @Synchronized
  override fun profile(): Profile? = getProfile()?.also { TmpStorage.profile = it }

  @Synchronized
  override fun logout() {
    // Wipes every Realm table, not only the profile.
    transaction { realm -> realm.deleteAll() }
  }

}
