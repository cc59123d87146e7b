/*
 * Drives the registration screen: on the first view attach it loads the town list, and on a
 * registration request it builds a Profile, records trial mode in TmpStorage and asks
 * startRepository to start registration. Both network calls run in presenterScope, so they are
 * tied to the presenter's lifetime. A successful registration opens the SMS step with the phone
 * and the returned id. A failure is turned into a message by ErrorProcessor, logged as a stat and
 * shown as a toast.
 */
package info.raldevex.ko.presentation.auth.registration

import info.raldevex.ko.app.TmpStorage
import info.raldevex.ko.data.model.database.Profile
import info.raldevex.ko.data.model.database.TrialInfo
import info.raldevex.ko.data.model.rest.Town
import info.raldevex.ko.domain.repository.auth.StartRepository
import info.raldevex.ko.domain.repository.mix.IMixRepository
import info.raldevex.ko.presentation.common.ErrorProcessor
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper

import javax.inject.Inject

import kotlinx.coroutines.launch

import moxy.presenterScope

import soft.eac.appmvptemplate.tools.ABasePresenter

class RegistrationPagePresenter @Inject constructor(
    private val startRepository: StartRepository,
    private val mixRepository: IMixRepository
) : ABasePresenter<IRegistrationView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Runs once per presenter, not on every re-attach of a view.
        loadTowns()
    }

    private fun loadTowns() {
        presenterScope.launch {
            try {
                // The stub town always comes first in the list
                viewState.towns(mutableListOf(Town.stub()).apply {
                    // Null entries from the repository are dropped, so for example [A, null, B]
                    // becomes [stub, A, B].
                    addAll(mixRepository.towns().filterNotNull())
                })
            } catch (e: Throwable) {
                // Any failure hands the base presenter's retry a callback that restarts the whole
                // load.
                retry(e) { loadTowns() }
            }
        }
    }

    fun onRegistration(name: String, surname: String, phone: String,
                        email: String?, town: Town?, socialType: String?, socialToken: String?,
                        trialInfo: TrialInfo?) {
        TmpStorage.isTrialProfile = trialInfo != null
        val profile = Profile(
            firstName = name,
            lastName = surname,
            phone = phone,
            email = email,
            socialType = socialType,
            socialToken = socialToken
        )
        profile.trialInfo = trialInfo
        profile.isTrialMode = TmpStorage.isTrialProfile
        // Trial registrations may omit the town. Any other call without one throws here, to the
        // caller, after TmpStorage is set but before the stat, the wait indicator or the network
        // call.
        if (!TmpStorage.isTrialProfile && town == null) {
            throw IllegalStateException("Town undefined")
        }
        profile.town = town
        StatHelper.logStat("Попытка регистрации (М)")
        viewState.wait(true)
        presenterScope.launch {
            try {
                val id = startRepository.startRegistration(profile)
                StatHelper.logStat("Регистрация. Отображение экрана для ввода кода (М)")
                viewState.showSmsFragment(phone, id)
            } catch (e: Throwable) {
                val message = ErrorProcessor.getMessage(e)
                StatHelper.logStat(
                    "Попытка регистрации. Ошибка (М)",
                    StatAttr("BE. Сообщение" to message)
                )
                e.printStackTrace()
                viewState.toast(message)
            }
            // Reached after both branches because the catch takes every Throwable, so the
            // indicator turned on before the launch is cleared on success and on failure.
            viewState.wait(false)
        }
    }
}
