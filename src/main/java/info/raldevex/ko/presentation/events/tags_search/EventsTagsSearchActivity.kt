/*
 * Shows every event tag as a chip in a flexbox, filters the chips by typed text, and runs in one
 * of two modes chosen by an intent extra. In single-tag mode, one chip is active at a time, and
 * the button opens EventsActivity for it. In favourite mode, any number of chips can be toggled,
 * their ids are collected in selectedTagsIds, and the button sends that list to the presenter. The
 * presenter feeds chips in through setTags. Pull-to-refresh asks it to reload, and its loader
 * state drives the refresh spinner.
 */
package info.raldevex.ko.presentation.events.tags_search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.flexbox.FlexboxLayout

import info.raldevex.ko.R
import info.raldevex.ko.app.App
import info.raldevex.ko.data.model.rest.events.EventTag
import info.raldevex.ko.databinding.ActivityTagsSearchBinding
import info.raldevex.ko.presentation.common.MainButton
import info.raldevex.ko.presentation.common.moxymvp.activities.ABaseActivity
import info.raldevex.ko.presentation.events.EventsActivity
import info.raldevex.ko.presentation.events.TagItemView
import info.raldevex.ko.presentation.main.proposals.edit.HelpBubblePopUp
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper
import info.raldevex.ko.utils.Tools

import java.util.LinkedList

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import soft.eac.appmvptemplate.common.visible
import soft.eac.appmvptemplate.tools.setThrottlingClick

