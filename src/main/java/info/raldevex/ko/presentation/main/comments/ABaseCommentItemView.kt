/*
 * Renders one comment as a card-style list item: its text, date, attachments, like and dislike
 * counters, a popup menu, and an expandable list of answers. The child views are looked up by id
 * when the view is built. Views typed nullable may be absent from a subclass's layout, so every
 * use of them is null-safe. The full bind stores the comment and the callbacks first, because the
 * click listeners, setupAnswers, setAnswers and the like-state methods all read them back through
 * comment(). The other show and change methods can then be called on their own to refresh one part
 * after the comment's state changes.
 */
package info.raldevex.ko.presentation.main.comments

import androidx.viewbinding.ViewBinding
import android.content.Context
import android.graphics.PorterDuff
import android.text.util.Linkify
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.util.LinkifyCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import info.raldevex.ko.R
import info.raldevex.ko.data.model.database.AnswerStatus
import info.raldevex.ko.data.model.database.Comment
import info.raldevex.ko.data.model.rest.LikeStatus
import info.raldevex.ko.presentation.common.EntityDetailItem
import info.raldevex.ko.presentation.common.dpToPx
import info.raldevex.ko.presentation.common.dpToPxF
import info.raldevex.ko.presentation.common.moxymvp.lists.IListItemView
import info.raldevex.ko.presentation.common.setVisibility
import info.raldevex.ko.presentation.main.PictureClickListener
import info.raldevex.ko.presentation.main.comments.answers.AnswerListAdapter
import info.raldevex.ko.presentation.views.CommentImageView
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper
import info.raldevex.ko.utils.BlackList
import info.raldevex.ko.utils.DateFormatter

import me.saket.bettermovementmethod.BetterLinkMovementMethod

import soft.eac.appmvptemplate.common.gone
import soft.eac.appmvptemplate.common.visible
import soft.eac.appmvptemplate.views.ABaseView

