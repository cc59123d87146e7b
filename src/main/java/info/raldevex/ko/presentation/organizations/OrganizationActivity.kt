/*
 * Hosts the organization screens in one activity: it picks the first fragment from intent extras,
 * then swaps fragments when the view interface asks it to. The companion `show` overloads write
 * extras under private keys, and `onCreate` reads them back through the private getters. An
 * announcement together with an organization opens the announcement detail, an organization alone
 * opens the organization detail with two flags, and no extras open the list. The create-question
 * fragment is kept in a field so that `deleteImage` calls from `IImageRouter` reach it.
 */
package info.raldevex.ko.presentation.organizations

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import info.raldevex.ko.data.model.rest.organizations.Announcement
import info.raldevex.ko.data.model.rest.organizations.Organization
import info.raldevex.ko.databinding.ActivityOrganizationBinding
import info.raldevex.ko.presentation.common.MiscCreateQuestionFragment
import info.raldevex.ko.presentation.common.moxymvp.activities.ABaseActivity
import info.raldevex.ko.presentation.images.IImageRouter
import info.raldevex.ko.presentation.images.ShowImagesSelector
import info.raldevex.ko.presentation.organizations.announcements.AnnouncementListFragment
import info.raldevex.ko.presentation.organizations.announcements.detail.AnnouncementDetailFragment
import info.raldevex.ko.presentation.organizations.detail.OrganizationDetailFragment

class OrganizationActivity : ABaseActivity<ActivityOrganizationBinding>(ActivityOrganizationBinding::class.java),
  IOrganizationView, IImageRouter {

  companion object {
    /**
     * Starts the activity with no extras, so `onCreate` falls through to the organizations list.
     */
    @JvmStatic
    fun show(context: Context) {
      context.startActivity(Intent(context, OrganizationActivity::class.java))
    }

    /**
     * Both flags default to false, the same default the getters use when an extra is absent.
     */
    @JvmStatic
    fun show(
      context: Context,
      organization: Organization,
      isCreateQuestion: Boolean = false,
      isNeedToScroll: Boolean = false,
    ) {
      val intent = Intent(context, OrganizationActivity::class.java)
      intent.putExtra(ARG_ORGANIZATION, organization)
      intent.putExtra(ARG_IS_CREATE_QUESTION, isCreateQuestion)
      intent.putExtra(ARG_IS_NEED_TO_SCROLL, isNeedToScroll)
      context.startActivity(intent)
    }

    /**
     * No flags are written here, but the announcement branch in `onCreate` returns before the
     * flags would be read.
     */
    @JvmStatic
    fun show(
      context: Context,
      organization: Organization,
      announcement: Announcement
    ) {
      val intent = Intent(context, OrganizationActivity::class.java)
      intent.putExtra(ARG_ORGANIZATION, organization)
      intent.putExtra(ARG_ANNOUNCEMENT, announcement)
      context.startActivity(intent)
    }

    /**
     * These keys are shared by the `show` writers and the private getters. Renaming only one side
     * makes the getter return null or false.
     */
    private const val ARG_ORGANIZATION = "ARG_ORGANIZATION"
    private const val ARG_ANNOUNCEMENT = "ARG_ANNOUNCEMENT"
    private const val ARG_IS_CREATE_QUESTION = "ARG_IS_CREATE_QUESTION"
    private const val ARG_IS_NEED_TO_SCROLL = "ARG_IS_NEED_TO_SCROLL"
  }

  /**
   * Only `showCreateQuestion` sets this, and it keeps the most recent fragment. While it is null,
   * `deleteImage` does nothing.
   */
  private var questionFragment: MiscCreateQuestionFragment? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // An announcement is always passed together with its organization, so it is checked first
    getAnnouncement()?.let { announcement ->
      getOrganization()?.let { organization ->
        showAnnouncementDetail(announcement, organization.id)
      }
      // This return runs even when the organization is missing. In that case an announcement extra
      // shows nothing, and neither the detail nor the list is opened.
      return
    }
    getOrganization()?.let { organization ->
      val isCreateQuestion = isCreateQuestion()
      val isNeedToScroll = isNeedToScroll()
      showOrganizationDetail(organization, isCreateQuestion, isNeedToScroll)
    } ?: run {
      showOrganizations()
    }
  }

  override fun showOrganizations() {
    val fragment = OrganizationsListFragment()
    // Once `getCountReplaces()` is above zero, the list goes through the flagged, tagged
    // `replace`. The very first screen uses the one-argument form instead.
    if(getCountReplaces() > 0) {
      replace(fragment, true, "LIST")
    } else {
      replace(fragment)
    }
  }

  override fun showOrganizationDetail(
    organization: Organization,
    isCreateQuestion: Boolean,
    isNeedToScroll: Boolean
  ) {
    val fragment = OrganizationDetailFragment.create(organization, isCreateQuestion, isNeedToScroll)
    // This follows the same first-screen rule as `showOrganizations`, with the tag "DETAIL".
    if(getCountReplaces() > 0) {
      replace(fragment, true,  "DETAIL")
    } else {
      replace(fragment)
    }
  }

  override fun showCreateQuestion(creator: MiscCreateQuestionFragment.ICreator) {
    val fragment = MiscCreateQuestionFragment.create(creator)
    // The fragment is stored before `replace` so that image deletions routed later through
    // `deleteImage` can find it.
    this.questionFragment = fragment
    replace(fragment,true,  "CREATE")
  }

  override fun showAnnouncements(organizationId: Int) {
    val fragment = AnnouncementListFragment.create(organizationId)
    replace(fragment,true,  "ANNOUNCEMENTS")
  }

  override fun showAnnouncementDetail(announcement: Announcement, organizationId: Int) {
    val fragment = AnnouncementDetailFragment.create(announcement, organizationId)
    replace(fragment,true,  "ANNOUNCEMENT")
  }

  override fun showImages(showImagesSelector: ShowImagesSelector?) {

  }

  override fun deleteImage(uri: Uri?) {
    questionFragment?.deleteImage(uri)
  }

  override fun showError(errorMessage: String?) {
    this@OrganizationActivity.showErrorSnackBar(errorMessage)
  }

  private fun getOrganization(): Organization? {
    // Returns null when the key is absent, which steers the branches in `onCreate`.
    return intent.getParcelableExtra<Organization>(ARG_ORGANIZATION)
  }

  private fun getAnnouncement(): Announcement? {
    return intent.getParcelableExtra<Announcement>(ARG_ANNOUNCEMENT)
  }

  private fun isCreateQuestion(): Boolean {
    // An absent extra reads as false. The announcement `show` overload relies on this because it
    // writes no flags.
    return intent.getBooleanExtra(ARG_IS_CREATE_QUESTION, false)
  }

  private fun isNeedToScroll(): Boolean {
    return intent.getBooleanExtra(ARG_IS_NEED_TO_SCROLL, false)
  }

}
