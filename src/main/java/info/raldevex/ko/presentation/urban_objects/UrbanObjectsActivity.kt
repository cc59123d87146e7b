/*
 * Hosts the urban-object screens in one activity and picks the first fragment from the intent
 * extras. The companion `show` builders write the extras, and the private getters read them back
 * under the same keys. `onCreate` checks them in a fixed order: an object id first, then a
 * parcelled object, and otherwise the object list. The `show*` overrides of `IUrbanObjectsView`
 * swap fragments into `R.id.container` through `replace`.
 */
package info.raldevex.ko.presentation.urban_objects

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import info.raldevex.ko.R
import info.raldevex.ko.data.model.database.Comment
import info.raldevex.ko.data.model.rest.organizations.Announcement
import info.raldevex.ko.data.model.rest.urban_plans.UrbanObject
import info.raldevex.ko.databinding.ActivityUrbanObjectsBinding
import info.raldevex.ko.presentation.common.moxymvp.activities.ABaseActivity
import info.raldevex.ko.presentation.images.ShowImagesActivity
import info.raldevex.ko.presentation.images.ShowImagesSelector
import info.raldevex.ko.presentation.organizations.announcements.AnnouncementListFragment
import info.raldevex.ko.presentation.organizations.announcements.detail.AnnouncementDetailFragment
import info.raldevex.ko.presentation.urban_objects.detail.UrbanObjectDetailFragment
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper

