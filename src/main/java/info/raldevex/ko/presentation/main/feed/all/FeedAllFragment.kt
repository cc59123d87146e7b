/*
 * Runs the main feed as a pull-to-refresh list of FeedItem drawn by FeedAllAdapter, with
 * FeedAllPresenter behind it. initAdapter routes the adapter's callbacks either to the presenter
 * or straight to other screens. The presenter answers through the IFeedAllList methods, which show
 * dialogs, onboarding popups and share choosers. While the view exists, the fragment watches the
 * JKH debt subject to mark the menu button, and it disposes that subscription in onDestroyView.
 * After each appended page and on every scroll, it sends the presenter the items currently on
 * screen.
 */
package info.raldevex.ko.presentation.main.feed.all

import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import info.raldevex.ko.R
import info.raldevex.ko.app.App
import info.raldevex.ko.app.DeepLinking
import info.raldevex.ko.app.TmpStorage
import info.raldevex.ko.data.model.rest.jkh.JkhDebtLabel
import info.raldevex.ko.databinding.FragmentFeedAllBinding
import info.raldevex.ko.domain.common.OnboardModel
import info.raldevex.ko.domain.common.OnboardType
import info.raldevex.ko.presentation.common.EvaluationDialogFragment
import info.raldevex.ko.presentation.common.EvaluationStartView
import info.raldevex.ko.presentation.common.moxymvp.fragments.ABasePullListFragmentMvp
import info.raldevex.ko.presentation.events.EventsActivity
import info.raldevex.ko.presentation.main.feed.models.FeedItem
import info.raldevex.ko.presentation.main.feed.models.News
import info.raldevex.ko.presentation.main.feed.models.Poll
import info.raldevex.ko.presentation.main.feed.news.NewsAdapter
import info.raldevex.ko.presentation.main.feed.polls.PollsAdapter
import info.raldevex.ko.presentation.main.feed.widgets.contest.ContestSharePlace
import info.raldevex.ko.presentation.main.feed.widgets.contest.OnboardingContestFragment
import info.raldevex.ko.presentation.main.feed.widgets.contest.OnboardingGetPrizeFragment
import info.raldevex.ko.presentation.main.feed.widgets.contest.OnboardingGuaranteePrizesFragment
import info.raldevex.ko.presentation.main.feed.widgets.contest.profile.ContestProfileActivity
import info.raldevex.ko.presentation.main.feed.widgets.onboarding.OnboardingModel
import info.raldevex.ko.presentation.main.profile.PopUpTrialVersion
import info.raldevex.ko.presentation.main.proposals.favorite.FirstFavoriteDialog
import info.raldevex.ko.presentation.main.proposals.tablists.ProposalsListAdapter
import info.raldevex.ko.presentation.menu.RightMenuActivity
import info.raldevex.ko.presentation.organizations.OrganizationActivity
import info.raldevex.ko.presentation.urban_objects.UrbanObjectsActivity
import info.raldevex.ko.stats.StatHelper
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import soft.eac.appmvptemplate.common.RAMStorage

/**
 * Главная лента (v4): городской тулбар, полоса историй и виджеты, которые сервер перечисляет в
 * v4/widgets/feed. Items are added by FeedAllAdapter in priority groups.
 */
