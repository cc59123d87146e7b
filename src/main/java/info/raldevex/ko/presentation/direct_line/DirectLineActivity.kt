/*
 * Hosts the direct-line screens in one container and picks the first fragment from the launching
 * intent's extras. A direct line id is loaded through the presenter before init runs; otherwise
 * init goes straight to a common question, a question id or the questions list. Fragments navigate
 * through the router methods, which swap the container content via replace. The one- and
 * two-argument replace overloads remember the new fragment as the share provider. The Search and
 * Share toolbar items open the search fragment and the share flow, which tries the common
 * question, then the shown question, then the whole direct line.
 */
package info.raldevex.ko.presentation.direct_line

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import info.raldevex.ko.R
import info.raldevex.ko.app.App
import info.raldevex.ko.data.model.rest.CommonQuestion
import info.raldevex.ko.data.model.rest.directLine.DirectLine
import info.raldevex.ko.data.model.rest.directLine.Question
import info.raldevex.ko.data.model.rest.directLine.SearchData
import info.raldevex.ko.data.model.rest.directLine.Share
import info.raldevex.ko.databinding.ActivityStraightLineBinding
import info.raldevex.ko.presentation.common.moxymvp.activities.ABaseActivity
import info.raldevex.ko.presentation.main.profile.FieldEditorFragment
import info.raldevex.ko.presentation.main.profile.InitObject
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper
import info.raldevex.ko.utils.Tools
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import soft.eac.appmvptemplate.common.visible
import javax.inject.Inject

