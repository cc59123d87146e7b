/*
 * Shows one news item with its comment thread inside an EntityDetailFragment and hands each user
 * action to NewsDetailFragmentPresenter. createInstance packs the news id and comment-focus flags
 * into the arguments bundle. onViewCreated reads them back, sets the presenter's flags and only
 * then asks it to load the news. The presenter calls back through the view interface to show share
 * choosers, onboarding and the referral popup. Opening full-size images leaves a flag in
 * RAMStorage, so the next onResume triggers the sharing onboarding once.
 */
package info.raldevex.ko.presentation.main.feed.news

import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView

import info.raldevex.ko.R
import info.raldevex.ko.app.App
import info.raldevex.ko.data.model.database.Attachment
import info.raldevex.ko.data.model.database.Comment
import info.raldevex.ko.data.model.rest.EntityType
import info.raldevex.ko.domain.common.OnboardModel
import info.raldevex.ko.presentation.common.EntityDetailItem
import info.raldevex.ko.presentation.common.IShowImageListener
import info.raldevex.ko.presentation.common.ImagePopup
import info.raldevex.ko.presentation.common.moxymvp.activities.ABaseActivity
import info.raldevex.ko.presentation.main.feed.EntityDetailFragment
import info.raldevex.ko.presentation.main.feed.models.News
import info.raldevex.ko.presentation.main.feed.widgets.contest.profile.ContestProfileActivity

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import soft.eac.appmvptemplate.common.RAMStorage

