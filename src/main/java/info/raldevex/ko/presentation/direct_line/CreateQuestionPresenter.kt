/*
 * Drives the create-question screen. It fills the view from the locally cached profile and can
 * save a new email by updating the profile remotely, sending the question only after that update
 * succeeds. An AtomicBoolean drops repeat sends while one is in flight. wait(true) and wait(false)
 * bracket the remote calls. The house GUID needed for a send comes from issueAddress, which starts
 * from the profile's town.
 */
package info.raldevex.ko.presentation.direct_line

import info.raldevex.ko.data.model.database.Profile
import info.raldevex.ko.data.model.rest.directLine.DirectLine
import info.raldevex.ko.data.model.rest.directLine.IssueAddress
import info.raldevex.ko.domain.profile.IProfileInteracting
import info.raldevex.ko.domain.repository.questions.QuestionRepository
import info.raldevex.ko.presentation.common.logStackTrace
import info.raldevex.ko.presentation.common.moxymvp.ABasePresenter
import info.raldevex.ko.stats.StatAttr
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import moxy.InjectViewState
import soft.eac.appmvptemplate.common.rx.SubRX

@InjectViewState
class CreateQuestionPresenter @Inject constructor(
    private val repository: QuestionRepository,
    private val profileInteracting: IProfileInteracting
) : ABasePresenter<ICreateQuestionView>() {
    private val isSendMessage = AtomicBoolean()

    /**
     * Read once at construction, without a network call, and then reused. When it is null,
     * saveMail returns before saving or sending.
     */
    val profile: Profile? = profileInteracting.getProfileWithoutRest()

    /**
     * Only reset to false here, after a successful profile update.
     */
    var isProfileHasNewValues = AtomicBoolean()

    var issueAddress: IssueAddress = IssueAddress(profile?.town)

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        profile?.let {
            viewState.initUserInfoFields(it)
        }
    }

    fun saveMail(
        directLine: DirectLine,
        mail: String,
        message: String,
        houseGuid: String
    ) {
        profileInteracting.getProfileWithoutRest()?.email = mail
        // With no profile at construction, the mail is neither saved remotely nor is the question
        // sent.
        if (profile == null) return
        profile.email = mail

        // Chaining the send on the update means a failed update shows an error and nothing is
        // sent.
        updateProfile {
            sendQuestion(directLine, message, houseGuid)
        }
    }

    fun sendQuestion(
        directLine: DirectLine,
        message: String,
        houseGuid: String
    ) {
        // The flag is cleared in the callback on both success and error, so a failed send can be
        // retried.
        if (isSendMessage.get())
            return

        isSendMessage.set(true)
        viewState.wait(true)
        repository.sendQuestion(
            SubRX { baseObject, throwable ->
                viewState.wait(false)
                isSendMessage.set(false)
                baseObject?.let {
                    viewState.onSuccess(it)
                }
                val attr = StatAttr()
                attr.put("ID линии", directLine.id)

                throwable?.let {
                    throwable.logStackTrace()
                    viewState.onError(throwable.localizedMessage ?: "Что-то пошло не так")
                    attr.put("BE. Сообщение", throwable.localizedMessage)
                }

            },
            directLine.id,
            message,
            houseGuid
        )
    }

    fun updateProfile(onSuccess: () -> Unit) {
        profileInteracting.updateProfile(SubRX { updatedProfile, error ->
            viewState.wait(true)
            if (updatedProfile != null) {
                viewState.wait(false)
                isProfileHasNewValues.set(false)
                onSuccess()
            }
            // The error path clears the wait indicator, reports the message, or a fixed fallback
            // text, and logs the stack trace.
            if (error != null) {
                viewState.wait(false)
                viewState.onError(error.localizedMessage ?: "Что-то пошло не так")
                error.logStackTrace()
            }
        }, profile)
    }

    /**
     * If no house is chosen, this reports an incomplete address to the view and still returns an
     * empty GUID.
     */
    fun getHouseGuid(): String =
        issueAddress.house?.guid.apply { if (this == null) viewState.onError("Адрес проблемы указан не полностью") }
            .orEmpty()

    /**
     * Reads the profile afresh, so a missing profile also counts as having no email.
     */
    fun isProfileHasNoEmail(): Boolean = profileInteracting.getProfileWithoutRest()?.email.isNullOrEmpty()

    fun getActualPhone(): String? = profileInteracting.getProfileWithoutRest()?.phone
}
