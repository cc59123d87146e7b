package info.raldevex.ko.presentation.jkh.root

import info.raldevex.ko.app.TmpStorage
import info.raldevex.ko.app.event_bus.CommonEvent
import info.raldevex.ko.app.event_bus.EventBus
import info.raldevex.ko.data.model.database.Profile
import info.raldevex.ko.data.model.rest.jkh.AcceptOfferRequest
import info.raldevex.ko.data.model.rest.jkh.JkhAddress
import info.raldevex.ko.data.model.rest.jkh.ProfileJkh
import info.raldevex.ko.domain.repository.jkh.IJkhRepository
import info.raldevex.ko.domain.repository.profile.IProfileRepository
import info.raldevex.ko.presentation.common.moxymvp.ABasePresenter
import info.raldevex.ko.presentation.jkh.connect_address.ConnectAddressActivity

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.launch

import moxy.InjectViewState
import moxy.presenterScope

import soft.eac.appmvptemplate.common.rx.SubRX

@InjectViewState
class RootJkhScreenPresenter @Inject constructor(
    private val repository: IJkhRepository,
    private val profileRepository: IProfileRepository,
    @Named("NAMED_SUBJECT_JKH_PROFILE") val subjectJkhProfile: PublishSubject<ProfileJkh>,
    @Named("NAMED_SUBJECT_FILTER_CONTENT_STATE") val subjectFilterState: PublishSubject<Boolean>
) : ABasePresenter<IRootJkhScreenView>() {

    var profileJkh: ProfileJkh? = null
    var chosenAddress: JkhAddress? = null
    var needConfirmAddress: Boolean = false
    var isShowedConfirmAddressScreen: Boolean = false

    override fun onFirstViewAttach() {
        // Every emitted profile, including those pushed by loadJkhProfile, replaces profileJkh and
        // triggers a new debt label request.
        subscriptionProfile = subjectJkhProfile.subscribe { jkhProfile ->
            profileJkh = jkhProfile
            updateDebtLabel()
        }
    }

    fun sendAccept() {
        // Once the terms are accepted, the profile is reloaded with needUpdate set to true.
        repository.acceptTerms(SubRX<Unit>().setComplete {
            loadJkhProfile(true)
        })
    }

    fun getProfile(): Profile? {
        return profileRepository.getProfileWithoutRest()
    }

    fun updateProfile(profile: Profile){
        profileRepository.updateProfileWithoutRest(null, profile)
    }

    fun onRefresh() {
        viewState.refresh(true)
        loadJkhProfile(true)
    }

    fun loadJkhProfile(needUpdate: Boolean = false) {
        viewState.refresh(true)
        repository.getJkhProfile(SubRX(
            onResponse = { profileJkh, error ->
                viewState.refresh(false)
                if (error == null && profileJkh != null) {
                    subjectJkhProfile.onNext(profileJkh)
                    this.profileJkh = profileJkh
                    subjectFilterState.onNext(true)
                    // Если нужно возвращать на экран подтверждения адреса
                    if (needConfirmAddress) {
                        // The confirm address screen is shown at most once per presenter. Later
                        // loads skip it until isShowedConfirmAddressScreen is reset.
                        if (isShowedConfirmAddressScreen) return@SubRX
                        // Скрываем экран подтверждения адреса, если он уже был показан
                        isShowedConfirmAddressScreen = true
                        // The screen is shown only if chosenAddress matches an address of the
                        // loaded profile by id. The flag above is already set even when nothing
                        // matches.
                        profileJkh.address?.find { it.addressId == chosenAddress?.addressId }?.also { address ->
                            chosenAddress = address
                            TmpStorage.confirmedAddress = address
                            viewState.showConfirmAddress(address)
                        }
                    }
                } else {
                    // A null profile with no error is still reported, through a substitute
                    // exception.
                    viewState.showToast(
                        errorProcessing(
                            error ?: IllegalStateException("Профиль пользователя не определен")
                        )
                    )
                }
            }
        ), needUpdate)
    }

    fun offerRejected() {
        onOfferClicked(false)
    }

    fun offerAccepted() {
        onOfferClicked(true)
    }

    private fun onOfferClicked(accept: Boolean) {
        // The choice is stored before the request and kept whatever its outcome. The request
        // result is not observed.
        ConnectAddressActivity.setOfferAccepted(accept)
        repository.acceptOffer(SubRX(), AcceptOfferRequest(if (accept) 1 else 0))
    }

    private var subscriptionDebt: Disposable? = null
    private fun updateDebtLabel() {
        presenterScope.launch {
            try {
                // This runs in presenterScope, so the request is tied to the presenter's lifetime.
                repository.suspendGetJkhDebtLabel().also { debtLabel ->
                    CommonEvent.JkhDebtLabelUpdate(
                        this::class.java.name,
                        debtLabel,
                        forSelf = true
                    ).also(EventBus::send)
                }
            } catch (e: Exception) {
                // Failures are only logged, and no label event is sent.
                e.printStackTrace()
            }
        }
    }

    private var subscriptionProfile: Disposable? = null
    override fun onDestroy() {
        super.onDestroy()
        subscriptionDebt?.dispose()
        subscriptionProfile?.dispose()
    }

}
