/*
 * Drives a phone-based sign-in and sign-up flow across four screens, tracked by the State enum.
 * Authorization asks StartRepository for a code and verifyPhone confirms it. A repository error
 * with code "10" switches to registration, which builds a Profile, sends it with startRegistration
 * and is confirmed by finishRegistration. Both confirmations end by calling MainActivity.show.
 * Each request runs in presenterScope, toggles the view's wait indicator and logs stat events,
 * while failures go through retry or become a toast.
 */
package info.raldevex.ko.presentation.auth

import info.raldevex.ko.app.App
import info.raldevex.ko.app.TmpStorage
import info.raldevex.ko.data.model.database.Profile
import info.raldevex.ko.data.model.rest.Town
import info.raldevex.ko.domain.repository.auth.StartRepository
import info.raldevex.ko.domain.repository.common.exception.NewRepositoryException
import info.raldevex.ko.domain.repository.mix.IMixRepository
import info.raldevex.ko.presentation.common.ErrorProcessor
import info.raldevex.ko.presentation.main.MainActivity
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper

import javax.inject.Inject

import kotlinx.coroutines.launch

import moxy.InjectViewState
import moxy.presenterScope

import soft.eac.appmvptemplate.tools.ABasePresenter

@InjectViewState
class RegAuthPresenter @Inject constructor(
    private val repo: StartRepository,
    private val mixRepo: IMixRepository
) : ABasePresenter<IRegAuthView>() {

    /**
     * The four steps of the flow; AUTH_CODE and REG_CODE are the code-entry screens reached only
     * after a successful request.
     */
    enum class State { AUTH, AUTH_CODE, REG, REG_CODE }

    /**
     * Cache of the list built by loadTowns, with the stub first; it stays null until the first
     * successful load and is never cleared here.
     */
    private var towns: List<Town>? = null

    /**
     * Current step, starting at AUTH; only the to* methods below change it, each together with the
     * matching view command.
     */
    private var state: State = State.AUTH

    fun state(): State = state

    override fun onFirstViewAttach() {
        // Image loading starts at once, while the switch to the auth screen is handed to App.post
        // with 1000 instead of being run directly.
        loadImages()
        App.post(1000) {
            toAuth()
        }
    }

    fun runAuthorization(phone: String) {
        viewState.wait(true)

        presenterScope.launch {
            try {
                StatHelper.logStat("Авторизация по номеру телефона (М)")
                // The value returned by authAttempt is passed on as the SMS expiry for the code
                // screen.
                val expired = repo.authAttempt(phone)

                StatHelper.logStat("Авторизация. Отображение экрана для ввода кода (М)")
                toAuthCode(phone, expired)

                viewState.wait(false)
            } catch (e: Throwable) {
                // A NewRepositoryException whose error code is "10" is not shown as an error;
                // instead the phone is carried over to the registration screen.
                if (e is NewRepositoryException && e.error.code == "10") {
                    toReg(phone)
                    viewState.wait(false)
                } else if (!retry(e) { runAuthorization(phone) }) {
                    val msg = ErrorProcessor.getMessage(e)
                    StatHelper.logStat("Авторизация по номеру телефона (М). Ошибка", StatAttr().put("BE. Сообщение", msg))

                    viewState.wait(false)
                    viewState.toast(msg)
                }
            }
        }
    }

    fun verifyPhone(phone: String, code: String) {
        viewState.wait(true)

        presenterScope.launch {
            try {
                StatHelper.logStat("Попытка подтверждения номера телефона (авторизация) (М)")
                repo.verifyPhone(phone, code)
                StatHelper.logStat("Завершение авторизации (М)")
                // On success the wait indicator is left on, since the flow moves on to
                // MainActivity.
                MainActivity.show()
            } catch (e: Throwable) {
                if (!retry(e) { verifyPhone(phone, code) }) {
                    viewState.toast(ErrorProcessor.getMessage(e))
                    viewState.wait(false)
                }
            }
        }
    }

    fun loadTowns(block: ((list: List<Town>) -> Unit)? = null) {
        // With a cached list the callback runs synchronously and no request is made.
        towns?.also {
            block?.invoke(it)
            return
        }

        presenterScope.launch {
            try {
                val loaded = mixRepo.towns()
                // The stub town goes first, before the loaded ones
                val list = mutableListOf(Town.stub())
                // Null entries from the repository are dropped, so a response of [A, null, B]
                // becomes [stub, A, B].
                list.addAll(loaded.filterNotNull())

                towns = list
                block?.invoke(list)
            } catch (e: Throwable) {
                // Failures show no message here; what happens next rests on retry.
                retry(e) { loadTowns() }
            }
        }
    }

    private fun loadImages() {
        presenterScope.launch {
            try {
                val images = repo.onImages()
                viewState.setImages(images)
            } catch (e: Throwable) {
                retry(e) { loadImages() }
            }
        }
    }

    fun runRegistration(phone: String, name: String, surname: String, town: Town?) {
        Profile().apply {
            this.phone = phone
            this.firstName = name
            this.lastName = surname
            this.isTrialMode = TmpStorage.isTrialProfile

            // Checked before any wait indicator or request: a non-trial profile needs a town,
            // while a trial profile may keep it null.
            if (!TmpStorage.isTrialProfile && town == null) {
                throw IllegalStateException("Town undefined")
            }
            this.town = town

            // Inside apply, this is the new Profile, so the call goes to the overload that takes a
            // Profile.
            runRegistration(this)
        }
    }

    fun runRegistration(profile: Profile) {
        StatHelper.logStat("Попытка регистрации (М)")
        viewState.wait(true)

        presenterScope.launch {
            try {
                // Unlike the other requests this one has no retry; any failure is logged, printed
                // and shown as a toast.
                val expired = repo.startRegistration(profile)

                StatHelper.logStat("Регистрация. Отображение экрана для ввода кода (М)")
                toRegCode(profile, expired)
            } catch (e: Throwable) {
                val msg = ErrorProcessor.getMessage(e)
                StatHelper.logStat("Попытка регистрации. Ошибка (М)",
                    StatAttr("BE. Сообщение" to msg))

                e.printStackTrace()
                viewState.toast(msg)
            }

            // Runs after both success and failure, so the wait indicator is always cleared here.
            viewState.wait(false)
        }
    }

    fun finishRegistration(phone: String, code: String) {
        viewState.wait(true)

        presenterScope.launch {
            val referId = TmpStorage.referralId
            // A referral id of 0 counts as none and becomes null, so no referrer is sent and the
            // stat attribute is left out; an id of 42 would be sent as "42".
            val referIdStr = if (referId != 0) referId.toString() else null

            try {
                StatHelper.logStat("Попытка подтверждение номера телефона (регистрация) (М)")
                repo.finishRegistration(phone, code, referIdStr)

                val stat = StatAttr()
                referIdStr?.also { stat.put("ID реферера", it) }
                StatHelper.logStat("Завершение регистрации (М)", stat)

                MainActivity.show()
            } catch (e: Throwable) {
                if (!retry(e) { finishRegistration(phone, code) }) {
                    val msg = ErrorProcessor.getMessage(e)
                    viewState.toast(msg)

                    StatHelper.logStat("Попытка подтверждения номера телефона (регистрация). Ошибка (М)",
                        StatAttr().put("BE. Сообщение", msg))
                    viewState.wait(false)
                }
            }
        }
    }

    fun toAuth() {
        state = State.AUTH
        viewState.toAuth()
    }

    private fun toAuthCode(phone: String, smsExpired: Long) {
        state = State.AUTH_CODE
        viewState.toAuthCode(phone, smsExpired)
    }

    fun toReg(phone: String) {
        state = State.REG
        viewState.toReg(phone)
        // Entering registration also starts the town load, which returns at once if towns is
        // already cached.
        loadTowns()
    }

    private fun toRegCode(profile: Profile, smsExpired: Long) {
        state = State.REG_CODE
        viewState.toRegCode(profile, smsExpired)
    }

}