class EventsTagsSearchActivity :
    ABaseActivity<ActivityTagsSearchBinding>(ActivityTagsSearchBinding::class.java, R.id.container), IEventsTagsView {

    /**
     * Filled in by the event component in inject(), then handed to Moxy through providePresenter,
     * so Moxy binds this instance instead of creating its own.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: EventsTagsPresenter

    private val ivCloseScreen by lazy { findViewById<ImageView>(R.id.ivCloseScreen) }
    private val btnShow by lazy { findViewById<MainButton>(R.id.btnShow) }
    private val srView by lazy { findViewById<SwipeRefreshLayout>(R.id.srView) }
    private val flbxTagsContainer by lazy { findViewById<FlexboxLayout>(R.id.flbxTagsContainer) }
    private val etTagsInput by lazy { findViewById<EditText>(R.id.etTagsInput) }
    private val tvNothingFound by lazy { findViewById<TextView>(R.id.tvNothingFound) }
    /**
     * Counts help bubbles shown. setTags never resets it, so the bubble appears only on the first
     * chip turned on during this activity's life.
     */
    private var helpCounter = 0
    private val tagsViews = arrayListOf<TagItemView>()

    /**
     * Set only in single-tag mode, so it stays null in favourite mode, and the button's first
     * block then does nothing.
     */
    private var lastClickedTagView: TagItemView? = null
    /**
     * Ids of the chips turned on in favourite mode. The ids of tags already marked selected go in
     * first, then ids are added and removed as chips are toggled.
     */
    private val selectedTagsIds: LinkedList<Int> by lazy {
        LinkedList<Int>()
    }

    @ProvidePresenter
    fun providePresenter(): EventsTagsPresenter = presenter

    override fun inject() {
        App.components.eventComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is read here, so injection must already have happened; reading an unset
        // lateinit would throw.
        presenter.isFavoriteTags = isFavoriteTagsLogic()
        if (isFavoriteTagsLogic()) {
            btnShow.title = "Выбрать"
            etTagsInput.hint = "Выберите избранные теги"
        }
        etTagsInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Show only the tags whose text contains the typed string
                tagsViews.forEach {
                    // The match ignores case. Empty text is contained in every string, so clearing
                    // the input shows every chip again.
                    it.visible(it.text.contains(s.toString(), true))
                }
                // If no chip is left visible, the "nothing found" label is shown instead.
                val view = tagsViews.find { it.visibility == View.VISIBLE }
                if (view != null) {
                    tvNothingFound.visibility = View.GONE
                } else {
                    tvNothingFound.visibility = View.VISIBLE
                }
                sendSearchTextToStat(s)
            }
        })
        btnShow.setThrottlingClick {
            // Opens the event list only if the last tapped chip is still on. A chip tapped twice
            // is off, so nothing opens for it.
            lastClickedTagView?.let {
                if (it.isActive) {
                    StatHelper.logStat("Выбор тега из списка (М)", StatAttr().put("Вид тега", it.eventTag.name))
                    EventsActivity.show(this, it.eventTag)
                }
            }
            if (isFavoriteTagsLogic()) {
                presenter.sendTags(selectedTagsIds)
            }
        }
        srView.setOnRefreshListener { presenter.loadTags() }
        ivCloseScreen.setOnClickListener { finish() }
    }

    override fun setTags(tags: List<EventTag>) {
        // The container and the selected ids are rebuilt from scratch on each call, so a reload
        // replaces the previous chips and selection.
        flbxTagsContainer.removeAllViews()
        selectedTagsIds.clear()
        if (isFavoriteTagsLogic()) {
            tags.forEach { tag ->
                if (tag.selected) {
                    selectedTagsIds.add(tag.id)
                }
                val view = TagItemView(this)
                view.bind(tag, {
                    // The chip's on state and the tag's selected flag are flipped together,
                    // keeping the model in step with what is shown.
                    view.isActive = !view.isActive
                    view.eventTag.selected = view.isActive
                    if (view.isActive) {
                        selectedTagsIds.add(tag.id)
                        if (helpCounter == 0) {
                            showHelpBubble(view)
                            helpCounter++
                        }
                    } else {
                        selectedTagsIds.remove(tag.id)
                    }
                    validateMainButton()
                }, highlightSelectedTags = true)
                tagsViews.add(view)
                flbxTagsContainer.addView(view)
            }
        } else {
            tags.forEach { tag ->
                val view = TagItemView(this)
                view.bind(tag, { clickedTag: EventTag ->
                    lastClickedTagView?.let {
                        if (it.chipId != clickedTag.id) {
                            it.isActive = false
                            it.eventTag.selected = false
                        }
                    }
                    view.isActive = !view.isActive
                    view.eventTag.selected = view.isActive
                    lastClickedTagView = view
                    // In this mode the button follows the tapped chip's state, not the selected-id
                    // count.
                    btnShow.isEnabled = view.isActive
                    if (view.isActive) {
                        StatHelper.logStat("Нажатие на тег из списка (М)", StatAttr().put("Вид тега", tag.name))
                    }
                }, highlightSelectedTags = true)
                tagsViews.add(view)
                flbxTagsContainer.addView(view)
            }
        }
        // Runs after the saved tags are counted, so they enable the button; the single-tag mode
        // selects none here and starts disabled.
        validateMainButton()
    }

    private fun showHelpBubble(view: View) {
        val text = "Выберите интересные теги, и мы пришлём уведомление когда появится подходящее событие"
        HelpBubblePopUp.show(
            supportFragmentManager, text, Tools.getAbsoluteY(view),
            Tools.getAbsoluteX(view),
            closingAction = { true }, closeTimeout = 3000
        )
    }

    override fun closeScreen() {
        finish()
    }

    private fun validateMainButton() {
        // Needs more than two ids: two selected chips leave the button off, and a third turns it
        // on.
        btnShow.isEnabled = selectedTagsIds.size > 2
    }

    override fun showError(message: Int) = showErrorSnackBar(message)

    override fun showError(message: String) = showErrorSnackBar(message)

    private fun sendSearchTextToStat(searchText: Editable?) {
        // Text that is only whitespace is skipped. Otherwise the raw length counts, spaces
        // included, so a four-character entry is logged and a three-character one is not.
        if (!searchText.isNullOrBlank() && searchText.length > 3) {
            StatHelper.logStat("Ввел название тега (М)", StatAttr().put("Введенный тег", searchText.toString()))
        }
    }

    override fun showLoader(enable: Boolean) {
        srView.isRefreshing = enable
    }

    override fun hideKeyboard() {
    }

    /**
     * A missing extra reads as false, which means single-tag mode.
     */
    private fun isFavoriteTagsLogic(): Boolean = intent.getBooleanExtra(IS_FAVORITE_TAGS_LOGIC, false)

    companion object {
        const val IS_FAVORITE_TAGS_LOGIC = "IS_FAVORITE_TAGS_LOGIC"

        // Omitting the flag opens the screen in single-tag mode.
        fun runActivity(context: Context, isFavoriteTagsLogic: Boolean = false) =
            context.startActivity(Intent(context, EventsTagsSearchActivity::class.java).apply {
                putExtra(IS_FAVORITE_TAGS_LOGIC, isFavoriteTagsLogic)
            })
    }
}
