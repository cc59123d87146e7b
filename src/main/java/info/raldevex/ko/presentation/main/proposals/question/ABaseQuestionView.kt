/*
 * Base view for proposal questions that turns a QuestionOrganization into a status caption and a
 * tint color resource. Subclasses call initStatus, then read status and colorTintStatus to render.
 */
package info.raldevex.ko.presentation.main.proposals.question

import androidx.viewbinding.ViewBinding
import android.content.Context
import android.util.AttributeSet

import info.raldevex.ko.R
import info.raldevex.ko.data.model.rest.proposals.QuestionOrganization
import info.raldevex.ko.utils.DateFormatter

import soft.eac.appmvptemplate.views.ABaseView

abstract class ABaseQuestionView @JvmOverloads constructor(
    viewBinding: Class<*>,
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ABaseView<ViewBinding>(viewBinding, context, attrs, defStyleAttr) {

    var colorTintStatus = R.color.proposal_status_color_under_consideration

    var status = ""

    fun initStatus(item: QuestionOrganization) {
        // Ids other than 1, 2 or 3 keep this plain date and leave colorTintStatus at its previous
        // value, so a reused view can carry a stale tint.
        var date = DateFormatter.dateFormatToString(item.updatedAt, "d MMM")

        when (item.status.id) {
            1 -> {
                // Ids 1 and 2 put the literal "с" before the day in the pattern.
                date = DateFormatter.dateFormatToString(item.updatedAt, "с d MMM")
                colorTintStatus = R.color.proposal_status_color_under_consideration
            }
            2 -> {
                date = DateFormatter.dateFormatToString(item.updatedAt, "с d MMM")
                colorTintStatus = R.color.proposal_status_color_accepted
            }
            3 -> {
                date = DateFormatter.dateFormatToString(item.updatedAt, "d MMM")
                colorTintStatus = R.color.proposal_status_color_decided
            }
        }

        status = "${item.status.title} $date"
    }
}
