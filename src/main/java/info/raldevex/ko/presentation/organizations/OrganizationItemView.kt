/*
 * Renders one organization as a card and forwards taps to callbacks supplied in `bind`. The click
 * listeners are attached once in `init` and read the mutable organization and callback fields at
 * click time, so each tap reaches whatever the latest `bind` stored. Before any `bind`, taps do
 * nothing because the organization is null. `bind` fills the text fields (hiding empty ones), then
 * sets the status colour, rating, action state and emblem.
 */
package info.raldevex.ko.presentation.organizations

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import info.raldevex.ko.R
import info.raldevex.ko.data.model.rest.organizations.Organization
import info.raldevex.ko.databinding.ItemOrganizationCardViewBinding
import soft.eac.appmvptemplate.common.visible
import soft.eac.appmvptemplate.views.ABaseView

class OrganizationItemView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
): ABaseView<ItemOrganizationCardViewBinding>(
  ItemOrganizationCardViewBinding::class.java,
  context, attrs, defStyleAttr) {

  private var organization: Organization? = null
  /**
   * The no-op defaults keep the callback fields non-null before the first `bind`.
   */
  private var onSelected: (Organization) -> Unit = {}
  private var onQuestion: (Organization) -> Unit = {}
  private var onLike: (Organization, Boolean) -> Unit = {_,_ ->}

  private val binding: ItemOrganizationCardViewBinding
    get() = viewBinding

  init {
    binding.cvRoot.setOnClickListener { organization?.let { onSelected(it) } }
    binding.flAction.setOnClickListener { organization?.let { onQuestion(it) } }
    // A like tap always passes true to `onLike`.
    binding.lvLike.setOnClickListener { organization?.let { onLike(it, true) } }
  }

  fun bind(organization: Organization,
           onSelected: (Organization) -> Unit,
           onQuestion: (Organization) -> Unit,
           onLike: (Organization, Boolean) -> Unit) {
    this.organization = organization
    this.onSelected = onSelected
    this.onQuestion = onQuestion
    this.onLike = onLike

    // Only an explicit false hides the message block. A null `showStatus` counts as visible,
    // because null != false is true.
    binding.llErrorMessage.visible(organization.showStatus != false)

    setText(binding.tvTitle, organization.title)

    setText(binding.tvDescription, organization.authority)

    setText(binding.tvAddress, organization.address)

    // A missing status becomes an empty string, which `setText` hides.
    setText(binding.tvStatusConnection, organization.status?.title ?: "")

    showLikeState()

    // An online status resolves to the decided colour. An offline or missing status resolves to
    // the refused colour. The same id then tints both the text and the icon.
    val statusColorId = organization?.status?.run {
      if(this.isOnline()) R.color.proposal_status_color_decided
      else R.color.proposal_status_color_refused
    }
      ?: run { R.color.proposal_status_color_refused }
    binding.tvStatusConnection.setTextColor(
      ContextCompat.getColor(context, statusColorId)
    )
    binding.ivStatusConnection.imageTintList = ColorStateList.valueOf(
      ContextCompat.getColor(context, statusColorId)
    )

    // A missing rating shows as 0.0.
    binding.evEvaluation.evaluation = organization.rating?.value ?: 0.0f

    binding.flAction.isEnabled = organization.isEnableQuestion()

    val imageUrl = organization.getEmblem()
    // With an empty emblem URL the image view is hidden and no Glide load is started.
    visible(binding.ivEmblem, imageUrl.isNotEmpty())
    if(imageUrl.isNotEmpty())
      Glide.with(context).load(imageUrl).into(binding.ivEmblem)
  }

  /**
   * Sets the like indicator from the currently bound organization's likes. A null organization or
   * null likes shows it inactive.
   */
  fun showLikeState() {
    (organization?.likes).run { binding.lvLike.setActive(
      this?.hasLike() ?: false )
      }
  }

  private fun setText(view: TextView, text: String?) {
    view.text = text
    // Null or empty text hides the view, and any other text shows it again, so each `bind` resets
    // the visibility of every text field it sets.
    visible(view, !text.isNullOrEmpty())
  }

}