class FeedAllFragment :
    ABasePullListFragmentMvp<FeedItem, RecyclerView.ViewHolder>(FragmentFeedAllBinding::class.java),
    IFeedAllList {

    /**
     * As a BehaviorSubject, it hands its latest label to each new subscription at once, so the
     * mark is restored whenever the view is created again.
     */
    @Inject
    lateinit var jkhDebtSubject: BehaviorSubject<JkhDebtLabel>

    @Inject
    @InjectPresenter
    lateinit var presenter: FeedAllPresenter

    /**
     * presenter must already be injected when Moxy calls this, or reading the lateinit property
     * throws.
     */
    @ProvidePresenter
    fun providePresenter(): FeedAllPresenter = presenter

    /**
     * The base class's viewBinding is cast to this layout's binding type.
     */
    private val binding get() = viewBinding as FragmentFeedAllBinding

    private var jkhDebtDisposable: Disposable? = null

    override fun inject() {
        App.components.feedComponent.inject(this)
    }

    override fun initAdapter(): FeedAllAdapter = FeedAllAdapter().apply {
        // deeplinkProcessor is null when the host activity does not implement
        // DeepLinking.Processor.
        deeplinkProcessor = activity as? DeepLinking.Processor
        onNewsShareClickListener = object : NewsAdapter.OnClickAction {
            override fun onAction(item: News) = presenter.onShareNewsClicked(item)
        }
        onPollShareClickListener = object : PollsAdapter.OnShareClickListener {
            override fun onShareClicked(item: Poll) = presenter.onSharePollClicked(item)
        }
        onProposalsShareClickListener = ProposalsListAdapter.OnItemClickListener {
            presenter.onShareProposalClicked(it)
        }
        // Contest shares without a link are ignored.
        onContestShareClickListener = { shareInfo, place ->
            shareInfo.link?.let { presenter.onRefferalLinkShareClicked(it, place) }
        }
        onContestGetPrizeClickListener = { presenter.showGetPrizeOnboard() }
        // A story closed after watching reloads the stories strip in place.
        onUploadCall = {
            presenter.loadStories { stories -> stories?.let { replace(listOf(it)) } }
        }
        onChangeFavoriteStatus = { presenter.onChangeFavoriteStatus(it) }
        onUseFullOrganizationsListClicked = { context?.let { OrganizationActivity.show(it) } }
        onUrbanObjectsListClicked = { context?.let { UrbanObjectsActivity.show(it) } }
        onAllEventsClicked = { context?.let { EventsActivity.show(it) } }
        onLikeClicked = { presenter.onLikeClicked(it) }
        // The adapter receives the presenter's handler object itself, which is read once when the
        // adapter is built.
        onEventLikeClick = presenter.onEventLikeClick
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The trial popup is shown once; the flag is cleared first.
        if (TmpStorage.isTrialProfile) {
            TmpStorage.isTrialProfile = false
            // Without a fragmentManager the popup is skipped, and because the flag is already
            // cleared it won't appear later.
            fragmentManager?.let {
                PopUpTrialVersion().apply {
                    setOnComeBackClicked { presenter.logOut() }
                }.show(it, "TRIAL_POPUP_SHOWED")
            }
        }

        // The up button starts hidden, and showBtnUp toggles it afterwards.
        binding.fbUp.hide()
        binding.fbUp.setOnClickListener {
            smoothScrollToPosition(0)
            sendBtnUpEvent("Лента")
        }
        binding.ibShare.setOnClickListener { presenter.onMainShareClicked() }
        binding.miBurger.setOnClickListener { RightMenuActivity.show(it.context) }

        // A debt on a personal account (a label with a sum above zero) marks the menu button.
        jkhDebtDisposable = jkhDebtSubject.subscribe { binding.miBurger.isShowSubIcon = it.sum > 0 }
    }

    override fun onDestroyView() {
        // The subscription writes into binding, so it ends together with the view. onViewCreated
        // subscribes again for the next view.
        jkhDebtDisposable?.dispose()
        super.onDestroyView()
    }

    override fun onRefresh() {
        presenter.onRefresh()
    }

    override fun showBtnUp(show: Boolean) {
        if (show) binding.fbUp.show() else binding.fbUp.hide()
    }

    /**
     * Visible items are reported after each appended page, since no scroll may follow it.
     */
    override fun addToData(otherData: List<FeedItem>) {
        super.addToData(otherData)
        reportVisible()
    }

    override fun onAnyScroll() {
        reportVisible()
    }

    private fun reportVisible() {
        // Only a LinearLayoutManager can report visible positions here, so any other manager skips
        // the report.
        val manager = layoutManager as? LinearLayoutManager ?: return
        val data = adapter.getDataSet()
        val first = manager.findFirstVisibleItemPosition()
        val last = manager.findLastVisibleItemPosition()
        // A -1 position, as with nothing visible, or an inverted range reports nothing.
        if (first < 0 || last < first) return
        // The end is clamped to the data size. With 5 items and 7 as the last visible position,
        // this is subList(first, 5).
        presenter.onVisible(data.subList(first, minOf(last + 1, data.size)))
    }

    override fun showCityToolbar(cityName: String) {
        binding.tvCityName.text = cityName
    }

    /**
     * The dialog can't be cancelled, so it closes only through one of its two buttons.
     */
    override fun showEvaluationDialog(onDismiss: () -> Unit, onVoteClicked: (Int) -> Unit) {
        val activity = activity ?: return
        val stars = EvaluationStartView(activity)
        EvaluationDialogFragment()
            .setTitle(R.string.feed_evaluation_title)
            .cancelable(false)
            .addGrayButton("ПОЗЖЕ", { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
                onDismiss()
            })
            .addGreenButton("ОЦЕНИТЬ", { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
                // The rating is read when the button is pressed, not when the dialog is built.
                onVoteClicked(stars.evaluation)
            })
            .addViewToList(stars)
            .show(activity.supportFragmentManager, "FEED_EVALUATION")
    }

    override fun showOnboardingPopUp(onboardingModel: OnboardingModel) {
        // Without a context, as in a detached fragment, nothing is shown.
        val context = context ?: return
        MaterialAlertDialogBuilder(context, R.style.MyThemeOverlayAlertDialog)
            .setTitle(onboardingModel.title)
            .setMessage(onboardingModel.text)
            .setPositiveButton("ОК") { dialog, _ -> dialog.dismiss() }
            .show()
    }

    override fun showOnboardDialog(onboardModel: OnboardModel) {
        // If the context, view, share or fragmentManager is missing, the onboarding is dropped
        // without notice.
        val context = context ?: return
        val view = onboardModel.view ?: return
        val share = onboardModel.share ?: return
        val fM = fragmentManager ?: return
        // The close_delay meta value is parsed with toInt, so "3" gives 3. An absent entry gives
        // 0, and non-integer text throws NumberFormatException.
        val delay = onboardModel.meta
            ?.firstOrNull { it.key == "close_delay" }?.value?.toInt() ?: 0
        // button_text overrides the share's title, but only the GUARANTEE_PRIZES branch uses it.
        // The other branches pass share.buttonTitle.
        val buttonTitle = onboardModel.meta
            ?.firstOrNull { it.key == "button_text" }?.value
            ?: share.buttonTitle

        when (onboardModel.type) {
            OnboardType.APP_SHARE -> {
                // The presenter hears that the popup was shown before it is displayed.
                presenter.onAppSharingOnboardingShowed()
                OnboardingSharingAppFragment.show(
                    fM,
                    { presenter.onAppSharingOnboardingClicked(onboardModel.id, share) },
                    { presenter.onAppSharingOnboardingClosed() },
                    share.buttonTitle,
                    view
                )
            }
            OnboardType.CONTEST -> OnboardingContestFragment.show(
                fM,
                {
                    // The flag is put into RAMStorage before the contest profile opens.
                    RAMStorage.putForce("CONTEST_PROFILE_WAS_OPENED", true)
                    ContestProfileActivity.showAndGetWebViewInfo(context)
                },
                {},
                share.buttonTitle,
                view,
                delay
            )
            // Both callbacks of the PRIZE popup do nothing.
            OnboardType.PRIZE -> OnboardingGetPrizeFragment.show(fM, {}, {}, share.buttonTitle, view)
            OnboardType.GUARANTEE_PRIZES -> OnboardingGuaranteePrizesFragment.show(
                fM,
                { presenter.onGuaranteePrizesClicked() },
                {},
                buttonTitle,
                view,
                delay
            )
            OnboardType.TELEGRAM -> {
                // The display is logged, and three text labels go to the welcome popup. Other
                // onboarding types show nothing.
                StatHelper.logStat("Отображение онбординга телеграмм-канал (М)")
                OnboardingWelcomeFragment.create(
                    "Переход в ТГ с онбординга телеграмм-канал (М)",
                    "Скрыл онбординг телеграмм-канал(М)",
                    "Начало шаринга c Welcome онбординга (М)",
                    view,
                    onboardModel.isFullscreen,
                ).show(fM, "Welcome")
            }
            else -> {}
        }
    }

    /**
     * The link is already on the clipboard; closing the popup in any way starts the share.
     */
    override fun showRefClipboardPopup(referrerLink: String) {
        val context = context ?: return
        MaterialAlertDialogBuilder(context, R.style.MyThemeOverlayAlertDialog)
            .setTitle("")
            .setMessage(R.string.contest_link_copyed)
            .setPositiveButton("ОК") { dialog, _ -> dialog.cancel() }
            .setOnCancelListener {
                presenter.onRefferalLinkShareClicked(referrerLink, ContestSharePlace.MAIN_SHARE_BUTTON)
            }
            .show()
    }

    override fun showFirstFavoriteDialog() {
        context?.let { FirstFavoriteDialog.show(it) }
    }

    override fun showShareAppChooser(
        uri: Uri?,
        text: String,
        link: String,
        shareType: String,
        shareFrom: String?,
        shareObject: Any?
    ) {
        val activity = activity ?: return
        // A null origin falls back to SHARE_FROM_MAIN_FEED before the overload taking the activity
        // builds the chooser.
        showShareAppChooser(activity, uri, text, link, shareType, shareFrom ?: "SHARE_FROM_MAIN_FEED", shareObject)
    }
}
