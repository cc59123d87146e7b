/*
 * Lets the user submit a rating. Pressing the rate button passes the current evaluation to the
 * listener and then hides this view if the rating is above 3, so a rating of 4 hides it while 3
 * keeps it on screen.
 */
package info.raldevex.ko.presentation.main.proposals.detail

import android.content.Context
import android.util.AttributeSet
import info.raldevex.ko.databinding.ProposalEvaluationViewBinding
import info.raldevex.ko.presentation.common.setVisibility
import soft.eac.appmvptemplate.views.ABaseView

class ProposalEvaluationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ABaseView<ProposalEvaluationViewBinding>(
    ProposalEvaluationViewBinding::class.java,
    context,
    attrs,
    defStyleAttr
) {

    private val binding get() = viewBinding

    fun setOnEvaluateListener(l: (evaluation: Int) -> Unit) {
        // Each call replaces the button's click listener, so only the most recently set lambda is
        // called.
        binding.btnRate.setOnClickListener {
            l(binding.evaluationView.evaluation)

            if (binding.evaluationView.evaluation > 3) {
                setVisibility(false)
            }
        }
    }
}
