/*
 * Screen for choosing event filters; it sends every change to EventFiltersPresenter and closes
 * after apply or reset. The IEventFiltersView methods build the UI: the tabs, one titled
 * FilterViewWithTitle per addFilters call, and an OtherDaysFilterView for a custom date range
 * picked in a MaterialDatePicker. Filter views are kept in contentFilterViewList so that reset and
 * a picked range can clear their checked look. Both buttons end with presenter.onApplyClicked
 * followed by finish.
 */
package info.raldevex.ko.presentation.events.filters

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.google.android.material.datepicker.MaterialDatePicker

import info.raldevex.ko.R
import info.raldevex.ko.app.App
import info.raldevex.ko.data.model.database.ContentFilter
import info.raldevex.ko.data.model.database.DatePickerFilter
import info.raldevex.ko.databinding.ActivityEventFiltersBinding
import info.raldevex.ko.presentation.common.CustomToggleButtonGroup
import info.raldevex.ko.presentation.common.moxymvp.activities.ABaseActivity
import info.raldevex.ko.presentation.main.feed.filters.FilterViewWithTitle
import info.raldevex.ko.stats.StatHelper

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import info.raldevex.ko.utils.marginFromNavigationBar
import info.raldevex.ko.utils.setSystemBarPadding

class EventFiltersActivity : ABaseActivity<ActivityEventFiltersBinding>(
    ActivityEventFiltersBinding::class.java,
    R.id.container
), IEventFiltersView {

    /**
     * Both Dagger and Moxy touch this field. providePresenter returns it, so inject must run
     * before Moxy asks for the presenter, or the lateinit read throws.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: EventFiltersPresenter

    private val contentFilterViewList = ArrayList<FilterViewWithTitle>()
    /**
     * Holds the view from the latest setDatePickerFilter call; while it is null,
     * resetDatePickerFilter only clears the range in the presenter.
     */
    private var otherDaysFilterView: OtherDaysFilterView? = null

    private val binding: ActivityEventFiltersBinding
        get() = viewBinding

    @ProvidePresenter
    fun providePresenter(): EventFiltersPresenter = presenter

    override fun inject() {
        App.components.filtersComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.ivCloseScreen.setOnClickListener { finish() }

        binding.ivArrowBack.setOnClickListener { finish() }

        binding.btnApplyFilters.setOnClickListener {
            presenter.onApplyClicked()
            finish()
        }

        binding.btnResetFilters.setOnClickListener {

            presenter.resetFilters()
            StatHelper.logStat("Сбросил фильтры к событиям (М)")

            // Unchecks every item on screen only; the presenter was already reset above.
            contentFilterViewList.forEach { filterView ->
                filterView.items.forEach { view ->
                    view.showState(false)
                }
            }

            resetDatePickerFilter()
            presenter.onApplyClicked()
            finish()
        }
    }

    override fun initEdgeToEdge() {
        super.initEdgeToEdge()
        binding.rlRoot.setSystemBarPadding()
        binding.llButtons.marginFromNavigationBar()
    }

    override fun setTabs(tabs: List<CustomToggleButtonGroup.Button>) {
        binding.ctbgTabs.setButtons(tabs)
    }

    override fun addFilters(filters: List<ContentFilter>, title: String, isMultiChoose: Boolean) {

        val view = FilterViewWithTitle(this@EventFiltersActivity).apply {
            setTitle(title)
            this.isMultiChoose = isMultiChoose
            setFilters(filters) { item, isChecked ->
                presenter.onFilterSelectedChanged(item, isChecked)

                // In single-choice groups, checking an item unchecks the others after the
                // presenter is told; unchecking an item leaves the rest as they are.
                if (!this.isMultiChoose && isChecked) {
                    dropOtherFilters(item.id)
                }
            }
        }

        binding.llContainer.addView(view)
        contentFilterViewList.add(view)
    }

    override fun setDatePickerFilter(
        datePickerFilter: DatePickerFilter,
        isNeedToAddView: Boolean
    ) {

        // A new view is built on every call and replaces the field, even when isNeedToAddView is
        // false and the view is not added to the layout.
        val view = OtherDaysFilterView(this)

        otherDaysFilterView = view

        view.setRange(
            datePickerFilter.firstDate,
            datePickerFilter.secondDate,
        )

        view.onOtherDaysBtnClicked = {
            val materialDatePicker = MaterialDatePicker.Builder.dateRangePicker()
                .apply {
                    setTheme(R.style.MaterialCalendarTheme)
                }.build()

            materialDatePicker.addOnPositiveButtonClickListener {
                // The selection is a pair of UTC epoch milliseconds for the start and end days; it
                // is stored on the view and in the presenter.
                view.setRange(it.first, it.second)
                presenter.updateDatePickerFilter(it.first, it.second)

                contentFilterViewList.forEach {
                    // A custom range excludes the preset options, so the items in the group titled
                    // "Дата" are shown unchecked.
                    if (it.title == "Дата") {
                        it.items.forEach {
                            it.showState(false)
                        }
                    }
                }

                // Reads the field, so it targets the most recent OtherDaysFilterView, which is not
                // this view if setDatePickerFilter ran again.
                otherDaysFilterView?.showInput(true)

            }

            materialDatePicker.show(supportFragmentManager, materialDatePicker.toString())
        }

        if (isNeedToAddView) {
            binding.llContainer.addView(view)
        }
    }

    override fun resetDatePickerFilter() {
        otherDaysFilterView?.showInput(false)
        presenter.updateDatePickerFilter(null, null)
    }

    companion object {

        fun show(context: Context) {
            val intent = Intent(context, EventFiltersActivity::class.java)
            context.startActivity(intent)
            StatHelper.logStat("Открыл фильтры к событиям (М)")
        }
    }
}
