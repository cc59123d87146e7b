/*
 * Shows an onboarding screen where the user picks favorite event tags and then sends them. The
 * presenter loads tags into setTags, which rebuilds both the tag views and the selectedTagsIds
 * list. Each tag toggle updates that list, and btnShow is enabled only while more than two tags
 * are selected. The close button and the back button stay locked until closeDelay has passed.
 * After a successful send, the presenter calls closeScreen, which may first offer to turn on
 * notifications before finishing.
 */
package info.raldevex.ko.presentation.events.tags_search

import android.content.Context
import android.content.Intent
import android.os.Bundle

import info.raldevex.ko.R
import info.raldevex.ko.app.App
import info.raldevex.ko.data.model.rest.events.EventTag
import info.raldevex.ko.databinding.ActivityTagsFavoriteBinding
import info.raldevex.ko.presentation.common.EnableNotificationsDialogFragment
import info.raldevex.ko.presentation.common.moxymvp.activities.ABaseActivity
import info.raldevex.ko.presentation.events.TagItemView
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper

import java.util.LinkedList

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import soft.eac.appmvptemplate.common.visible

/**
 * Экран выбора любимых тегов
 */
class EventsTagsFavoriteActivity  : ABaseActivity<ActivityTagsFavoriteBinding>(ActivityTagsFavoriteBinding::class.java), IEventsTagsView{
    companion object {
        private const val CLOSE_DELAY = "CLOSE_DELAY"

        /**
         * closeDelay is passed to postDelayed, so it is in milliseconds; for example, 3000 keeps
         * the close button hidden and back locked for three seconds.
         */
        fun runActivity(context: Context, closeDelay: Int) {
            val intent = Intent(context, EventsTagsFavoriteActivity::class.java).apply {
                putExtra(CLOSE_DELAY, closeDelay)
            }
            context.startActivity(intent)
        }
    }

    /**
     * This one field is filled by inject() and also handed to Moxy through providePresenter, so
     * Moxy keeps the injected instance.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: EventsTagsPresenter

    @ProvidePresenter
    fun providePresenter() = presenter

    private val binding: ActivityTagsFavoriteBinding get() = viewBinding

    /**
     * This is read from the intent on each access; when the extra is missing it is 0, so the close
     * button appears as soon as the posted runnable runs.
     */
    private val closeDelay: Int get() {
        return intent.getIntExtra(CLOSE_DELAY, 0)
    }

    /**
     * These are the ids of the tags that are currently selected; btnShow sends this list as it
     * stands.
     */
    private var selectedTagsIds = LinkedList<Int>()
    private var isOnBackPressedUnLocked = false

    override fun inject() {
        App.components.eventComponent.inject(this)
    }

    override fun hideKeyboard() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The flag makes loadTags pass true to the repository, both on refresh and on any later
        // load.
        presenter.isFavoriteTags = true

        binding.btnShow.setOnClickListener {
            presenter.sendTags(selectedTagsIds)
            StatHelper.logStat("События. Нажатие кнопки \"выбрать\" на онбординге с тегами (М)")
        }
        binding.srView.setOnRefreshListener {
            presenter.loadTags()
        }

        val ibClose = binding.ibClose
        ibClose.postDelayed({
            ibClose.visible(true)
            isOnBackPressedUnLocked = true //Разрешаем закрывать экран, только спустя время
        }, closeDelay.toLong())
        ibClose.setOnClickListener {
            StatHelper.logStat("События.  Скрыл онбординг \"выбери теги\"  (М)")
            finish()
        }
    }

    /**
     * Кнопка назад закрывает экран только после того, как показан крестик
     */
    override fun onBackPressed() {
        // Until the delayed runnable sets the flag, back presses are swallowed and the screen
        // stays open.
        if (isOnBackPressedUnLocked){
            StatHelper.logStat("События.  Скрыл онбординг \"выбери теги\"  (М)")
            super.onBackPressed()
        }
    }

    override fun closeScreen() {
        // If notifications are off, the dialog receives closeDelay and finish as its callback, so
        // the screen closes through the dialog; otherwise it closes at once.
        if (!EnableNotificationsDialogFragment.areNotificationsEnabled(this)) {
            EnableNotificationsDialogFragment.show(supportFragmentManager, resources.getString(R.string.turn_on_pushes), closeDelay.toLong(), {
                finish()
            })
        } else {
            finish()
        }
    }

    override fun setTags(tags: List<EventTag>) {
        // The container and the selection are cleared first, so a pull-to-refresh reload does not
        // duplicate views or ids.
        binding.flbxTagsContainer.removeAllViews()
        selectedTagsIds.clear()

        for (tag in tags) {
            // Tags the server already marks as selected count toward the three-tag minimum.
            if (tag.selected) selectedTagsIds.add(tag.id)
            val view = TagItemView(this)
            view.bind(tag, {
                view.isActive = !view.isActive
                // The new state is mirrored into the EventTag so the model matches the highlighted
                // view.
                view.eventTag.selected = view.isActive
                if (view.isActive) selectedTagsIds.add(tag.id)
                else selectedTagsIds.remove(tag.id)

                StatHelper.logStat("События. Выбрал тег на онбординге с тегами (М)", StatAttr().put("Вид тега", tag.name))
                validateMainButton()
            }, true, TagItemView.ViewTheme.BLUE)
            binding.flbxTagsContainer.addView(view)
        }
        validateMainButton()
    }

    private fun validateMainButton() {
        // The button needs at least three tags: with 2 selected it stays disabled, and with 3 it
        // becomes enabled.
        binding.btnShow.isEnabled = selectedTagsIds.size > 2
    }

    override fun showLoader(show: Boolean) {
        binding.srView.isRefreshing = show
        // The button is disabled while a request runs, so sendTags cannot be fired twice; once
        // loading ends, the selection rule decides again.
        if (show) binding.btnShow.isEnabled = false else validateMainButton()
    }

    override fun showError(text: Int) {
        showErrorSnackBar(text)
    }

    override fun showError(text: String) {
        showErrorSnackBar(text)
    }
}
