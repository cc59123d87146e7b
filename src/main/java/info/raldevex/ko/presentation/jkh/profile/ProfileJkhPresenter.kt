/*
 * Presents the JKH profile screen. It loads the profile from the repository, caches it in
 * profileJkh, pushes its addresses and details to the view, and deletes addresses one at a time.
 * Repository calls report back through SubRX callbacks, which switch the view's wait indicator off
 * and show errors as toasts. Successful changes are broadcast on two injected PublishSubjects, so
 * anything sharing those named subjects can react. sendAccept chains into loadJkhProfile, and
 * deletions edit the cached profile's address list in place.
 */
package info.raldevex.ko.presentation.jkh.profile

import info.raldevex.ko.data.model.database.Profile
import info.raldevex.ko.data.model.rest.jkh.JkhAddress
import info.raldevex.ko.data.model.rest.jkh.ProfileJkh
import info.raldevex.ko.domain.repository.jkh.IJkhRepository
import info.raldevex.ko.domain.repository.profile.IProfileRepository
import info.raldevex.ko.presentation.common.moxymvp.ABasePresenter
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper

import io.reactivex.rxjava3.subjects.PublishSubject

import javax.inject.Inject
import javax.inject.Named

import moxy.InjectViewState

import soft.eac.appmvptemplate.common.rx.SubRX

@InjectViewState
class ProfileJkhPresenter @Inject constructor(
    private val repository: IJkhRepository,
    private val profileRepository: IProfileRepository,
    @Named("NAMED_SUBJECT_JKH_PROFILE") val subjectJkhProfile: PublishSubject<ProfileJkh>,
    @Named("NAMED_SUBJECT_FILTER_CONTENT_STATE")
    val subjectFilterState: PublishSubject<Boolean>
) : ABasePresenter<IProfileJkhView>() {

        /**
         * Last profile passed to initData. Deletion edits its address list directly, so it must be
         * loaded before a delete can update the view.
         */
        var profileJkh: ProfileJkh? = null
        /**
         * Set before the delete request and cleared in its callback, so repeated taps while one
         * delete is pending are ignored.
         */
        var deleteAddressInProgress = false
        /**
         * Read from the repository on every access; nothing is cached in the presenter.
         */
        val profile: Profile?
                get() = profileRepository.getProfileWithoutRest()

        fun updateProfile(profile: Profile) {
                profileRepository.updateProfileWithoutRest(null, profile)
        }

        /**
         * Only the completion callback is set, so the profile reload runs only after acceptance
         * completes.
         */
        fun sendAccept() {
                repository.acceptTerms(SubRX<Boolean>()
                    .setComplete {
                            loadJkhProfile()
                    })
        }

        fun onDeleteAddressClicked(address: JkhAddress) {
                if (deleteAddressInProgress) return

                StatHelper.logStat(
                    "ЖКХ. Удаление адреса", StatAttr()
                        .put(
                            "ЖКХ - Адрес (город + улица + дом + квартира)",
                            "${address.town} ${address.street} ${address.house} ${address.flat}"
                        )
                )
                deleteAddressInProgress = true
                val addressId = address.addressId
                viewState.wait(true)
                repository.deleteAddress(
                    SubRX { data, error ->
                            deleteAddressInProgress = false
                            viewState.wait(false)
                            if (error != null) {
                                    viewState.toast(errorProcessing(error))
                                    return@SubRX
                            }

                            subjectFilterState.onNext(true)

                            // The list is edited in place only when it is already a MutableList.
                            // Otherwise an empty list is used, indexToDel becomes -1 and the
                            // callback returns before touching the view.
                            val addresses = (profileJkh?.address as? MutableList<JkhAddress>) ?: mutableListOf()
                            val indexToDel =
                                addresses.indexOfFirst { it.addressId == address.addressId }
                            // Address not found in the cached list, for example when no profile
                            // was loaded: the deletion succeeded but the view and
                            // subjectJkhProfile are left unchanged.
                            if (indexToDel < 0) return@SubRX

                            addresses.removeAt(indexToDel)
                            // Republishes the same profile object, now without the removed
                            // address, so subscribers see the change.
                            profileJkh?.run {
                                    if (this.address != null) {
                                            subjectJkhProfile.onNext(this)
                                    }
                            }
                            viewState.setAddresses(addresses)
                    }, idAddress = addressId
                )
        }

        /**
         * When isNeedGlobalRefresh is true, the loaded profile is also pushed to
         * subjectJkhProfile. updateCache is forwarded to the repository as needUpdate. On success
         * initData turns the wait indicator off; on error this callback does.
         */
        fun loadJkhProfile(isNeedGlobalRefresh: Boolean = false, updateCache: Boolean = false) {
                viewState.wait(true)
                repository.getJkhProfile(
                    observer = SubRX { profileJkh, error ->
                            if (profileJkh != null) {
                                    initData(profileJkh)
                                    if (isNeedGlobalRefresh) {
                                            subjectJkhProfile.onNext(profileJkh)
                                    }
                            } else if (error != null) {
                                    viewState.wait(false)
                                    // 403 errors are not shown to the user
                                    if (!errorProcessing(error).contains("403"))
                                            viewState.toast(errorProcessing(error))
                            }

                    },
                    needUpdate = updateCache
                )
        }

        /**
         * A null address list is shown as empty, but profileJkh keeps the null, so a later delete
         * finds nothing to remove.
         */
        fun initData(profile: ProfileJkh) {
                viewState.wait(false)
                profileJkh = profile
                val addresses = profile.address ?: mutableListOf()
                viewState.setAddresses(addresses)
                viewState.showProfile(profile)
        }

}
