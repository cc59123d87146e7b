/*
 * Coordinates the bug report. It reads the email from the locally held profile, optionally updates
 * the profile with a new address before sending, and submits the message through
 * IBugReportRepository. Results reach IBugReportView as loader toggles, error text or onSuccess.
 * Send attempts and failures are logged through StatHelper.
 */
package info.raldevex.ko.presentation.bugreport

import info.raldevex.ko.data.model.database.Profile
import info.raldevex.ko.domain.profile.IProfileInteracting
import info.raldevex.ko.domain.repository.bugreport.IBugReportRepository
import info.raldevex.ko.presentation.common.ABasePresenter
import info.raldevex.ko.presentation.common.ErrorProcessor
import info.raldevex.ko.presentation.common.logStackTrace
import info.raldevex.ko.presentation.main.BaseRouter
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper
import javax.inject.Inject
import soft.eac.appmvptemplate.common.rx.SubRX

class BugReportPresenter @Inject constructor(
    val repository: IBugReportRepository,
    private val profileInteracting: IProfileInteracting
) : ABasePresenter<IBugReportView, BaseRouter>() {

    fun getMail(): String? = profileInteracting.getProfileWithoutRest()?.email

    fun saveMail(message: String, mail: String) {
        profileInteracting.getProfileWithoutRest()?.email = mail
        profileInteracting.getProfileWithoutRest()?.also { profile ->
            profile.email = mail
            // The callback gets either a result t or an error e; a non-null profile result chains
            // straight into onSendReportClicked, so the report goes out only after the update.
            val saveProfileRX = SubRX<Profile> { t, e ->
                view.showLoader(true)
                t?.also {
                    view.showLoader(false)
                    onSendReportClicked(message)
                }
                e?.also {
                    view.showLoader(false)
                    view.showError(it.message ?: "Неизвестная ошибка")
                    logStackTrace(it)
                }
            }
            profileInteracting.updateProfile(saveProfileRX, profile)
        }
    }

    fun onSendReportClicked(message: String) {
        view.showLoader(true)

        StatHelper.logStat("ОС. Отправка сообщения (М)")
        // Only the error argument is checked. Any non-null error shows a fixed message and logs
        // the text from ErrorProcessor; otherwise the view gets onSuccess.
        repository.sendReport(SubRX { _, e ->
            view.showLoader(false)
            if (e != null) {
                view.showError("Не удалось передать сообщение")
                StatHelper.logStat(
                    "ОС. Отправка сообщения. Ошибка (М)",
                    StatAttr().put(
                        "BE. Сообщение",
                        ErrorProcessor.getMessage(e)
                    )
                )
            } else {
                view.onSuccess()
            }
        }, message)
    }
}
