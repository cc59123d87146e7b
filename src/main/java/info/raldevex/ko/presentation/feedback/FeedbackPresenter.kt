/*
 * Drives a feedback screen in one of two modes chosen by target: rating the app, or explaining a
 * negative answer from the administration about a proposal. The view reports text edits and
 * variant picks through onTextChanged and onVariantChanged, which update the chosen-variant fields
 * and toggle the send button. sendFeedBack then shows the loader and routes the message to the
 * profile or the proposal repository. Both send paths hide the loader in their callback, then show
 * either an error or success. For the admin mode, set target, proposalId and the variant before
 * sending.
 */
package info.raldevex.ko.presentation.feedback

import info.raldevex.ko.data.model.rest.BaseResponse
import info.raldevex.ko.domain.repository.profile.IProfileRepository
import info.raldevex.ko.domain.repository.proposals.IProposalRepository
import info.raldevex.ko.presentation.common.ABasePresenter
import info.raldevex.ko.presentation.main.BaseRouter
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper
import javax.inject.Inject
import soft.eac.appmvptemplate.common.rx.SubRX

class FeedbackPresenter @Inject constructor(
    private val profileRepository: IProfileRepository,
    private val proposalRepository: IProposalRepository
) : ABasePresenter<IFeedbackView, BaseRouter>() {

    var target = "TARGET_RATE_APP"
    var proposalId = 0L

    var chosenVariant = ""
    var chosenVariantString = ""

    fun sendFeedBack(message: String, params: MutableMap<String, String>) {
        view.showLoader(true)
        // Any target other than the app-rating value takes the admin path, not only the admin
        // value itself.
        when (target == "TARGET_RATE_APP") {
            true -> sendRateAppFeedBack(message, params)
            else -> sendRateAnswerAdminsFeedBack(message, params)
        }
    }

    //region Send feedback

    private fun sendRateAppFeedBack(message: String, params: MutableMap<String, String>) {
        profileRepository.sendFeedBack(SubRX { _, e ->
            view.showLoader(false)

            //Check on error
            e?.let {
                view.showError("Не удалось передать сообщение")
                return@SubRX
            }

            //Success
            view.onSuccess()
        }, message, params)
    }

    private fun sendRateAnswerAdminsFeedBack(message: String, params: MutableMap<String, String>) {
        // params is changed in place, so the caller's map loses "target" and gains "message" and
        // "variant".
        params.remove("target")

        // With variant text "Too slow" and message "late", this gives "Too slow. late"; an empty
        // message leaves "Too slow. ".
        params["message"] = "$chosenVariantString. $message"
        params["variant"] = chosenVariant

        //Logstat
        StatHelper.logStat(
            "Указал причину отрицательного решения сообщения",
            StatAttr().put("ID сообщения", proposalId)
        )

        proposalRepository.sendRatingForResponseOfAdministration(SubRX<BaseResponse> { _, e ->
            view.showLoader(false)

            //Check on error
            e?.let {
                view.showError("Не удалось передать сообщение")
                return@SubRX
            }

            //Success
            view.onSuccess()
        }, proposalId, params)
    }


    //endregion

    //region View actions

    fun onTextChanged(text: String) {
        // && binds before ||, so in app mode the text must be non-empty; in admin mode only a
        // chosen variant counts and the text is ignored.
        view?.setEnabledSendBtn(text.isNotEmpty() && target == "TARGET_RATE_APP" || chosenVariant.isNotEmpty() && target == "TARGET_RATE_ANSWER_OF_ADMIN")
    }

    fun onVariantChanged(variant: String, variantString: String) {
        chosenVariant = variant
        chosenVariantString = variantString
        view?.setEnabledSendBtn(true)
    }

    //endregion
}
