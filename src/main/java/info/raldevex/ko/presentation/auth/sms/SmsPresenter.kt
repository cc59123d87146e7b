/*
 * Drives the SMS-code screen: confirming a phone for sign-in or registration, requesting a new
 * code, and finishing a phone-number change. Each action first puts the view into its waiting
 * state. It then runs the call in a presenterScope coroutine or, for the phone change, through an
 * Rx callback from profileInteracting. A failure goes to the inherited retry along with a lambda
 * that repeats the same call, and only when retry returns false does the presenter show the error
 * text and end the wait. A successful sign-in or registration opens MainActivity instead of ending
 * the wait.
 */
package info.raldevex.ko.presentation.auth.sms

import info.raldevex.ko.app.TmpStorage
import info.raldevex.ko.data.model.database.Profile
import info.raldevex.ko.domain.profile.IProfileInteracting
import info.raldevex.ko.domain.repository.auth.StartRepository
import info.raldevex.ko.presentation.common.ErrorProcessor
import info.raldevex.ko.presentation.main.MainActivity
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper

import javax.inject.Inject

import kotlinx.coroutines.launch

import moxy.InjectViewState
import moxy.presenterScope

import soft.eac.appmvptemplate.common.rx.SubRX
import soft.eac.appmvptemplate.tools.ABasePresenter

@InjectViewState
class SmsPresenter @Inject constructor(
    private val startRepository: StartRepository,
    private val profileInteracting: IProfileInteracting
) : ABasePresenter<ISmsView>() {

    fun verifyPhone(phone: String, code: String) {
        viewState.wait(true)
        presenterScope.launch {
            try {
                StatHelper.logStat("Попытка подтверждения номера телефона (авторизация) (М)")
                startRepository.verifyPhone(phone, code)
                StatHelper.logStat("Завершение авторизации (М)")
                MainActivity.show()
            } catch (e: Throwable) {
                if (!retry(e) { verifyPhone(phone, code) }) {
                    viewState.toast(ErrorProcessor.getMessage(e))
                    viewState.wait(false)
                }
            }
        }
    }

    fun finishRegistration(phone: String, code: String){
        viewState.wait(true)
        presenterScope.launch {
            val referralId = TmpStorage.referralId
            // A stored referral id of 0 counts as none: 42 becomes "42", which is sent to the
            // repository and added to the stat attributes, while 0 becomes null and neither
            // happens.
            val refId = if (referralId != 0) referralId.toString() else null
            try {
                StatHelper.logStat(
                    "Попытка подтверждение номера телефона (регистрация) (М)"
                )
                startRepository.finishRegistration(phone, code, refId)
                val attr = StatAttr()
                if (refId != null) {
                    attr.put("ID реферера", refId)
                }
                StatHelper.logStat(
                    "Завершение регистрации (М)", attr
                )
                MainActivity.show()
            } catch (e: Throwable){
                if (!retry(e) { finishRegistration(phone, code) }) {
                    val msg = ErrorProcessor.getMessage(e)
                    viewState.toast(msg)
                    StatHelper.logStat(
                        "Попытка подтверждения номера телефона (регистрация). Ошибка (М)",
                        StatAttr().put("BE. Сообщение", msg)
                    )
                    viewState.wait(false)
                }
            }
        }

    }

    fun resendCode(phone: String) {
        viewState.wait(true)
        presenterScope.launch {
            try {
                StatHelper.logStat(
                    "Подтверждение номера телефона. Отправить код еще раз (М)"
                )
                // The result of a fresh auth attempt goes to initSmsExpired, and waiting ends only
                // after the view has received it.
                viewState.initSmsExpired(startRepository.authAttempt(phone))
                viewState.wait(false)
            } catch (e: Throwable) {
                if (!retry(e) { resendCode(phone) }) {
                    viewState.toast(ErrorProcessor.getMessage(e))
                    viewState.wait(false)
                    // Unlike the other actions, a failed resend also leaves this screen by popping
                    // the back stack.
                    viewState.popBackStack()
                }
            }
        }
    }

    fun onAcceptChangePhone(code: String) {
        viewState.wait(true)
        profileInteracting.changePhoneFinish(SubRX<Profile> { profile, throwable ->
            if (throwable != null && !retry(throwable) { onAcceptChangePhone(code) }) {
                viewState.toast(ErrorProcessor.getMessage(throwable))
                viewState.wait(false)
            }
            if (profile != null){
                viewState.wait(false)
                viewState.toast("Номер изменен успешно")
                if (TmpStorage.isStartForResult){
                    // The flag is cleared before finishing, so a later phone change shows the
                    // profile instead unless the flag is set again.
                    TmpStorage.isStartForResult = false
                    viewState.finishProfileActivity()
                }  else viewState.showProfile()
            }
        }, code)
    }
}
