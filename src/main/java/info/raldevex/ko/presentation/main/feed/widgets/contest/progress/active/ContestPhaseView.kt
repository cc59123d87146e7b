/*
 * Header of a contest phase with two text fields. Each setter stores the value and writes it
 * straight to its TextView, so assigning null clears the shown text.
 */
package info.raldevex.ko.presentation.main.feed.widgets.contest.progress.active

import android.content.Context
import android.util.AttributeSet

import info.raldevex.ko.databinding.ContestPhaseViewBinding

import soft.eac.appmvptemplate.views.ABaseView

class ContestPhaseView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): ABaseView<ContestPhaseViewBinding>(ContestPhaseViewBinding::class.java, context, attrs, defStyleAttr) {

    private val binding: ContestPhaseViewBinding
        get() = viewBinding

    var period: String? = null
        set(value) {
            field = value
            binding.tvPeriod.text = field
        }

    var title: String? = null
        set(value) {
            field = value
            binding.tvTitle.text = field
        }

}
