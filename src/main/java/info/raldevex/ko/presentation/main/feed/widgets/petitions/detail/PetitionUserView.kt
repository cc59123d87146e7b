/*
 * Renders one petition supporter row. bind fills in the name and avatar and sets the card's
 * margins, and the last user in the list gets a different bottom margin.
 */
package info.raldevex.ko.presentation.main.feed.widgets.petitions.detail

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

import com.bumptech.glide.Glide

import info.raldevex.ko.R
import info.raldevex.ko.databinding.PetitionUserItemViewBinding
import info.raldevex.ko.presentation.common.dpToPx
import info.raldevex.ko.presentation.main.feed.widgets.petitions.User

import soft.eac.appmvptemplate.views.ABaseView

class PetitionUserView : ABaseView<PetitionUserItemViewBinding> {

    private val binding = viewBinding

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        PetitionUserItemViewBinding::class.java, context, attrs, defStyleAttr
    )

    //region UI
    fun bind(user: User, isLastUser: Boolean) {
        // Shows the last name, then the first name, joined by a space. When the other is null or
        // empty, either one shows alone, and when both are, the text is an empty string.
        binding.tvCommentatorName.text = when {
            !user.lastName.isNullOrEmpty() && !user.firstName.isNullOrEmpty() -> {
                user.lastName + " " + user.firstName
            }
            !user.lastName.isNullOrEmpty() && user.firstName.isNullOrEmpty() -> user.lastName
            (user.lastName.isNullOrEmpty()) && !user.firstName.isNullOrEmpty() -> user.firstName
            else -> ""
        }

        // The placeholder is set first so a view bound earlier does not keep an old avatar when
        // this user has none; Glide also falls back to it on error.
        binding.commentatorAvatar.setImageResource(R.drawable.ic_comment_user_avatar_placeholder)
        user.avatar?.let {
            Glide.with(context).load(it).placeholder(R.drawable.ic_comment_user_avatar_placeholder)
                .error(R.drawable.ic_comment_user_avatar_placeholder)
                .into(binding.commentatorAvatar)
        }

        (binding.cvContent.layoutParams as ViewGroup.MarginLayoutParams?)?.let {
            // The top margin of -8dp pulls the card up over the one before it. The bottom margin
            // is also -8dp except for the last user, which gets 8dp, so bind(user, true) gives
            // margins of 16, -8, 16 and 8 dp.
            it.setMargins(dpToPx(16), dpToPx(-8), dpToPx(16), dpToPx(if (isLastUser) 8 else -8))
        }
    }
    //endregion
}