abstract class ABaseCommentItemView @JvmOverloads constructor(
  viewBinding: Class<*>,
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
): ABaseView<ViewBinding>(viewBinding, context, attrs, defStyleAttr), IListItemView<Comment> {

  protected val cvContent: CardView?           = findViewById(R.id.cvContent)
  protected val tvCommentText: TextView        = findViewById(R.id.tvCommentText)
  protected val tvCommentDate: TextView        = findViewById(R.id.tvCommentDate)
  protected val tvReply: TextView              = findViewById(R.id.tvReply)
  protected val ivEdit: ImageView              = findViewById(R.id.ivEdit)
  protected val flDivider: FrameLayout         = findViewById(R.id.flDivider)
  protected val ivLikeComment: ImageView       = findViewById(R.id.ivLikeComment)
  protected val ivDislikeComment: ImageView    = findViewById(R.id.ivDislikeComment)
  protected val tvCountLikes: TextView         = findViewById(R.id.tvCountLikes)
  protected val tvCountDislikes: TextView      = findViewById(R.id.tvCountDislikes)
  protected val llShowAnswers: LinearLayout?   = findViewById(R.id.llShowAnswers)
  protected val ivShowArrow: ImageView?        = findViewById(R.id.ivShowArrow)
  protected val rvAnswerList: RecyclerView?    = findViewById(R.id.rvAnswerList)
  protected val loaderAnswersView: FrameLayout = findViewById(R.id.loaderAnswersView)
  protected val pbLoader: ProgressBar?         = findViewById(R.id.pbLoader)
  protected val tvAnswerCount: TextView?      = findViewById(R.id.tvAnswerCount)
  protected val llCommentLikes: LinearLayout   = findViewById(R.id.llCommentLikes)
  protected val llReplyActions: LinearLayout   = findViewById(R.id.llReplyActions)
  protected val imageContainer: View           = findViewById(R.id.llAttachmentContainer)
  protected val commentImage1: CommentImageView = findViewById(R.id.image1)
  protected val commentImage2: CommentImageView = findViewById(R.id.image2)
  protected val commentImage3: CommentImageView = findViewById(R.id.image3)
  protected val ivActions: ImageView?          = findViewById(R.id.ivActions)

  /**
   * Set only by the full bind; comment() throws until then, so the public refresh methods need a
   * bind to have run first.
   */
  var comment: Comment? = null

  fun comment() = comment ?: throw IllegalArgumentException("comment undefined")

  var pictureClickListener: PictureClickListener? = null

  /**
   * Held so the listeners set in init can forward clicks; each stays null, and its click does
   * nothing, until a bind supplies it.
   */
  private var onReply: ((commentParent: Comment) -> Unit)? = null
  private var onEdit: ((parentComment: Comment) -> Unit)? = null
  private var onShowAnswers: ((parentComment: Comment) -> Unit)? = null
  private var onLike: ((parentComment: Comment) -> Unit)? = null
  private var onDisLike: ((parentComment: Comment) -> Unit)? = null
  private var onBanStatus: ((parentComment: Comment, isBan: Boolean) -> Unit)? = null
  /**
   * These flags only gate visibility in bind, so a change to them shows after the next bind.
   */
  private var isLikesActionHidden: Boolean = false
  private var isReplyActionsVisible: Boolean = true
  private var isTvCommentDateVisible: Boolean = true
  var isCommentInCard: Boolean = false

  init {
    // The safe call skips comment() when no callback is set, so a click before binding does not
    // throw.
    tvReply.setOnClickListener { onReply?.invoke(comment()) }
    ivEdit.setOnClickListener { onEdit?.invoke(comment()) }
    ivLikeComment.setOnClickListener { onLike?.invoke(comment()) }
    ivDislikeComment.setOnClickListener { onDisLike?.invoke(comment()) }
    llShowAnswers?.setOnClickListener { onShowAnswers?.invoke(comment()) }
    pbLoader?.indeterminateDrawable?.setColorFilter(
      ContextCompat.getColor(context, R.color.accent_text_color),
      PorterDuff.Mode.SRC_IN
    )
    // Answers are laid out as a vertical list inside the parent list; with nested scrolling off,
    // the outer list keeps the scroll.
    rvAnswerList?.layoutManager = LinearLayoutManager(context)
    rvAnswerList?.isNestedScrollingEnabled = false
  }

  override fun bind(item: Comment, onClickListener: OnClickListener?) {
    // Generic list binding: no callbacks, not last, so the divider shows, and needTopDivider is
    // true through the next overload.
    bind(item, false, onReply = null, onEdit = null, onShowAnswers = null, onLike = null, onDisLike = null, onBanStatus = null)
  }

  open fun bind(
    comment: Comment,
    isLastComment: Boolean,
    onReply: ((commentParent: Comment) -> Unit)?,
    onEdit: ((parentComment: Comment) -> Unit)?,
    onLike: ((parentComment: Comment) -> Unit)?,
    onDisLike: ((parentComment: Comment) -> Unit)?,
    onShowAnswers: ((parentComment: Comment) -> Unit)?,
    onBanStatus: ((parentComment: Comment, isBan: Boolean) -> Unit)?
  ) {
    // Forwards with needTopDivider = true.
    bind(comment, true, isLastComment, onReply, onEdit, onLike, onDisLike, onShowAnswers, onBanStatus)
  }

  open fun bind(
    comment: Comment,
    needTopDivider: Boolean,
    isLastComment: Boolean,
    onReply: ((commentParent: Comment) -> Unit)?,
    onEdit: ((parentComment: Comment) -> Unit)?,
    onLike: ((parentComment: Comment) -> Unit)?,
    onDisLike: ((parentComment: Comment) -> Unit)?,
    onShowAnswers: ((parentComment: Comment) -> Unit)?,
    onBanStatus: ((parentComment: Comment, isBan: Boolean) -> Unit)?
  ) {
    // Store state before rendering, since the helpers below read comment and the callbacks from
    // fields.
    this.comment = comment
    this.onReply = onReply
    this.onEdit = onEdit
    this.onShowAnswers = onShowAnswers
    this.onLike = onLike
    this.onDisLike = onDisLike
    this.onBanStatus = onBanStatus

    showAttachments()
    flDivider.visibility = if (isLastComment) View.GONE else View.VISIBLE
    setupAnswers()
    setAnswers()

    tvCommentText.setTextIsSelectable(true)
    // Comments whose author is in BlackList show a placeholder instead of the message.
    tvCommentText.text = if (BlackList.has(comment.author)) "// Комментарий скрыт" else comment.message
    if (comment.isLinksActive) {
      LinkifyCompat.addLinks(tvCommentText, Linkify.WEB_URLS)
      tvCommentText.setLinkTextColor(ContextCompat.getColor(context, R.color.text_blue_link))
      val linkMovementMethod = BetterLinkMovementMethod.newInstance()
      // Returning false leaves the click unhandled, so BetterLinkMovementMethod still opens the
      // URL after the stat is logged.
      linkMovementMethod.setOnLinkClickListener { textView, url ->
        StatHelper.logStat("Нажал на активную ссылку в комментариях (М) ")
        false
      }
      tvCommentText.movementMethod = linkMovementMethod
    }
    tvCommentDate.text = DateFormatter.dateFormatToString(comment.dateAt, "d MMM в HH:mm")
    llCommentLikes.setVisibility(isLikesActionHidden.not())
    showLikeState()
    showDislikeState()
    llReplyActions.visible(isReplyActionsVisible)
    tvCommentDate.visible(isTvCommentDateVisible)
    ivEdit.visible(comment.editable)
    // The overflow menu is offered only for comments that are neither the user's own nor editable.
    ivActions?.visible((comment.isMy || comment.editable).not())
    ivActions?.setOnClickListener { menu ->
      showPopUpMenu(comment, menu, onBanStatus)
      StatHelper.logStat("Комментарии. Открыть меню (М)", StatAttr().put("commentID", comment.id))
    }
    tvReply.setVisibility(comment.isCommentable)

    // Outside a card the item gets 16dp side margins and 2dp elevation; inside a card both are 0.
    val margin = if (!isCommentInCard) dpToPx(16) else 0
    cvContent?.cardElevation = if (!isCommentInCard) dpToPxF(2) else 0F
    // If there is no card, or its params are not MarginLayoutParams, bind ends here and no margins
    // are set.
    val layoutParams: ViewGroup.MarginLayoutParams? = cvContent?.layoutParams as ViewGroup.MarginLayoutParams?
    layoutParams ?: return
    // Negative vertical margins pull neighbouring cards together: for example, a middle item gets
    // top -8dp and bottom -8dp, while the last item gets bottom +8dp.
    val topMargin = dpToPx(if (needTopDivider)-8 else 0)
    val bottomMargin = dpToPx(if (isLastComment)8 else -8)
    layoutParams.setMargins(margin, topMargin, margin, bottomMargin)
  }

  /**
   * Maps the answer status to the list, loader and arrow visibility, and to the plural resource
   * for the counter label.
   */
  fun setupAnswers() {
    val countAnswersDto = comment().countAnswers()
    // With zero answers the whole show-answers row is hidden.
    llShowAnswers?.setVisibility(countAnswersDto > 0)

    val states = when (comment().answerStatus) {
      AnswerStatus.Hidden -> {
        rvAnswerList?.setVisibility(false)
        loaderAnswersView.setVisibility(false)
        ivShowArrow?.apply { rotation = 0F }
        R.plurals.plurals_count_answers_show
      }
      AnswerStatus.Showing -> {
        rvAnswerList?.setVisibility(true)
        loaderAnswersView.setVisibility(false)
        ivShowArrow?.apply { rotation = 180F }

        R.plurals.plurals_count_answers_hide
      }
      // Loading leaves the arrow rotation as it was and keeps the "show" wording.
      AnswerStatus.Loading -> {
        rvAnswerList?.setVisibility(false)
        loaderAnswersView.setVisibility(true)
        R.plurals.plurals_count_answers_show
      }
    }
    // The count is passed twice: once to pick the plural form and once to fill its placeholder.
    tvAnswerCount?.text = resources.getQuantityString(states, countAnswersDto, countAnswersDto)
  }

  /**
   * Fills the nested answers list, creating its adapter on the first call only.
   */
  fun setAnswers() {
    val rv = rvAnswerList ?: return
    // Callbacks and pictureClickListener are copied only when the adapter is created; later binds
    // reuse it with the values from that first call, so pictureClickListener must be set before
    // the first bind.
    val adapter = rv.adapter as? AnswerListAdapter ?: AnswerListAdapter().apply {
      listener = pictureClickListener
      this.onReply = this@ABaseCommentItemView.onReply
      this.onEdit = this@ABaseCommentItemView.onEdit
      this.onShowAnswers = this@ABaseCommentItemView.onShowAnswers
      this.onLike = this@ABaseCommentItemView.onLike
      this.onDisLike = this@ABaseCommentItemView.onDisLike
      this.onBanStatus = this@ABaseCommentItemView.onBanStatus
      rv.adapter = this
    }
    val answers = comment().answers().map { entity ->
      // 5 - highlighted author's answer, 4 - regular answer
      val type = entity.author?.let { if (it.isHighlighted) 5 else 4 }
        ?: 4
      EntityDetailItem<Comment>(type, comment = entity)
    }
    // Replaces the adapter's items with the comment's current answers on every bind.
    adapter.data(answers)
  }

  /**
   * Appends only the last entry of answers(), so it relies on a new answer having been added at
   * the end; it does nothing when there is no adapter yet.
   */
  fun onNewAnswerCreated() {
    val adapter = (rvAnswerList?.adapter as AnswerListAdapter?) ?: return
    val answer = comment().answers().lastOrNull() ?: return
    val type = answer.author?.let { if (it.isHighlighted) 5 else 4 }
      ?: 4
    with(adapter) {
      val item = EntityDetailItem<Comment>(type, comment = answer)
      addItem(item)
    }
  }

  /**
   * The count text is INVISIBLE rather than GONE at zero, so the icon keeps its place; a missing
   * statistic counts as 0 likes.
   */
  fun showLikeState() {
    val status = comment().likesStatistic?.likeStatus
    val likes = comment().likesStatistic?.likes ?: 0;
    tvCountLikes.text = likes.toString()
    tvCountLikes.visibility = if (likes > 0) View.VISIBLE else View.INVISIBLE
    // The highlighted icon is used only when the user's own status is Like; any other status, or
    // null, uses the plain icon.
    ResourcesCompat.getDrawable(resources, when (status) {
      LikeStatus.Like -> R.drawable.ic_comment_like_my
      else -> R.drawable.ic_comment_like
    }, null).also {
      ivLikeComment.setImageDrawable(it)
    }
  }

  /**
   * Mirrors showLikeState for dislikes, highlighting only for the Dislike status.
   */
  fun showDislikeState() {
    val status = comment().likesStatistic?.likeStatus
    val dislikes = comment().likesStatistic?.disLikes ?: 0;
    tvCountDislikes.text = dislikes.toString()
    tvCountDislikes.visibility = if (dislikes > 0) View.VISIBLE else View.INVISIBLE
    ResourcesCompat.getDrawable(resources, when (status) {
      LikeStatus.Dislike -> R.drawable.ic_comment_dislike_my
      else -> R.drawable.ic_comment_dislike
    }, null).also {
      ivDislikeComment.setImageDrawable(it)
    }
  }

  /**
   * Sends a payload change for every answer row, so the adapter can refresh the like state without
   * a full rebind.
   */
  fun showLikeStateInAnswer() {
    val adapter = (rvAnswerList?.adapter as AnswerListAdapter?) ?: return
    adapter.data().forEachIndexed { index, item ->
      adapter.notifyItemChanged(index, "COMMENT_LIKE_STATE_CHANGED")
    }
  }

  /**
   * Shows at most three attachments; entries past index 2 are skipped.
   */
  private fun showAttachments() {
    val comment = comment()
    val attachments = comment.attachments
    if (attachments.isEmpty()) {
      imageContainer.gone()
      return
    }
    imageContainer.visible()
    // All three slots are hidden first, so a reused view with fewer attachments does not keep old
    // images; for example, after three images, a comment with one shows only image1.
    commentImage1.gone()
    commentImage2.gone()
    commentImage3.gone()
    attachments.forEachIndexed { index, attachment ->
      val view = when (index) {
        0 -> commentImage1
        1 -> commentImage2
        2 -> commentImage3
        else -> return@forEachIndexed
      }
      view?.visible()
      // The preview is preferred, with the original used when there is no preview.
      val url = attachment.preview ?: attachment.original
      view?.bind(url)
      view?.setOnClickListener {
        // The full attachment list and the tapped index are passed on, so a viewer can page
        // through all of them, including ones beyond the third.
        pictureClickListener?.onClickShowPicture(attachments, index)
        StatHelper.logStat("Открыл изображение к комментарию (М)", StatAttr().put("ID комментария", comment.id))
      }
    }
  }

  /**
   * Sets only the top margin to -8dp, keeping the others, and requests layout so the change is
   * applied.
   */
  fun changeMargins() {
    val layoutParams = cvContent?.layoutParams as ViewGroup.MarginLayoutParams? ?: return
    layoutParams.topMargin = dpToPx(-8)
    cvContent?.requestLayout()
  }

  /**
   * Builds the overflow menu; the hide and show items appear only when a ban callback exists, and
   * which one appears depends on whether the comment is hidden.
   */
  private fun showPopUpMenu(
    comment: Comment,
    menu: View,
    onBanStatus: ((parentComment: Comment, isBan: Boolean) -> Unit)?
  ) {
    val popUp = PopupMenu(context, menu)
    popUp.inflate(R.menu.comment_popup_menu)
    val isHidden = comment.isHidden
    popUp.menu.findItem(R.id.hide).isVisible = onBanStatus != null && !isHidden
    popUp.menu.findItem(R.id.show).isVisible = onBanStatus != null && isHidden
    popUp.setOnMenuItemClickListener { menuItem ->
      when (menuItem.itemId) {
        R.id.complain -> {
          Toast.makeText(context, R.string.complain_send, Toast.LENGTH_SHORT).show()
          StatHelper.logStat("Комментарии. Пожаловаться (М)", StatAttr().put("commentID", comment.id))
        }
        R.id.hide -> {
          // A null author gives a null success, so nothing further happens; the callback runs only
          // when BlackList reports that it changed.
          val success = comment.author?.let { BlackList.add(it) }
          if (success == true) {
            Toast.makeText(context, R.string.comment_hide, Toast.LENGTH_SHORT).show()
            StatHelper.logStat("Комментарии. Скрыть комментарии автора (М)", StatAttr().put("commentID", comment.id))
            // The callback gets the parent comment when there is one, so a thread root can refresh
            // its whole answers block.
            onBanStatus?.invoke(comment.parent ?: comment, true)
          }
        }
        R.id.show -> {
          val success = comment.author?.let { BlackList.remove(it) }
          if (success == true) {
            Toast.makeText(context, R.string.comment_show, Toast.LENGTH_SHORT).show()
            StatHelper.logStat("Комментарии. Показать комментарии автора (М)", StatAttr().put("commentID", comment.id))
            onBanStatus?.invoke(comment.parent ?: comment, false)
          }
        }
        else -> return@setOnMenuItemClickListener false
      }
      true
    }
    popUp.show()
  }
}
