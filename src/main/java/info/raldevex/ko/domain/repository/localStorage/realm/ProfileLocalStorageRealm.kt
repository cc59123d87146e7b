/*
 * Stores the signed-in profile, its access token and the town list in Realm, and wipes user data
 * on logout. Profile methods map between Profile and ProfileRealm through the injected mapper and
 * keep TmpStorage.curProfile in step with each write or read. Those methods are @Synchronized on
 * this instance, so they run one at a time; the town methods are not, and open the default realm
 * themselves.
 */
package info.raldevex.ko.domain.repository.localstorage.realm

import info.raldevex.ko.app.TmpStorage
import info.raldevex.ko.data.mappers.ProfileMapper
import info.raldevex.ko.data.mappers.toBaseTowns
import info.raldevex.ko.data.mappers.toRealmTowns
import info.raldevex.ko.data.model.database.Profile
import info.raldevex.ko.data.model.database.realm.AttachmentRealm
import info.raldevex.ko.data.model.database.realm.CategoryRealm
import info.raldevex.ko.data.model.database.realm.CommentRealm
import info.raldevex.ko.data.model.database.realm.ContentFilterRealm
import info.raldevex.ko.data.model.database.realm.HouseRealm
import info.raldevex.ko.data.model.database.realm.ProfileRealm
import info.raldevex.ko.data.model.database.realm.ProposalRealm
import info.raldevex.ko.data.model.database.realm.ProposalResponsesRealm
import info.raldevex.ko.data.model.database.realm.ProposalStatusRealm
import info.raldevex.ko.data.model.database.realm.ProposalTypeRealm
import info.raldevex.ko.data.model.database.realm.SocialRealm
import info.raldevex.ko.data.model.database.realm.TextRealm
import info.raldevex.ko.data.model.database.realm.TownRealm
import info.raldevex.ko.data.model.rest.Town
import info.raldevex.ko.domain.repository.localstorage.IProfileLocalStorage
import info.raldevex.ko.presentation.main.feed.models.FeedItemRealm
import info.raldevex.ko.presentation.main.feed.models.FeedListItemsRealm
import info.raldevex.ko.presentation.main.feed.models.NewsRealm
import info.raldevex.ko.presentation.main.feed.models.PollRealm

import io.realm.Realm
import io.realm.kotlin.delete
import io.realm.kotlin.where

import javax.inject.Inject

class ProfileLocalStorageRealm @Inject constructor(
    private val mapper: ProfileMapper
) : ABaseLocalStorageRealm(), IProfileLocalStorage {

    @Synchronized
    override fun getAccessToken(): String? {
        getDefaultRealm().use { realm ->
            val profileRealm = realm.where<ProfileRealm>()
                .findFirst()
            // Because use is inline, this return leaves the method after the token is read and
            // still closes the realm; null when no profile is stored.
            return profileRealm?.accessToken
        }
    }

    @Synchronized
    override fun updateAccessToken(token: String?) {
        getDefaultRealm().use { realm ->
            val profileRealm = realm.where<ProfileRealm>()
                .findFirst()
                ?: return

            // With no stored profile the method has already returned without writing; here the
            // managed object is changed inside a transaction, which persists it.
            realm.executeTransaction {
                profileRealm.accessToken = token
            }
        }
    }

    @Synchronized
    override fun addProfile(profile: Profile) {
        TmpStorage.curProfile = profile
        saveChange(mapper.toRealm(profile))
    }

    @Synchronized
    override fun updateProfile(profile: Profile) {
        // The cache is updated before the existence check, so it changes even when nothing is
        // stored and the write is skipped.
        TmpStorage.curProfile = profile
        getDefaultRealm().use {
            it.where<ProfileRealm>().findFirst() ?: return
            // Tokens are set from profile directly onto the mapped object, so the saved record
            // carries them whatever the mapper fills in.
            val profileRealm = mapper.toRealm(profile).apply {
                this.refreshToken = profile.refreshToken
                this.accessToken = profile.accessToken
            }
            saveChanges(profileRealm, it)
        }
    }

    @Synchronized
    override fun getProfile(): Profile? =
        mapper.toBase(
            getProfileRealm()
        ).also {
            // The mapped result replaces the cached profile, keeping TmpStorage in step with
            // storage.
            TmpStorage.curProfile = it
        }

    @Synchronized
    override fun logout() {
        // All deletes run in one transaction, so they apply together; TownRealm and
        // StatisticsRealm are not in the list and survive logout.
        getDefaultRealm().use { realm ->
            realm.executeTransaction {
                realm.delete<ProposalRealm>()
                realm.delete<ProfileRealm>()
                realm.delete<CategoryRealm>()
                realm.delete<ProposalTypeRealm>()
                realm.delete<AttachmentRealm>()
                realm.delete<CommentRealm>()
                realm.delete<HouseRealm>()
                realm.delete<ProposalResponsesRealm>()
                realm.delete<ProposalStatusRealm>()
                realm.delete<SocialRealm>()
                realm.delete<TextRealm>()
                realm.delete<ContentFilterRealm>()
                realm.delete<FeedListItemsRealm>()
                realm.delete<PollRealm>()
                realm.delete<NewsRealm>()
                realm.delete<FeedItemRealm>()
            }
        }
    }

    /**
     * Towns are converted while the realm is open, since query results cannot be read after use
     * closes it.
     */
    override fun getTowns(): List<Town> =
        Realm.getDefaultInstance().use { realm: Realm ->
            realm.where<TownRealm>()
                .findAll().toBaseTowns()
        }

    /**
     * Null towns give an empty transaction; otherwise copyToRealmOrUpdate inserts new towns and
     * replaces ones whose primary key already exists.
     */
    override fun saveTowns(towns: List<Town>?) {
        Realm.getDefaultInstance().use { realm: Realm ->
            realm.executeTransaction {
                towns?.let { towns ->
                    realm.copyToRealmOrUpdate(towns.toRealmTowns())
                }
            }
        }
    }
}
