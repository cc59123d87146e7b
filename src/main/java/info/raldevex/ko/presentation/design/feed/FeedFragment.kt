/*
 * Shows the main feed as a list of widgets, with a header that holds the region name, the weather
 * and a share action, or an update banner in its place. The presenter drives the screen through
 * the view methods: setStructure replaces the whole list through a DiffUtil diff, hideWidget
 * removes single rows, and wait and onRefresh link pull-to-refresh to the presenter. The nested
 * Adapter turns each widget's type ordinal into a view type and builds the matching view in
 * widgetView. On bind it hands each view the activity's deep link processor and this fragment as
 * the widget holder. The app-share and Telegram onboarding dialogs and app sharing are opened from
 * here too.
 */
package info.raldevex.ko.presentation.design.feed

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import info.raldevex.ko.R
import info.raldevex.ko.app.App
import info.raldevex.ko.app.DeepLinking
import info.raldevex.ko.app.ErrorReport
import info.raldevex.ko.app.ShareUtils
import info.raldevex.ko.data.model.design.FeedSettingController
import info.raldevex.ko.data.model.design.FeedStructureController
import info.raldevex.ko.data.model.design.FeedWeather
import info.raldevex.ko.data.model.design.FeedWidget
import info.raldevex.ko.data.model.design.FeedWidget.IFeedHolder
import info.raldevex.ko.data.model.design.FeedWidget.Type
import info.raldevex.ko.data.model.design.base.ABaseWidgetController
import info.raldevex.ko.databinding.FragmentFeedBinding
import info.raldevex.ko.domain.common.OnboardModel
import info.raldevex.ko.domain.common.OnboardType
import info.raldevex.ko.domain.common.OnboardingShareInfo
import info.raldevex.ko.presentation.design.feed.widgets.ButtonView
import info.raldevex.ko.presentation.design.feed.widgets.CitizensView
import info.raldevex.ko.presentation.design.feed.widgets.DividerView
import info.raldevex.ko.presentation.design.feed.widgets.FeedUiStubView
import info.raldevex.ko.presentation.design.feed.widgets.bubbles.BubblesView
import info.raldevex.ko.presentation.design.feed.widgets.calendar.CalendarView
import info.raldevex.ko.presentation.design.feed.widgets.events.EventsView
import info.raldevex.ko.presentation.design.feed.widgets.grid.GridView
import info.raldevex.ko.presentation.design.feed.widgets.header.HeaderView
import info.raldevex.ko.presentation.design.feed.widgets.my_village.MyVillageView
import info.raldevex.ko.presentation.design.feed.widgets.news.NewsView
import info.raldevex.ko.presentation.design.feed.widgets.pager.PagerView
import info.raldevex.ko.presentation.design.feed.widgets.polls.PollsView
import info.raldevex.ko.presentation.design.feed.widgets.proposals.ProposalView
import info.raldevex.ko.presentation.design.feed.widgets.settings.FeedSettingsView
import info.raldevex.ko.presentation.design.feed.widgets.stack.StackView
import info.raldevex.ko.presentation.design.feed.widgets.stories.StoriesView
import info.raldevex.ko.presentation.design.feed.widgets.videos.VideosView
import info.raldevex.ko.presentation.design.feed.widgets.widget_container.OverlapItemDecoration
import info.raldevex.ko.presentation.design.feed.widgets.widget_container.WidgetContainerView
import info.raldevex.ko.presentation.design.feed.widgets.work_maps.WorkMapsView
import info.raldevex.ko.presentation.main.feed.all.OnboardingSharingAppFragment
import info.raldevex.ko.presentation.main.feed.all.OnboardingWelcomeFragment
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper
import info.raldevex.ko.utils.Tools
import info.raldevex.ko.utils.setImage
import info.raldevex.ko.utils.setSystemBarPadding
import info.raldevex.ko.utils.setThrottlingClickWithAnim

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import soft.eac.appmvptemplate.common.gone
import soft.eac.appmvptemplate.common.visible
import soft.eac.appmvptemplate.tools.ABaseListAdapter
import soft.eac.appmvptemplate.tools.setThrottlingClick
import soft.eac.appmvptemplate.views.ABaseListFragment
import soft.eac.appmvptemplate.views.ABaseView

