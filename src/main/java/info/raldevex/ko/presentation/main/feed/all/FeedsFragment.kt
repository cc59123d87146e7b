/*
 * Shows the mixed feed list on a pull-to-refresh screen and passes user actions from adapter
 * callbacks, toolbar buttons and onboarding dialogs to FeedsPresenter, which answers through
 * IFeedsView methods such as addFeeds, showOnboardDialog and share. The presenter is injected when
 * the fragment is constructed, before providePresenter hands it out. A drag flag is set by the
 * scroll listener and cleared in onRefresh. When new items arrive, that flag decides between
 * showing a fading "new content" label and scrolling the list to the top. Contest share links
 * first show a dialog, and the referral share starts only once that dialog is cancelled.
 */
package info.raldevex.ko.presentation.main.feed.all

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import info.raldevex.ko.R
import info.raldevex.ko.app.App
import info.raldevex.ko.app.ShareUtils
import info.raldevex.ko.app.TmpStorage
import info.raldevex.ko.data.model.rest.widget.Feed
import info.raldevex.ko.databinding.FragmentFeedsBinding
import info.raldevex.ko.domain.common.OnboardModel
import info.raldevex.ko.domain.common.OnboardType
import info.raldevex.ko.presentation.events.EventsActivity
import info.raldevex.ko.presentation.main.MainActivity
import info.raldevex.ko.presentation.main.feed.models.News
import info.raldevex.ko.presentation.main.feed.models.Poll
import info.raldevex.ko.presentation.main.feed.news.NewsAdapter
import info.raldevex.ko.presentation.main.feed.polls.PollsAdapter
import info.raldevex.ko.presentation.main.feed.widgets.contest.ContestSharePlace
import info.raldevex.ko.presentation.main.feed.widgets.contest.OnboardingContestFragment
import info.raldevex.ko.presentation.main.feed.widgets.contest.OnboardingGetPrizeFragment
import info.raldevex.ko.presentation.main.feed.widgets.contest.OnboardingGuaranteePrizesFragment
import info.raldevex.ko.presentation.main.feed.widgets.contest.profile.ContestProfileActivity
import info.raldevex.ko.presentation.main.profile.PopUpTrialVersion
import info.raldevex.ko.presentation.menu.RightMenuActivity
import info.raldevex.ko.presentation.organizations.OrganizationActivity
import info.raldevex.ko.presentation.urban_objects.UrbanObjectsActivity
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import soft.eac.appmvptemplate.common.RAMStorage
import soft.eac.appmvptemplate.common.visible
import info.raldevex.ko.presentation.main.proposals.tablists.ProposalsListAdapter
import soft.eac.appmvptemplate.views.ABaseListFragment

