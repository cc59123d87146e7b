/*
 * Shows a card in the petition detail list whose content follows the petition's user-list status:
 * a spinner while Loading, a tappable "show all" row while Showing, and no card at all while
 * Hidden. bind stores the petition, wires the tap, tints the spinner, applies the status and sets
 * the card margins. setupView can be called again on its own after userListStatus changes.
 */
package info.raldevex.ko.presentation.main.feed.widgets.petitions.detail

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import info.raldevex.ko.R
import info.raldevex.ko.data.model.database.AnswerStatus
import info.raldevex.ko.databinding.PetitionUsersLoadItemViewBinding
import info.raldevex.ko.presentation.common.dpToPx
import info.raldevex.ko.presentation.common.setVisibility
import info.raldevex.ko.presentation.main.feed.widgets.petitions.PetitionsWidgetModel

import soft.eac.appmvptemplate.views.ABaseView

class LoadUsersView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ABaseView<PetitionUsersLoadItemViewBinding>(PetitionUsersLoadItemViewBinding::class.java,context, attrs, defStyleAttr) {

    var petition: PetitionsWidgetModel? = null

    private val binding: PetitionUsersLoadItemViewBinding
        get() = viewBinding

    fun bind(petition: PetitionsWidgetModel, isLastItem: Boolean, onShowAllUsersClicked: () -> Unit) {
        this.petition = petition
        // The callback is replaced on every bind, so a recycled view never keeps the previous
        // petition's handler.
        binding.llShowAnswers.setOnClickListener {
            onShowAllUsersClicked()
        }
        // The spinner is tinted with the accent text colour in SRC_IN mode, which keeps the
        // drawable's shape and swaps its colour.
        val progressDrawable = binding.pbLoader.indeterminateDrawable
        progressDrawable?.setColorFilter(
            ContextCompat.getColor(context, R.color.accent_text_color),
            PorterDuff.Mode.SRC_IN
        )
        setupView()
        (binding.cvContent.layoutParams as ViewGroup.MarginLayoutParams?)?.let { params ->
            params.setMargins(
                dpToPx(16),
                dpToPx(-8),
                dpToPx(16),
                dpToPx(if (isLastItem) 8 else -8)
            )
        }
    }

    /**
     * With a null petition, both equality checks are false and the inequality check is true, so
     * the card stays visible but empty.
     */
    fun setupView() {
        setVisibility(binding.loaderAnswersView, petition?.userListStatus == AnswerStatus.Loading)
        setVisibility(binding.llShowAnswers, petition?.userListStatus == AnswerStatus.Showing)
        setVisibility(binding.cvContent, petition?.userListStatus != AnswerStatus.Hidden)
    }
}