class NewsDetailFragment : EntityDetailFragment<News>(),
                           INewsDetailView<News>,
                           IShowImageListener {

  /**
   * The same field is filled by Dagger and managed by Moxy, so inject() must run before Moxy calls
   * provide(); otherwise reading the lateinit property throws.
   */
  @InjectPresenter
  @Inject
  lateinit var presenter: NewsDetailFragmentPresenter

  @ProvidePresenter
  fun provide(): NewsDetailFragmentPresenter = presenter

  override fun inject() {
    App.components.feedComponent.inject(this)
  }

  private lateinit var toolbar: Toolbar

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    toolbar = view.findViewById(R.id.toolbar)
    // With no arguments bundle, no flags are set and no news is loaded.
    arguments?.let {
      val activeAnswer = it.getBoolean("ACTIVE_ANSWER", false)
      val showAnswers = it.getBoolean("SHOW_ANSWERS", false)

      val comment: Comment? = it.getParcelable("COMMENT")
      // Bundle.getLong yields 0 when the key is absent, which matches createInstance's default.
      val commentId = it.getLong("COMMENT_ID")
      // When replying, the passed comment (possibly null) becomes the reply target. Otherwise the
      // focused comment falls back to an id-only Comment, e.g. no COMMENT and COMMENT_ID 42 gives
      // Comment(id = 42).
      if (activeAnswer) {
        presenter.replyComment = comment
      } else {
        presenter.focusedComment = comment ?: Comment(id = commentId)
      }
      presenter.showAnswersToComment = showAnswers
      presenter.activateAnswerInput = activeAnswer
      presenter.fromWidget = it.getBoolean("FROM_WIDGET", false)
      presenter.showComments = it.getBoolean("SHOW_COMMENTS", false)
      // Loading comes last so that the presenter sees every flag set above; a missing NEWS_ID
      // reads as 0.
      presenter.loadNewsDetail(it.getInt(NEWS_ID_KEY))
    }

    (activity as? ABaseActivity<*>)?.apply {
      // The toolbar is installed only when the host is an ABaseActivity.
      setSupportActionBar(toolbar)
      showBackArrowAtToolbar(true)
      title = getString(R.string.news_tool_bar)
    }
  }

  override fun onResume() {
    super.onResume()
    // The flag is removed before the onboarding is shown, so each image viewing triggers it at
    // most once.
    if (RAMStorage.has(IS_OPEN_FULL_IMAGE)) {
      RAMStorage.remove(IS_OPEN_FULL_IMAGE)
      presenter.showSharingOnboarding()
    }
  }

  override fun onRefresh() {
    presenter.refresh()
  }

  override fun initAdapter(): info.raldevex.ko.presentation.common.moxymvp.lists.AListAdapter<
      EntityDetailItem<News>,
      RecyclerView.ViewHolder> {
    return NewsDetailAdapter().apply {
      onShareClickListener = NewsAdapter.OnClickAction {
        presenter.onShareClicked(it)
      }
      onReply = { presenter.onCommentReplyClicked(it) }
      // The edited text is copied into the input before the presenter switches to edit mode.
      onEdit = {
        commentView.message = it.message
        presenter.onCommentEditClicked(it)
      }
      onLike = { presenter.onCommentLikeClicked(it) }
      onDisLike = { presenter.onCommentDislikeClicked(it) }
      onShowAnswers = {
        presenter.onShowAnswersComment(it)
      }
      onNewsLikeClicked = NewsAdapter.OnClickAction {
        presenter.onNewsLikeClicked()
      }
      // Only the comment is forwarded; the second callback argument is ignored.
      onBanStatus = { comment, _ ->
        presenter.onChangeBannedStatus(comment)
      }
    }
  }

  override fun onSenCommentClick(commentText: String) {
    presenter.sendComment(commentText)
  }

  override fun closeReplyClicked() {
    presenter.closeReplyClicked()
  }

  override fun closeEditClicked() {
    presenter.closeEditClicked(true)
  }

  override fun show(links: List<String>) {
    (activity as? NewsDetailActivity)?.let {
      it.showImages(links)
      // The flag is set only when the host is a NewsDetailActivity, so other hosts never get the
      // onboarding on resume.
      RAMStorage.putForce(IS_OPEN_FULL_IMAGE, true)
    }
  }

  override fun showShareAppChooser(
    uri: Uri,
    text: String,
    link: String,
    shareObject: Any?,
    shareTypeEntity: String?,
    shareFrom: String?
  ) {
    // Any call to this overload fails; the presenter must use the News-typed overload below.
    throw IllegalStateException("Deprecated method")
  }

  override fun showShareAppChooser(
    uri: Uri?,
    text: String,
    link: String,
    shareObject: News,
    shareTypeFrom: String
  ) {
    // Nothing is shown while the fragment has no activity. Shares are tagged with the news share
    // type and the caller's origin.
    val activity = activity as NewsDetailActivity? ?: return
    showShareAppChooser(activity, uri, text, link, "SHARE_TYPE_NEWS", shareTypeFrom, shareObject)
  }

  override fun showOnboarding(
    onboarding: OnboardModel,
    news: News
  ) {
    // Without a fragment manager or an onboarding view, nothing is shown and the presenter is not
    // told.
    val manager = fragmentManager ?: return
    val view = onboarding.view ?: return
    OnboardingSharingNewsFragment.show(
      manager,
      {
        onboarding.share?.let { presenter.onShareFromOnboarding(it, news) }
      }, {
      presenter.onCloseSharingOnboarding(news)

      },
      onboarding.share?.buttonTitle,
      view
    )
    // The presenter is told as soon as the onboarding is shown, before the user picks share or
    // close.
    presenter.onShowSharingOnboarding(news)
  }

  override fun showEditMode(show: Boolean) {
    showEdit(show)
  }

  override fun showReferralPopUp(onboardModel: OnboardModel) {
    // Without an "image_link" meta value, no popup appears.
    val imageLink = onboardModel.getMetaValue("image_link") ?: return
    val imagePopup = ImagePopup(imageLink, EntityType.News)
    imagePopup.apply {
      isLikeContentPopUp = true
      // Tapping anywhere on the popup opens the contest profile and then closes it.
      onRootClicked = {
        ContestProfileActivity.showAndGetWebViewInfo(context)
        dismiss()
      }
    }
    imagePopup.show(childFragmentManager, "refPopUpNews")
  }

  override fun showContestOnboarding(onboardModel: OnboardModel) {
    showOnboarding(onboardModel)
  }

  /**
   * This and the following view callbacks do nothing on this screen, so presenter calls to them
   * have no visible effect.
   */
  override fun addImages(attachments: List<Attachment>) {
  }

  override fun hideAttachmentsInput() {
  }

  override fun onAddAttachmentsClicked() {
  }

  override fun showCommentInput(show: Boolean) {
  }

  override fun showBtnUp(show: Boolean) {
  }

  override fun showAttachmentItemLoading(show: Boolean, index: Int) {
  }

  companion object Factory {
    /**
     * Key in the process-wide RAMStorage, shared between show() and onResume.
     */
    private const val IS_OPEN_FULL_IMAGE = "IS_OPEN_FULL_IMAGE"
    private const val NEWS_ID_KEY = "NEWS_ID"

    /**
     * showComments has no default and must always be passed. fromSlider is stored under
     * FROM_WIDGET, and newId under NEWS_ID.
     */
    fun createInstance(
      newId: Int,
      comment: Comment? = null,
      activateAnswerInput: Boolean = false,
      showAnswersToComment: Boolean = false,
      fromSlider: Boolean = false,
      commentId: Long = 0,
      showComments: Boolean
    ): NewsDetailFragment {
      return NewsDetailFragment().apply {
        arguments = Bundle().apply {
          this.putInt(NEWS_ID_KEY, newId)
          this.putParcelable("COMMENT", comment)
          this.putBoolean("ACTIVE_ANSWER", activateAnswerInput)
          this.putBoolean("SHOW_ANSWERS", showAnswersToComment)
          this.putBoolean("FROM_WIDGET", fromSlider)
          this.putLong("COMMENT_ID", commentId)
          this.putBoolean( "SHOW_COMMENTS",showComments )
        }
      }
    }
  }
}