class FeedFragment : ABaseListFragment<FeedWidget, ViewHolder>(FragmentFeedBinding::class.java, R.id.rvList, R.id.srView),
    IFeedView, IWidgetHolder {

    /**
     * Re-casts the base fragment's binding on every read instead of caching it.
     */
    private val binding get() = viewBinding as FragmentFeedBinding

    @Inject
    @InjectPresenter
    lateinit var presenter: FeedPresenter

    @ProvidePresenter
    fun providePresenter(): FeedPresenter {
        return presenter
    }

    /**
     * Removes at most one row: the first item equal to the given widget, or the first item whose
     * checkController accepts the given controller. Any other argument type, or an index of -1
     * when nothing matches, leaves the list unchanged.
     */
    override fun hideWidget(widget: Any) {
        val adapter = getAdapter()
        val items = adapter.dataAll
        // Either hide specified widget or controller
        when (widget) {
            is FeedWidget -> {
                val targetIndex = items.indexOf(widget)
                if (targetIndex > -1)
                    adapter.remove(targetIndex, 1)
            }
            is ABaseWidgetController<*> -> {
                val targetIndex = items.indexOfFirst {
                    it.checkController(widget)
                }
                if (targetIndex > -1)
                    adapter.remove(targetIndex, 1)
            }
        }
    }

    override fun provideAdapter(): Adapter {
        // The cast throws unless the hosting activity implements DeepLinking.Processor. Stable ids
        // come from getItemId, so widget ids must be unique within one list.
        return Adapter(requireActivity() as DeepLinking.Processor, this).apply {
            setHasStableIds(true)
        }
    }

    override fun inject() {
        App.components.mainComponent.inject(this)
    }

    // Показать или скрыть индикатор загрузки
    override fun wait(state: Boolean) {
        setRefreshing(state)
    }

    /**
     * The old list is read before setData so the callback can compare it with the new one. Rows
     * match when their ids are equal, and they are redrawn only when equals reports a change.
     */
    override fun setStructure(structure: FeedStructureController) {
        val background = structure.backgroundImage
        binding.ivBackground.setImage(background, 0, true)
        val adapter = getAdapter()
        val dataAll = adapter.dataAll

        val widgets = structure.widgets.toMutableList()

        // A settings row is appended only to a non-empty feed. For example, 3 structure widgets
        // give 4 rows with settings last, while 0 widgets give an empty list with no settings row.
        if (widgets.isNotEmpty()) {
            val controller = FeedSettingController()
            widgets.add(
                FeedWidget(
                    controller.type(),
                    settings = controller
                )
            )
        }

        adapter.setData(widgets, object : DiffUtil.Callback() {

            override fun getOldListSize(): Int {
                return dataAll.size
            }

            override fun getNewListSize(): Int {
                return widgets.size
            }

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return dataAll[oldItemPosition].id() == widgets[newItemPosition].id()
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return dataAll[oldItemPosition] == widgets[newItemPosition]
            }
        })
    }

    /**
     * Each call sets the header title again and sets the icon's click handler again. A tap logs a
     * sharing event before asking the presenter for the app-share onboarding.
     */
    override fun setHeader(regionName: String) {
        binding.mainHeader.tvMainHeaderTitle.text = regionName
        binding.mainHeader.ivMainHeaderIcon.setThrottlingClick {
            StatHelper.logStat("шаринг", StatAttr("entity" to "приложение_из_ленты"))
            presenter.loadAppShareOnboarding()
        }
    }

    override fun setWeather(weather: FeedWeather) {
        binding.mainHeader.tvMainHeaderTemperature.text = weather.temperature
        val weatherImageView = binding.mainHeader.ivWeather
        weatherImageView.setImage(weather.icon)
        // The weather card stays visible until hideWeather is called.
        binding.mainHeader.cvWeather.visible()
    }

    override fun hideWeather() {
        binding.mainHeader.cvWeather.gone()
    }

    // Пользователь обновил страницу свайпом "за край" сверху
    override fun onRefresh() {
        presenter.onRefresh()
    }

    override fun error(message: String) {
        toast(message)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.mainHeader.root.setSystemBarPadding()
        binding.updateHeader.root.setSystemBarPadding()

        binding.animateHeader(requireContext())

        // The count check keeps the RecyclerView at a single overlap decoration even if this
        // method runs again for the same list.
        if (binding.rvList.itemDecorationCount == 0) {
            // Соседние виджеты накладываются друг на друга
            binding.rvList.addItemDecoration(OverlapItemDecoration(-24))
        }
    }

    /**
     * Returns silently when the model lacks a view or share info, for every type, or when the
     * fragment has no fragment manager. Types other than APP_SHARE and TELEGRAM are ignored.
     */
    override fun showOnboardDialog(onboardModel: OnboardModel) {
        val view = onboardModel.view ?: return
        val shareInfo = onboardModel.share ?: return
        val fragmentManager = this.fragmentManager ?: return
        when (onboardModel.type) {
            OnboardType.APP_SHARE -> {
                // The first callback shares the app when the user confirms, and dismissing does
                // nothing.
                OnboardingSharingAppFragment.show(fragmentManager,
                    { shareApp(shareInfo) },
                    {
                        // do nothing
                    },
                    shareInfo.buttonTitle,
                    view
                )
            }
            OnboardType.TELEGRAM -> {
                StatHelper.logStat("Отображение онбординга телеграмм-канал (М)")
                // Gets the title, three fixed labels, the view and the fullscreen flag, and is
                // shown under the tag "Welcome".
                val dialog = OnboardingWelcomeFragment.create(
                    onboardModel.title,
                    "Переход в ТГ с онбординга телеграмм-канал (М)",
                    "Скрыл онбординг телеграмм-канал(М)",
                    "Начало шаринга c Welcome онбординга (М)",
                    view,
                    onboardModel.isFullscreen
                )
                dialog.show(fragmentManager, "Welcome")
            }
            else -> {
            }
        }
    }

    private fun shareApp(shareInfo: OnboardingShareInfo) {
        ShareUtils.share(
            requireContext(),
            shareInfo.url.orEmpty(),
            "SHARE_TYPE_APP_ONBOARDING",
            "",
            null
        )
    }

    /**
     * Swaps the normal header for the update header, whose button opens the app's store page.
     */
    override fun setUpdateHeader() {
        binding.mainHeader.root.gone()
        binding.updateHeader.root.visible()
        binding.updateHeader.btAction.setThrottlingClickWithAnim {
            Tools.openAppInStore(requireContext())
        }
    }

    /**
     * Rows carry no view holder state of their own; all binding happens on the widget views.
     */
    class Adapter(private val processor: DeepLinking.Processor, private val parentWidgetHolder: IWidgetHolder) :
        ABaseListAdapter<ViewHolder, FeedWidget>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            // The view type is the Type ordinal from getItemViewType, so indexing entries with it
            // gets the same enum constant back.
            val view = widgetView(
                parent.context,
                Type.entries[viewType]
            )

            view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

            // The anonymous subclass exists only because ViewHolder is abstract.
            return object : ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {

            val view = holder.itemView

            // Only views that implement IFeedHolder are bound. The processor and widget holder are
            // set again on every bind, before bind(data), so a recycled view never keeps an older
            // item's holder.
            if (view is IFeedHolder) {
                view.setDeeplinkProcessor(processor)
                val data = getItem(position)
                data.setWidgetHolder(parentWidgetHolder)
                view.bind(data)
            }
        }

        override fun getItemViewType(position: Int): Int {
            return getItem(position).type().ordinal
        }

        override fun getItemId(position: Int): Long {
            return getItem(position).id()
        }
    }

    companion object {

        /**
         * The exhaustive when expression means a new Type constant cannot compile without a branch
         * here. An undefined type is reported to ErrorReport and still gets a placeholder view, so
         * the list keeps rendering.
         */
        private fun widgetView(context: Context, type: Type): ABaseView<*> = when (type) {
            Type.bubbles -> BubblesView(context)
            Type.container -> WidgetContainerView(context)
            Type.header -> HeaderView(context)
            Type.divider -> DividerView(context)
            Type.news -> NewsView(context)
            Type.events -> EventsView(context)
            Type.polls -> PollsView(context)
            Type.stories -> StoriesView(context)
            Type.pager -> PagerView(context)
            Type.stack -> StackView(context)
            Type.button -> ButtonView(context)
            Type.grid -> GridView(context)
            Type.undefined -> {
                ErrorReport.log(IllegalStateException("FeedUiStubView created"))
                FeedUiStubView(context)
            }
            Type.videos -> VideosView(context)
            Type.activeCitizens -> CitizensView(context)
            Type.proposals -> ProposalView(context)
            Type.calendar -> CalendarView(context)
            Type.settings -> FeedSettingsView(context)
            Type.my_village -> MyVillageView(context)
            Type.work_maps -> WorkMapsView(context)
        }
    }
}
