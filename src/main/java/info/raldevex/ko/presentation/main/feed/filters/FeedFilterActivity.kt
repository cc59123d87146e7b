/*
 * Screen listing content filter groups supplied by the presenter. Each addFilters call adds a
 * titled group to the container and records it in contentFilterViewList, and chip changes go
 * straight to presenter.onFilterSelectedChanged. Apply and reset both call onApplyClicked and then
 * close the screen.
 */
package info.raldevex.ko.presentation.main.feed.filters

import android.content.Context
import android.content.Intent
import android.os.Bundle

import info.raldevex.ko.R
import info.raldevex.ko.app.App
import info.raldevex.ko.data.model.database.ContentFilter
import info.raldevex.ko.databinding.ActivityFeedFiltersBinding
import info.raldevex.ko.presentation.common.moxymvp.activities.ABaseActivity
import info.raldevex.ko.stats.StatHelper

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class FeedFilterActivity :
    ABaseActivity<ActivityFeedFiltersBinding>(ActivityFeedFiltersBinding::class.java, R.id.container), IFeedFilterView {

    companion object {
        fun show(context: Context) {
            context.startActivity(Intent(context, FeedFilterActivity::class.java))
        }
    }

    /**
     * The instance is filled by inject(), and providePresenter hands that same object to Moxy
     * instead of letting Moxy create one.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: FeedFilterPresenter

    @ProvidePresenter
    fun providePresenter(): FeedFilterPresenter = presenter

    var contentFilterViewList = mutableListOf<FilterViewWithTitle>()

    private val binding: ActivityFeedFiltersBinding
        get() = viewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both the close icon and the back arrow finish without calling onApplyClicked.
        binding.ivCloseScreen.setOnClickListener { finish() }

        binding.ivArrowBack.setOnClickListener { finish() }

        binding.btnApplyFilters.setOnClickListener {
            presenter.onApplyClicked()
            finish()
        }

        // Unchecking each chip fires its listener, so any chip that was checked also reports an
        // unselect to the presenter after resetFilters and before the reset is applied.
        binding.btnResetFilters.setOnClickListener {

            presenter.resetFilters()
            StatHelper.logStat("Фильтры. Сбросить (М)")

            contentFilterViewList.forEach { view ->
                view?.items?.forEach { item -> item.showState(false) }
            }

            presenter.onApplyClicked()

            finish()
        }
    }

    /**
     * Each call appends a new group below earlier ones; nothing is cleared first, so calling it
     * twice with one title shows two groups.
     */
    override fun addFilters(filters: List<ContentFilter>, title: String) {
        FilterViewWithTitle(this).let {
            it.title = title
            it.setFilters(filters) { item, selected -> presenter.onFilterSelectedChanged(item, selected) }

            binding.llContainer.addView(it)

            contentFilterViewList.add(it)
        }
    }

    override fun showError(message: Int) {
        showErrorSnackBar(message)
    }

    override fun showError(message: String?) {
        showErrorSnackBar(message)
    }

    override fun inject() {
        App.components.filtersComponent.inject(this)
    }
}