class UrbanObjectsActivity : ABaseActivity<ActivityUrbanObjectsBinding>(ActivityUrbanObjectsBinding::class.java,
        R.id.container), IUrbanObjectsView {

    /**
     * A getter, so every access unparcels the extra from the intent again. It is null when the
     * activity was started without an object.
     */
    private val urbanObject: UrbanObject?
        get() = intent.getParcelableExtra(ARG_URBAN_OBJECT)

    /**
     * -1 marks a missing id, and `onCreate` tests `> -1`. So an id of 0 still counts as present.
     */
    private val urbanObjectId: Int
        get() = intent.getIntExtra(ARG_URBAN_OBJECT_ID, -1)

    /**
     * Only `openAndScrollToAnswer` sets this extra. Every other start reads the default 0.
     */
    private val commentId: Long
        get() = intent.getLongExtra(COMMENT_ID, 0)

    private val isShowAnswers: Boolean
        get() = intent.getBooleanExtra(SHOW_ANSWERS, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setToolbarTitle("Градостроительные планы")
        // When the layout has a multiline title, it takes over from the regular toolbar title.
        val toolbarMultilineTitle = findViewById<TextView>(R.id.toolbarMultilineTitle)
        if (toolbarMultilineTitle != null) {
            toolbarMultilineTitle.text = "Развитие Кузбасса"
            setToolbarTitle("")
        }
        showBackArrowAtToolbar(true)

        // The id branch wins over the parcelled object. For example, `show(ctx, 5)` opens detail
        // by id 5. `openAndScrollToAnswer(ctx, 5, 42)` also sets SHOW_ANSWERS, so it opens the
        // push-to-comment fragment for comment 42 instead.
        if (urbanObjectId > -1) {
            if (isShowAnswers) {
                replace(UrbanObjectDetailFragment.openFromPushToComment(urbanObjectId, commentId))
            } else {
                showUrbanObjectDetailById(urbanObjectId)
            }

            // Returning here keeps the code from falling through to the object or list branches
            // below.
            return
        }

        // Copying into a local lets the null check smart-cast. The property getter would re-read
        // the intent on each access.
        val urbanObject = urbanObject

        if (urbanObject != null) {
            showUrbanObjectDetail(urbanObject)
            return
        }

        // No id and no object, as from the no-argument `show`, so the list of objects is shown.
        showUrbanPlanningObjects()
    }

    override fun showUrbanPlanningObjects() {
        replace(UrbanObjectsFragment())
    }

    override fun showUrbanObjectDetailById(urbanObjectId: Int) {
        StatHelper.logStat("Градостроительные планы. Открытие карточки объекта",
            StatAttr().put("ID град. плана", urbanObjectId))

        val urbanObjectDetailFragment = UrbanObjectDetailFragment.create(urbanObjectId)
        // The first fragment uses the plain `replace`. Once something has been replaced, the
        // detail goes in with the flag and the "DETAIL" tag.
        if (getCountReplaces() > 0) {
            replace(urbanObjectDetailFragment, true, "DETAIL")
        }
        else {
            replace(urbanObjectDetailFragment)
        }
    }

    override fun showUrbanObjectDetail(urbanObject: UrbanObject) {
        StatHelper.logStat("Градостроительные планы. Открытие карточки объекта",
            StatAttr().put("ID град. плана", urbanObject.id))

        // These extras come only from the `show` overload that takes an `UrbanObject`. When they
        // are absent they fall back to null and false.
        val comment: Comment? = intent.getParcelableExtra(COMMENT)
        val activeAnswer = intent.getBooleanExtra(ACTIVE_ANSWER, false)
        val isShowAnswers = intent.getBooleanExtra(SHOW_ANSWERS, false)
        val urbanObjectDetailFragment = UrbanObjectDetailFragment.create(urbanObject, comment, activeAnswer, isShowAnswers)
        // The same first-versus-later choice as in `showUrbanObjectDetailById`.
        if (getCountReplaces() > 0) {
            replace(urbanObjectDetailFragment, true, "DETAIL")
        }
        else {
            replace(urbanObjectDetailFragment)
        }
    }

    override fun showAnnouncements(objectId: Int) {
        val announcementListFragment = AnnouncementListFragment.create(objectId)
        // The same choice again, tagged "ANNOUNCEMENT_LIST".
        if (getCountReplaces() > 0) {
            replace(announcementListFragment, true, "ANNOUNCEMENT_LIST")
        }
        else {
            replace(announcementListFragment)
        }
    }

    override fun showAnnouncementDetail(announcement: Announcement, objectId: Int) {
        // This always uses the tagged overload, even when it is the first replacement.
        replace(AnnouncementDetailFragment.create(announcement, objectId), true, "ANNOUNCEMENT")
    }

    override fun showImages(showImagesSelector: ShowImagesSelector) {
        // Images open in a separate activity rather than a fragment in this container.
        ShowImagesActivity.show(this, showImagesSelector)
    }

    /**
     * These keys tie the intent builders below to the getters and reads above. Renaming one on
     * only one side silently yields the defaults.
     */
    companion object {

        private const val ARG_URBAN_OBJECT_ID = "ARG_URBAN_OBJECT_ID"
        private const val ARG_URBAN_OBJECT = "ARG_URBAN_OBJECT"
        private const val COMMENT = "COMMENT"
        private const val COMMENT_ID = "COMMENT_ID"
        private const val ACTIVE_ANSWER = "ACTIVE_ANSWER"
        private const val SHOW_ANSWERS = "SHOW_ANSWERS"

        @JvmStatic
        fun show(context: Context) {
            StatHelper.logStat("Открытие раздела \"Градостроительные планы\"")
            context.startActivity(Intent(context, UrbanObjectsActivity::class.java))
        }

        /**
         * This path leads to `showUrbanObjectDetailById` in `onCreate`, because SHOW_ANSWERS stays
         * false.
         */
        @JvmStatic
        fun show(context: Context, urbanObjectId: Int) {
            val intent = Intent(context, UrbanObjectsActivity::class.java)
            intent.putExtra(ARG_URBAN_OBJECT_ID, urbanObjectId)
            context.startActivity(intent)
        }

        @JvmStatic
        @JvmOverloads
        fun show(
            context: Context,
            urbanObject: UrbanObject,
            comment: Comment? = null,
            activateAnswerInput: Boolean = false,
            showAnswersToComment: Boolean = false
        ) {
            val intent = Intent(context, UrbanObjectsActivity::class.java)
            intent.putExtra(ARG_URBAN_OBJECT, urbanObject)
            intent.putExtra(COMMENT, comment)
            intent.putExtra(ACTIVE_ANSWER, activateAnswerInput)
            intent.putExtra(SHOW_ANSWERS, showAnswersToComment)
            context.startActivity(intent)
        }

        /**
         * Sets both the id and SHOW_ANSWERS, which selects the `openFromPushToComment` branch in
         * `onCreate`.
         */
        @JvmStatic
        fun openAndScrollToAnswer(context: Context, urbanObjectId: Int, commentId: Long) {
            val intent = Intent(context, UrbanObjectsActivity::class.java)
            intent.putExtra(ARG_URBAN_OBJECT_ID, urbanObjectId)
            intent.putExtra(COMMENT_ID, commentId)
            intent.putExtra(SHOW_ANSWERS, true)
            context.startActivity(intent)
        }
    }
}