class DirectLineActivity : ABaseActivity<ActivityStraightLineBinding>(ActivityStraightLineBinding::class.java, R.id.container),
    DirectLineRouter, IDirectLineView {

    companion object {

        /**
         * Ids of the two toolbar items added in onCreateOptionsMenu; onOptionsItemSelected
         * dispatches on them, and callers of showMenuItem pass them to toggle visibility.
         */
        const val MI_ID_SEARCH = 5432
        const val MI_ID_SHARE = 12345

        /**
         * Intent extra keys; each launcher sets its own, and onCreate and init check them in a
         * fixed order.
         */
        private const val QUESTION_ID_KEY = "QUESTION_ID_KEY"
        private const val COMMON_QUESTION_KEY = "COMMON_QUESTION_KEY"
        private const val DIRECT_LINE_ID_KEY = "DIRECT_LINE_ID_KEY"
        private const val DIRECT_LINE_KEY = "DIRECT_LINE_KEY"
        private const val CREATE_QUESTION_KEY = "CREATE_QUESTION_KEY"

        /**
         * Kept in the companion, so the flag is shared by every instance of the activity; it is
         * set when a single question is shared and selects the source string in onShareAppChooser.
         */
        private var isDetail = false

        @JvmStatic
        fun show(context: Context, questionId: Int) {
            val intent = Intent(context, DirectLineActivity::class.java)
                .apply {
                    putExtra(QUESTION_ID_KEY, questionId)
                }
            context.startActivity(intent)
        }

        @JvmStatic
        fun show(context: Context, commonQuestion: CommonQuestion) {
            val intent = Intent(context, DirectLineActivity::class.java).apply {
                putExtra(COMMON_QUESTION_KEY, commonQuestion)
            }
            context.startActivity(intent)
        }

        @JvmStatic
        fun show(context: Context, data: DirectLine, createQuestion: Boolean = false) {
            val intent = Intent(context, DirectLineActivity::class.java).apply {
                putExtra(DIRECT_LINE_KEY, data)
                putExtra(CREATE_QUESTION_KEY, createQuestion)
            }
            context.startActivity(intent)
        }

        @JvmStatic
        @JvmOverloads
        fun showById(context: Context, id: Int, createQuestion: Boolean = false) {
            val intent = Intent(context, DirectLineActivity::class.java).apply {
                putExtra(DIRECT_LINE_ID_KEY, id)
                putExtra(CREATE_QUESTION_KEY, createQuestion)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Reassigned on every one- or two-argument replace, so it always reflects the fragment placed
     * by that call.
     */
    private var shareProvider: IShareProvider? = null
    private var directLine: DirectLine? = null
    private var actionMenu: Menu? = null
    private var searchData: SearchData? = null
    /**
     * Created on the thread that builds the activity, so its posts run on that thread's looper.
     */
    private val handler = Handler()

    /**
     * Read from the intent each time it is used rather than cached.
     */
    private val isCreateQuestion get() = intent.getBooleanExtra(CREATE_QUESTION_KEY, false)

    @Inject
    @InjectPresenter
    lateinit var presenter: DirectLinePresenter

    /**
     * Moxy calls this to obtain the presenter, so it gets the Dagger-injected instance with its
     * constructor dependencies.
     */
    @ProvidePresenter
    fun providePresenter() = presenter

    override fun inject() {
        App.components.questionComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showBackArrowAtToolbar(true)
        // 0 is the intent default, meaning no id was passed.
        val directLineId = getDirectLineId()
        if (directLineId != 0) {
            // init runs only in the callback, so getDirectLine finds the loaded value in the field
            // instead of reading the missing extra and throwing.
            presenter.loadDirectLine(directLineId) { directLine ->
                this.directLine = directLine
                init()
            }
        } else {
            init()
        }
    }

    /**
     * Checks, in order: a CommonQuestion extra, a non-zero question id, then falls back to the
     * list for the current direct line.
     */
    private fun init() {
        val commonQuestion = getCommonQuestion()
        if (commonQuestion != null) {
            goToQuestion(commonQuestion)
        } else {
            val questionId = getCommonQuestionId()
            if (questionId != 0) {
                goToQuestion(questionId)
            } else {
                // The list goes in first, so the create form, added with a back stack entry,
                // returns to the list on back.
                goToQuestionsList()
                if (isCreateQuestion) {
                    // runOnUiThread runs the block at once on the main thread and posts it from
                    // any other thread.
                    runOnUiThread { goToCreateQuestion(true) }
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Kept so setSearchData and showMenuItem can change items after the menu exists.
        actionMenu = menu
        menu.add(0, MI_ID_SEARCH, 0, "Поиск")?.let {
            it.setIcon(getSearchIcon())
            it.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
        menu.add(0, MI_ID_SHARE, 0, "Поделиться")?.let {
            it.setIcon(R.drawable.ic_menu_item_filter)
            it.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            MI_ID_SEARCH -> {
                goToSearchQuestions()
                true
            }
            MI_ID_SHARE -> {
                onShare()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun goToQuestionsList() {
        // getDirectLine throws if neither the loaded value nor the DIRECT_LINE_KEY extra is
        // present.
        replace(QuestionListFragment.create(getDirectLine()))
    }

    override fun goToQuestion(question: Question) {
        // Added to the back stack under "QuestionDetail", so back returns to the list.
        replace(QuestionDetailFragment.create(getDirectLine(), question), true, "QuestionDetail")
    }

    override fun goToQuestion(commonQuestion: CommonQuestion) {
        // No direct line is needed here; the fragment gets only the common question.
        replace(QuestionDetailFragment.create(commonQuestion))
    }

    override fun goToQuestion(questionId: Int) {
        replace(QuestionDetailFragment.create(questionId))
    }

    override fun goToCreateQuestion(isThrough: Boolean) {
        replace(CreateQuestionFragment.create(getDirectLine(), isThrough), true, "CreateQuestion")
    }

    override fun goToSearchQuestions() {
        // Does nothing until the presenter has loaded the town list, so a tap before then is
        // ignored.
        presenter.townList?.let {
            replace(SearchFragment.create(it, searchData), true, "SearchQuestion")
        }
    }

    override fun setSearchData(searchData: SearchData?) {
        this.searchData = searchData
        // Safe-call chain skips the icon update if the menu is not created yet.
        actionMenu?.findItem(MI_ID_SEARCH)?.setIcon(getSearchIcon())
    }

    private fun getSearchIcon(): Int {
        return R.drawable.ic_search_purpur_24dp
    }

    override fun getSearchData(): SearchData? = searchData

    override fun showMenuItem(id: Int, visible: Boolean) {
        // Applied 200 ms later on the handler; if the menu still does not exist then, nothing
        // changes.
        handler.postDelayed({ actionMenu?.findItem(id)?.isVisible = visible }, 200)
    }

    override fun wait(state: Boolean) {
        findViewById<View>(R.id.flWait).visible(state)
    }

    override fun close() {
        finish()
    }

    /**
     * Returns the cached value, else reads and caches the parcelable extra, else throws. For
     * example, after showById the load callback has filled directLine, so the extra is never read.
     */
    private fun getDirectLine(): DirectLine =
        directLine ?: intent.getParcelableExtra<DirectLine>(DIRECT_LINE_KEY)?.also { directLine = it }
            ?: throw IllegalStateException("Direct line undefined")

    private fun getDirectLineId() = intent.getIntExtra(DIRECT_LINE_ID_KEY, 0)

    private fun getCommonQuestion() = intent.getParcelableExtra<CommonQuestion>(COMMON_QUESTION_KEY)

    private fun getCommonQuestionId() = intent.getIntExtra(QUESTION_ID_KEY, 0)

    override fun replace(fragment: Fragment): Boolean {
        // as? gives null for fragments that are not IShareProvider, which clears the provider and
        // sends onShare to the direct-line branch.
        shareProvider = fragment as? IShareProvider
        return super.replace(fragment)
    }

    override fun replace(fragment: Fragment, backStack: Boolean): Boolean {
        shareProvider = fragment as? IShareProvider
        return super.replace(fragment, backStack)
    }

    private fun onShare() {
        // Если пришли по коммон квесчен
        val commonQuestion = getCommonQuestion()
        if (commonQuestion != null) {
            StatHelper.logStat("Начало шаринга вопроса к прямой линии (М)", StatAttr().put("ID вопроса", commonQuestion.id))
            onShare(commonQuestion)
            return
        }

        // Сначала пытаемся узнать, если ли вопрос открыт
        val shareProvider = this.shareProvider
        if (shareProvider != null) {
            // A null question means the shown fragment has nothing to share, so control falls
            // through to sharing the direct line.
            val question = shareProvider.provideShare()
            if (question != null) {
                val share = question.share
                // A question without share data ends the flow here without sharing the direct
                // line.
                if (share != null) {
                    isDetail = true
                    StatHelper.logStat("Начало шаринга вопроса к прямой линии (М)", StatAttr().put("ID вопроса", question.id))
                    onShare(share, question.id)
                }
                return
            }
        }

        // Очевидно, открыт кверис
        onShare(getDirectLine())
        StatHelper.logStat("Начало шаринга прямой линии (М)")
    }

    /**
     * Shares the direct line's share data tagged with the question's id; nothing happens if either
     * is null.
     */
    private fun onShare(question: CommonQuestion) {
        question.directLine?.share?.let {
            isDetail = true
            onShare(it, question.id)
        }
    }

    private fun onShare(directLine: DirectLine) {
        directLine.share?.let { onShare(it, directLine.id) }
    }

    private fun onShare(share: Share, id: Int) {
        // The entity id is written onto the Share object before it reaches the chooser.
        share.entityId = id
        // No image means the chooser opens immediately with a null uri.
        if (share.image.isNullOrEmpty()) {
            onShareAppChooser(null, share)
        } else {
            // share.image is non-null here because of the isNullOrEmpty check above.
            prepareImage(share.image!!) {
                onShareAppChooser(it, share)
            }
        }
    }

    private fun onShareAppChooser(uri: Uri?, shareObject: Share) {
        // isDetail picks which source string is passed to the chooser.
        val source = if (isDetail) "SHARE_FROM_DIRECT_LINE_DETAIL" else "SHARE_FROM_DIRECT_LINE"
        showShareAppChooser(shareObject.link, "SHARE_TYPE_DIRECT_LINE", source, shareObject)
    }

    /**
     * Loads the link as a bitmap through Glide. On failure the callback gets null; on success the
     * bitmap is saved with Tools.saveInPictures and the callback gets the resulting uri. If the
     * save yields no uri, the callback is not called.
     */
    fun prepareImage(imageLink: String, call: (Uri?) -> Unit) {
        Glide.with(this)
            .asBitmap()
            .load(imageLink)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
            .into(object : CustomTarget<Bitmap>() {
                // Nothing to release: the bitmap is only used inside onResourceReady.
                override fun onLoadCleared(dr: Drawable?) {}
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    call(null)
                }

                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    Tools.saveInPictures(resource, "share_image").first?.let { call(it) }
                }
            })
    }

    fun goToFieldEditor(initObject: InitObject<*>){
        // Pushed with a back stack entry tagged "Editor", so back returns to the previous screen.
        val fragment = FieldEditorFragment.newInstance(initObject)
        replace(fragment, true, "Editor")
    }
}