class FeedsFragment : ABaseListFragment<Any, FeedsAdapter.ViewHolder>(
    FragmentFeedsBinding::class.java, R.id.rvList, R.id.srView
), IFeedsView {

    @Inject
    @InjectPresenter
    lateinit var presenter: FeedsPresenter

    /**
     * Injecting at construction sets the lateinit presenter before providePresenter reads it;
     * reading it earlier would throw UninitializedPropertyAccessException.
     */
    init {
        App.components.feedComponent.inject(this)
    }

    /**
     * Returns the injected instance, so the presenter comes from the feed component rather than
     * being built by Moxy.
     */
    @ProvidePresenter
    fun providePresenter() = presenter

    private val adapter = FeedsAdapter()

    override fun provideAdapter() = adapter

    /**
     * Флаг указывает, прокручивал ли пользователь список вручную после последнего обновления
     */
    private val hasScrollDragging = AtomicBoolean(false)

    /**
     * Флаг указывает, что уведомление о новом контенте сейчас показано
     */
    var isShowedNewContentNotification = false

    /**
     * Reset to Int.MAX_VALUE whenever the list is cleared and compared with the first new feed's
     * priority in addFeeds to decide on auto-scrolling.
     */
    private var minFeedPriority: Int = Int.MAX_VALUE

    private val binding get() = viewBinding as FragmentFeedsBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The flag is cleared before the popup is shown, so recreating the view does not show the
        // trial popup a second time.
        if (TmpStorage.isTrialProfile) {
            TmpStorage.isTrialProfile = false
            showTrialPopup()
        }

        // Only a finger drag sets the flag; smoothScrollToPosition produces the settling state, so
        // the fragment's own scrolls never mark the list as user-scrolled.
        binding.rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    hasScrollDragging.set(true)
                }
            }
        })

        binding.fbUp.hide()
        // Scrolls back to the first item and logs the back-to-top statistic for the feed section.
        binding.fbUp.setOnClickListener {
            binding.rvList.smoothScrollToPosition(0)
            StatHelper.logStat(
                "Вернулся наверх ленты (М)",
                StatAttr().put(
                    "Название раздела",
                    "Лента"
                )
            )
        }

        binding.ibShare.setOnClickListener { presenter.onMainShareClicked(it.context) }
        binding.miBurger.setOnClickListener { RightMenuActivity.show(it.context) }
        binding.tvNewContent.setOnClickListener { binding.rvList.smoothScrollToPosition(0) }

        // Each adapter callback either forwards the item to the presenter or opens a screen with
        // the view's context.
        adapter.apply {
            onNewsShareClickListener = (object : NewsAdapter.OnClickAction {
                override fun onAction(item: News) {
                    presenter.onShareNewsClicked(item)
                }
            })
            onPollShareClickListener = (object : PollsAdapter.OnShareClickListener {
                override fun onShareClicked(item: Poll) {
                    presenter.onSharePollClicked(item)
                }
            })
            onProposalsShareClickListener = ProposalsListAdapter.OnItemClickListener {
                presenter.onShareProposalClicked(it!!)
            }
            onUseFullOrganizationsListClicked = {
                OrganizationActivity.show(view.context)
            }
            onUrbanObjectsListClicked = {
                UrbanObjectsActivity.show(view.context)
            }
            onAllEventsClicked = {
                EventsActivity.show(view.context)
            }
            onLikeClicked = {
                presenter.onLikeClicked(it)
            }
            onChangeFavoriteStatus = {
                presenter.onChangeFavoriteStatus(it)
            }
            // A contest share without a link does nothing; with a link it opens the dialog that
            // starts the referral share when cancelled.
            onContestShareClickListener = { shareInfo, contestWidgetType ->
                shareInfo.link?.let { showClipBoardPopup(it, contestWidgetType) }
            }
            onContestGetPrizeClickListener = {
                presenter.showGetPrizeOnboard()
            }
        }
    }

    /**
     * Clearing the drag flag first lets the reloaded feed auto-scroll to the top instead of
     * showing the new-content label.
     */
    override fun onRefresh() {
        hasScrollDragging.set(false)
        presenter.loadData()
    }

    /**
     * Only the end of loading stops the swipe spinner, because the spinner is started by the swipe
     * gesture itself; pbWait follows the value both ways.
     */
    override fun showLoading(value: Boolean) {
        if (!value) {
            setRefreshing(value)
        }
        binding.pbWait.visible(value)
    }

    /**
     * Null lists and null entries are dropped. Refreshing stops even when nothing is left. An
     * empty result returns early, so the adapter and minFeedPriority stay untouched even when
     * actionClear is true.
     */
    override fun addFeeds(feeds: List<Feed<*>?>?, actionClear: Boolean) {
        val feeds = feeds.orEmpty().filterNotNull()
        setRefreshing(false)

        if (feeds.isEmpty()) return

        // A clear resets the priority threshold together with the adapter, so the first batch
        // after a refresh is compared against Int.MAX_VALUE.
        if (actionClear) {
            minFeedPriority = Int.MAX_VALUE
            adapter.reset()
        }

        adapter.addByPriority(feeds)

        // If the user dragged since the last refresh, the list is left in place and only the label
        // appears.
        if (hasScrollDragging.get()) {
            showNewContentNotification()

        } else if (minFeedPriority > feeds[0].getPriority()) {
            // Example: after a clear minFeedPriority is Int.MAX_VALUE and the first feed has
            // priority 3, so 3 < MAX_VALUE and the list scrolls. Posting runs the scroll after the
            // adapter change is applied.
            post { binding.rvList.smoothScrollToPosition(0) }
        }
    }

    /**
     * Errors are shown only when the host is MainActivity; under any other activity the message is
     * dropped.
     */
    override fun onError(message: String?) {
        val fragmentActivity = activity
        (fragmentActivity as? MainActivity)?.showError(message)
    }

    /**
     * A missing model, context, view, share block or fragment manager makes the method return
     * without showing anything.
     */
    override fun showOnboardDialog(onboardModel: OnboardModel?) {
        onboardModel ?: return
        val context = this.context ?: return
        val view = onboardModel.view ?: return
        val share = onboardModel.share ?: return
        val fM = fragmentManager ?: return

        // The close_delay meta value is parsed with toInt, so a missing entry gives 0 and a
        // non-numeric value throws NumberFormatException.
        val delay = onboardModel.meta
            ?.firstOrNull { it.key == "close_delay" }?.value?.toInt() ?: 0
        // A button_text meta value overrides share.buttonTitle, but only the GUARANTEE_PRIZES
        // branch uses this value; the other branches pass share.buttonTitle.
        val buttonTitle = onboardModel.meta
            ?.firstOrNull { it.key == "button_text" }?.value
            ?: share.buttonTitle

        when (onboardModel.type) {
            OnboardType.APP_SHARE -> {
                StatHelper.logStat("Отображение онбординга для шаринга приложения (М)", StatAttr())
                // The action shares the app URL only when share.url is present; dismissal only
                // logs a statistic.
                OnboardingSharingAppFragment.show(
                    fM,
                    { share.url?.let { share(it, "SHARE_TYPE_APP_ONBOARDING") } },
                    {
                        StatHelper.logStat("Скрыл онбординг для шаринга приложения (М)", StatAttr())
                    },
                    share.buttonTitle,
                    view
                )
            }
            OnboardType.CONTEST -> {
                OnboardingContestFragment.show(
                    fM,
                    {
                        // Records in RAMStorage that the contest profile was opened, before the
                        // profile activity is launched.
                        RAMStorage.putForce("CONTEST_PROFILE_WAS_OPENED", true)
                        ContestProfileActivity.showAndGetWebViewInfo(context)
                    },
                    {},
                    share.buttonTitle,
                    view,
                    delay
                )
            }
            OnboardType.PRIZE -> {
                OnboardingGetPrizeFragment.show(fM, {}, {}, share.buttonTitle, view)
            }
            OnboardType.GUARANTEE_PRIZES -> {
                OnboardingGuaranteePrizesFragment.show(
                    fM,
                    {
                        share.url?.let { share(it, "SHARE_TYPE_GUARANTEE_PRIZES_ONBOARDING") }
                    },
                    {},
                    buttonTitle,
                    view,
                    delay
                )
            }
            OnboardType.TELEGRAM -> {
                StatHelper.logStat("Отображение онбординга телеграмм-канал (М)")
                // The three strings are statistic event names for opening Telegram, hiding the
                // onboarding and starting a share from it.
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
     * Null link and type become empty strings; when the fragment is detached no share happens.
     */
    override fun share(
        link: String?,
        shareType: String?,
        shareFrom: String?,
        shareObject: Any?
    ) {
        context?.let { ShareUtils.share(it, link.orEmpty(), shareType.orEmpty(), shareFrom ?: "", shareObject) }
    }

    override fun showCityToolbar(cityName: String?) {
        binding.tvCityName.text = cityName
    }

    /**
     * The OK button cancels the dialog, and any cancel, including back or an outside tap, triggers
     * the referral share. The share therefore starts after the dialog closes.
     */
    override fun showClipBoardPopup(link: String, place: ContestSharePlace) {
        val context = this.context ?: return

         MaterialAlertDialogBuilder(context, R.style.MyThemeOverlayAlertDialog)
            .apply {
                setTitle("")
                setMessage(
                    resources.getString(R.string.contest_link_copyed)
                )

                setPositiveButton("ОК") { dialogInterface, i ->
                    dialogInterface.cancel()
                }
                setOnCancelListener { onReferralLinkShareClicked(link, place) }
                show()
            }
    }

    /**
     * Returns null without showing anything when the fragment has no fragment manager; the popup's
     * come-back action logs the user out through the presenter.
     */
    private fun showTrialPopup(): FragmentManager? {
        return fragmentManager?.also { fragmentManager ->
            PopUpTrialVersion().apply {
                setOnComeBackClicked {
                    presenter.logOut()
                }
            }.show(fragmentManager, "TRIAL_POPUP_SHOWED")
        }
    }

    private fun onReferralLinkShareClicked(
        shareLink: String,
        sharePlace: ContestSharePlace
    ) {
        // The when is exhaustive over ContestSharePlace, so adding a place without a shareFrom
        // value fails to compile.
        val shareFrom = when (sharePlace) {
            ContestSharePlace.IMAGE_WIDGET -> "SHARE_FROM_CONTEST_WIDGET"
            ContestSharePlace.FINISHED_PHASE_WIDGET -> "SHARE_FROM_FINISH_PHASE_WIDGET"
            ContestSharePlace.ACTIVE_PHASE_WIDGET -> "SHARE_FROM_ACTIVE_PHASE_WIDGET"
            ContestSharePlace.MAIN_SHARE_BUTTON -> "SHARE_FROM_REFERRER_APP_BUTTON"
        }

        share(shareLink, "SHARE_TYPE_REFFERAL_LINK", shareFrom)
    }

    /**
     * The flag blocks overlapping animations: a second call during fade-in, hold or fade-out
     * returns immediately.
     */
    private fun showNewContentNotification() {
        if (isShowedNewContentNotification) return
        isShowedNewContentNotification = true

        val view = binding.tvNewContent
        view.alpha = 0.0f
        view.visible(true)
        view
            .animate()
            .alpha(1.0f)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // The label stays fully visible for 4000 ms, then fades out, is hidden, and
                    // the flag is cleared so the next batch can show it again.
                    view.postDelayed({
                        view.animate()
                            .alpha(0.0f)
                            .setListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator) {
                                    view.visible(false)
                                    isShowedNewContentNotification = false
                                }
                            })
                    }, 4000)
                }
            })
    }
}
