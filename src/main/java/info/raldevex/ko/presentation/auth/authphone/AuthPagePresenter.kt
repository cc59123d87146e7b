/*
 * Runs phone-number authorization for the auth page. The presenter calls the repository inside its
 * coroutine scope and sends one of three results to the view state: the SMS-code screen, the
 * registration screen or an error toast. The view's wait(true) is set before the launch, and the
 * success, registration and toast branches each clear it.
 */
package info.raldevex.ko.presentation.auth.authphone

import info.raldevex.ko.domain.repository.auth.StartRepository
import info.raldevex.ko.domain.repository.common.exception.NewRepositoryException
import info.raldevex.ko.presentation.common.ErrorProcessor
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper

import javax.inject.Inject

import kotlinx.coroutines.launch

import moxy.InjectViewState
import moxy.presenterScope

import soft.eac.appmvptemplate.tools.ABasePresenter

@InjectViewState
class AuthPagePresenter @Inject constructor(
    private val repository: StartRepository
) :
    ABasePresenter<IAuthPageView>(){

    fun runAuthorization(phone: String) {
        viewState.wait(true)
        presenterScope.launch {
            try {
                StatHelper.logStat("Авторизация по номеру телефона (М)")
                // authAttempt returns the time value that is passed to the SMS screen as
                // smsExpired. If it throws, both calls below are skipped.
                val time = repository.authAttempt(phone)
                StatHelper.logStat("Авторизация. Отображение экрана для ввода кода (М)")
                viewState.showSmsFragment(phone, time)
                viewState.wait(false)
            }catch (t: Throwable){
                // Code "10": no user with this phone yet, go to registration
                if ((t is NewRepositoryException) && (t.error.code == "10")) {
                    viewState.showRegistrationFragment(phone)
                    viewState.wait(false)
                    return@launch
                }
                // The error is logged and shown only when retry returns false. The lambda handed
                // to retry reruns this whole method with the same phone.
                if(!retry(t) {runAuthorization(phone)}) {
                    val msg = ErrorProcessor.getMessage(t)
                    StatHelper.logStat("Авторизация по номеру телефона (М). Ошибка",
                        StatAttr().put("BE. Сообщение", msg))
                    viewState.wait(false)
                    viewState.toast(msg)
                }
            }
        }
    }

}
