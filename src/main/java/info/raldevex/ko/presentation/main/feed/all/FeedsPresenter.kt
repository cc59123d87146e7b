/*
 * Builds the main feed screen by starting many independent widget loads and adding each result to
 * the view as soon as it arrives. loadData reads the stored profile and sets needClear, so the
 * first feed to arrive replaces the old list; it then starts every loader. runLoading and
 * stopLoading share loadingCounter, which keeps the spinner on until each started load has either
 * delivered data or stopped in checkRetry. A failed load goes to checkRetry: server 500 and 404
 * responses and EOF causes end it quietly, and other errors go to the inherited retry. The share,
 * like, favourite and onboarding handlers are separate user actions. referrerLink, filled by the
 * two contest loaders, decides whether the main share button copies a link or opens an onboarding
 * dialog.
 */
package info.raldevex.ko.presentation.main.feed.all

import android.content.Context

import info.raldevex.ko.data.common.ActionLike
import info.raldevex.ko.data.model.database.Address
import info.raldevex.ko.data.model.database.EntityLikesStatistic
import info.raldevex.ko.data.model.database.Profile
import info.raldevex.ko.data.model.database.Proposal
import info.raldevex.ko.data.model.database.ShareInfo
import info.raldevex.ko.data.model.rest.LikeStatusRequest
import info.raldevex.ko.data.model.rest.jkh.JkhAddressStub
import info.raldevex.ko.data.model.rest.jkh.JkhMergeFeed
import info.raldevex.ko.data.model.rest.widget.ContestFeed
import info.raldevex.ko.data.model.rest.widget.DirectLineFeed
import info.raldevex.ko.data.model.rest.widget.EventsFeed
import info.raldevex.ko.data.model.rest.widget.Feed
import info.raldevex.ko.data.model.rest.widget.GovernorFeed
import info.raldevex.ko.data.model.rest.widget.GradPlansFeed
import info.raldevex.ko.data.model.rest.widget.HeaderFeed
import info.raldevex.ko.data.model.rest.widget.JkhCounterFeed
import info.raldevex.ko.data.model.rest.widget.JkhPaymentFeed
import info.raldevex.ko.data.model.rest.widget.Kuzbass300Feed
import info.raldevex.ko.data.model.rest.widget.MayorFeed
import info.raldevex.ko.data.model.rest.widget.MyVillageFeed
import info.raldevex.ko.data.model.rest.widget.NewsFeed
import info.raldevex.ko.data.model.rest.widget.OrganizationsFeed
import info.raldevex.ko.data.model.rest.widget.PetitionFeed
import info.raldevex.ko.data.model.rest.widget.PollsFeed
import info.raldevex.ko.data.model.rest.widget.ProposalsFeed
import info.raldevex.ko.data.model.rest.widget.PulseFeed
import info.raldevex.ko.data.model.rest.widget.ReferralContestFeed
import info.raldevex.ko.data.model.rest.widget.VoteMKDFeed
import info.raldevex.ko.data.model.rest.widget.WorkMapsFeed
import info.raldevex.ko.domain.common.OnboardModel
import info.raldevex.ko.domain.common.OnboardType
import info.raldevex.ko.domain.profile.IProfileInteracting
import info.raldevex.ko.domain.proposal.IProposalInteracting
import info.raldevex.ko.domain.repository.common.exception.RetrofitException
import info.raldevex.ko.domain.repository.likes.ILikesRepository
import info.raldevex.ko.domain.repository.onboarding.OnboardingRepository
import info.raldevex.ko.domain.repository.profile.IProfileRepository
import info.raldevex.ko.presentation.auth.AuthActivity
import info.raldevex.ko.presentation.common.ErrorProcessor
import info.raldevex.ko.presentation.main.feed.domain.IFeedRepository
import info.raldevex.ko.presentation.main.feed.models.News
import info.raldevex.ko.presentation.main.feed.models.Poll
import info.raldevex.ko.presentation.main.feed.widgets.contest.ContestSharePlace
import info.raldevex.ko.presentation.views.Stories.StoriesFeed
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper
import info.raldevex.ko.utils.Tools

import io.reactivex.rxjava3.subjects.PublishSubject

import java.io.EOFException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

import javax.inject.Inject
import javax.inject.Named

import moxy.InjectViewState

import soft.eac.appmvptemplate.common.rx.standardIO
import soft.eac.appmvptemplate.common.rx.SubRX
import soft.eac.appmvptemplate.tools.ABasePresenter

@InjectViewState
class FeedsPresenter @Inject constructor(
        private val feedRepository: IFeedRepository,
        private val profileRepository: IProfileRepository,
        private val onboardingRepository: OnboardingRepository,
        private val profileInteracting: IProfileInteracting,
        private val feedInteractor: IFeedInteractor,
        private val proposalInteracting: IProposalInteracting,
        private val likesRepository: ILikesRepository,
        @Named("NAMED_SUBJECT_FILTER_CONTENT_STATE") private val onChangeFilters: PublishSubject<Boolean>
) : ABasePresenter<IFeedsView>() {

    /**
     * Share link taken from whichever contest or referral contest feed last delivered one. It
     * stays null until then, and loadData does not reset it.
     */
    private var referrerLink: String? = null
    /**
     * Armed by loadData and consumed by addFeeds through getAndSet, so only the first feed added
     * after each reload asks the view to clear its list.
     */
    private val needClear = AtomicBoolean()
    /**
     * Number of loads started by runLoading that have not yet reached stopLoading.
     */
    private val loadingCounter = AtomicInteger()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Every emission on the shared filter subject reloads the whole feed, whichever code emits
        // it.
        onChangeFilters.subscribe { loadData() }
        // The first load goes through the subscription above instead of calling loadData directly.
        onChangeFilters.onNext(true)
    }

    fun loadData() {
        // Uses the locally stored profile without a network call. With no profile, nothing loads
        // and needClear is left untouched.
        val profile = profileRepository.getProfileWithoutRest() ?: return
        // Must be set before the loaders start, because a quick response could reach addFeeds
        // first.
        needClear.set(true)
        loadDataProd(profile)
    }

    fun onMainShareClicked(context: Context) {
        // With a known referral link, the link is copied to the clipboard and a popup is shown.
        // Otherwise the "app-share" onboarding is fetched and shown as an APP_SHARE dialog.
        referrerLink?.let {
            StatHelper.logStat("Реф. система: Переход на шаринг с главного шаринга (М)")
            Tools.clipText(context, it, "refLink")
            viewState.showClipBoardPopup(it, ContestSharePlace.MAIN_SHARE_BUTTON)

        } ?: onboardingRepository.getOnboarding(SubRX<OnboardModel> { data, _ ->
            data?.let {
                // The type set here picks which onboarding dialog variant the view shows for this
                // model.
                it.type = OnboardType.APP_SHARE
                viewState.showOnboardDialog(it)
            }
        }, "app-share")
    }

    fun logOut() = profileInteracting.logout(SubRX<Boolean> { _, _ ->
        AuthActivity.logout()
    })

    fun onShareNewsClicked(news: News) {
        StatHelper.logStat("Начало шаринга новости с главной страницы (М)", StatAttr().put("ID новости", news.id).put("категория", news.category?.name))
        viewState.showLoading(true)
        // The spinner is toggled directly here rather than through loadingCounter.
        feedInteractor.getNewsShareInfo(news.id).standardIO(SubRX<ShareInfo> { data, error ->
            viewState.showLoading(false)
            // share does nothing when data or its link is null, so on failure only the error
            // message below reaches the user.
            share(data, "SHARE_TYPE_NEWS", news)
            error?.let { viewState.onError(ErrorProcessor.getMessage(error)) }
        })
    }

    fun onSharePollClicked(poll: Poll) {
        StatHelper.logStat("Начало шаринга опроса с главной страницы (М)", StatAttr().put("ID опроса", poll.id).put("категория", poll.category?.name))
        viewState.showLoading(true)
        feedInteractor.getPollShareInfo(poll.id).standardIO(SubRX<ShareInfo> { data, error ->
            viewState.showLoading(false)
            share(data, "SHARE_TYPE_POLL", poll)
            error?.let { viewState.onError(ErrorProcessor.getMessage(error)) }
        })
    }

    fun onShareProposalClicked(proposal: Proposal) {
        StatHelper.logStat("Начало шаринга сообщения с главной страницы (М)", StatAttr()
                .put("ID сообщения",
                        proposal.id)
                .put("вид сообщения",
                        proposal.type?.name)
                .put("статус сообщения",
                        proposal.status?.name)
                .put("категория",
                        proposal.category?.name))
        viewState.showLoading(true)
        // The callback comes first and the proposal id second in this interactor call.
        proposalInteracting.getProposalShareInfo(SubRX<ShareInfo?> { data, error ->
            viewState.showLoading(false)
            share(data, "SHARE_TYPE_PROPOSAL", proposal)
            error?.let { viewState.onError(ErrorProcessor.getMessage(error)) }
        }, proposal.id)
    }

    fun onLikeClicked(action: ActionLike) {
        // The returned statistics go to the action's own callback. Errors and null data are
        // ignored, so nothing is shown to the user.
        likesRepository.changeLikeStatus(
                SubRX<EntityLikesStatistic> { data, _ -> data?.let { action.callback?.invoke(it) } },
                action.type,
                action.id,
                LikeStatusRequest(action.status))
    }

    /**
     * Shares only when a link is present, and tags it with the given type plus the fixed main-feed
     * source.
     */
    private fun share(share: ShareInfo?, type: String, obj: Any?) {
        share?.link?.let {
            viewState.share(it, type, "SHARE_FROM_MAIN_FEED", obj)
        }
    }

    fun onChangeFavoriteStatus(proposal: Proposal) {
        // Only a successful update is logged. updated == true logs the add message, while false or
        // null logs the removal message.
        proposalInteracting.updateFavorite(SubRX<Boolean> { updated, error ->
            if (error == null)
                StatHelper.logStat(
                        if (updated == true)
                            "Добавил сообщение в избранное из слайдера (М)"
                        else
                            "Убрал из избранного сообщение (М)"
                )
        }, proposal.id)
    }

    fun showGetPrizeOnboard() {
        viewState.showLoading(true)
        // Fetches the "contest-prize" onboarding and shows it as a PRIZE dialog. The spinner is
        // hidden even when no data comes back.
        onboardingRepository.getOnboarding(SubRX<OnboardModel> { data, _ ->
            viewState.showLoading(false)
            data?.let {
                it.type = OnboardType.PRIZE
                viewState.showOnboardDialog(it)
            }
        }, "contest-prize")
    }

    private fun loadDataProd(profile: Profile) {
        val address = profile.address
        // The city toolbar is updated only when the profile has an address. A missing city name
        // falls back to the fixed text.
        address?.let {
            viewState.showCityToolbar(address.city?.name ?: "Город не определен")
        }

        // Starts nineteen loads one after another, each raising loadingCounter. Their responses
        // can arrive in any order and are added one by one.
        loadNews()
        loadPolls()
        loadPulse()
        loadMayor()
        loadEvents()
        loadContest()
        loadVoteMkd()
        loadPetition()
        loadGovernor()
        loadProposals()
        loadJkhCounters()
        loadKuzbass300()
        loadJkhPayments()
        loadDirectLines()
        loadReferralContest()
        // The address-dependent widgets receive the profile address, which may be null, and store
        // it on their result.
        loadWorkMaps(address)
        loadGradPlans(address)
        loadMyVillage(address)
        loadOrganizations(address)
    }

    /**
     * Every loader follows this shape: non-null data goes to addFeeds, and otherwise the error
     * goes to checkRetry with this loader as the call to repeat.
     */
    private fun loadDirectLines() {
        runLoading {
            feedRepository.loadDirectLines(SubRX<DirectLineFeed> { data, error ->
                if (data != null)
                    addFeeds(listOf(data))
                else
                    checkRetry(error, ::loadDirectLines)
            })
        }
    }

    private fun loadPulse() {
        runLoading {
            feedRepository.loadPulse(SubRX<PulseFeed> { data, error ->
                if (data != null)
                    addFeeds(listOf(data))
                else
                    checkRetry(error, ::loadPulse)
            })
        }
    }

    private fun loadJkhCounters() {
        runLoading {
            feedRepository.loadJkhCounters(SubRX<JkhCounterFeed> { data, error ->
                if (data != null) {
                    // The header copies the counters feed's priority and is added just before it.
                    val header = HeaderFeed("Счетчики ЖКХ")
                    header.setPriority(data.getPriority())
                    addFeeds(listOf(header))
                    addFeeds(listOf(data))
                } else
                    checkRetry(error, ::loadJkhCounters)
            })
        }
    }

    private fun loadJkhPayments() {
        runLoading {
            feedRepository.loadJkhPayments(SubRX<JkhPaymentFeed> { data, error ->
                if (data != null) {
                    val header = HeaderFeed("Оплата ЖКХ")
                    header.setPriority(data.getPriority())
                    addFeeds(listOf(header))
                    // An empty address list gets one JkhAddressStub entry before the feed is
                    // added.
                    if (data.getData().isEmpty())
                        data.addAddress(JkhAddressStub())
                    addFeeds(listOf(data))
                } else
                    checkRetry(error, ::loadJkhPayments)
            })
        }
    }

    private fun loadPolls() {
        runLoading {
            feedRepository.loadPolls(SubRX<PollsFeed> { data, error ->
                if (data != null)
                    addFeeds(listOf(data))
                else
                    checkRetry(error, ::loadPolls)
            })
        }
    }

    private fun loadNews() {
        runLoading {
            feedRepository.loadNews(SubRX<NewsFeed> { data, error ->
                if (data != null)
                    addFeeds(listOf(data))
                else
                    checkRetry(error, ::loadNews)
            })
        }
    }

    private fun loadGradPlans(address: Address?) {
        runLoading {
            feedRepository.loadGradPlans(SubRX<GradPlansFeed> { data, error ->
                if (data != null) {
                    // The result carries the address captured when loadDataProd ran, not a fresh
                    // read of the profile.
                    data.address = address
                    addFeeds(listOf(data))
                } else
                    checkRetry(error) { loadGradPlans(address) }
            })
        }
    }

    private fun loadWorkMaps(address: Address?) {
        runLoading {
            feedRepository.loadWorkMaps(SubRX<WorkMapsFeed> { data, error ->
                if (data != null) {
                    data.address = address
                    addFeeds(listOf(data))
                } else
                    checkRetry(error) {
                        loadWorkMaps(address)
                    }
            })
        }
    }

    private fun loadMyVillage(address: Address?) {
        runLoading {
            feedRepository.loadMyVillage(SubRX<MyVillageFeed> { data, error ->
                if (data != null) {
                    data.address = address
                    addFeeds(listOf(data))
                } else
                    checkRetry(error) {
                        loadMyVillage(address)
                    }
            })
        }
    }

    private fun loadProposals() {
        runLoading {
            feedRepository.loadProposals(SubRX<ProposalsFeed> { data, error ->
                if (data != null)
                    addFeeds(listOf(data))
                else
                    checkRetry(error, ::loadProposals)
            })
        }
    }

    private fun loadGovernor() {
        runLoading {
            feedRepository.loadGovernor(SubRX<GovernorFeed> { data, error ->
                if (data != null)
                    addFeeds(listOf(data))
                else
                    checkRetry(error, ::loadGovernor)
            })
        }
    }

    private fun loadMayor() {
        runLoading {
            feedRepository.loadMayor(SubRX<MayorFeed> { data, error ->
                if (data != null)
                    addFeeds(listOf(data))
                else
                    checkRetry(error, ::loadMayor)
            })
        }
    }

    private fun loadKuzbass300() {
        runLoading {
            feedRepository.loadKuzbass300(SubRX<Kuzbass300Feed> { data, error ->
                if (data != null)
                    addFeeds(listOf(data))
                else
                    checkRetry(error, ::loadKuzbass300)
            })
        }
    }

    private fun loadPetition() {
        runLoading {
            feedRepository.loadPetition(SubRX<PetitionFeed> { data, error ->
                if (data != null)
                    addFeeds(listOf(data))
                else
                    checkRetry(error, ::loadPetition)
            })
        }
    }

    private fun loadOrganizations(address: Address?) {
        runLoading {
            feedRepository.loadOrganizations(SubRX<OrganizationsFeed> { data, error ->
                if (data != null) {
                    data.address = address
                    addFeeds(listOf(data))
                } else
                    checkRetry(error) {
                        loadOrganizations(address)
                    }
            })
        }
    }

    private fun loadEvents() {
        runLoading {
            feedRepository.loadEvents(SubRX<EventsFeed> { data, error ->
                if (data != null)
                    addFeeds(listOf(data))
                else
                    checkRetry(error, ::loadEvents)
            })
        }
    }

    private fun loadStories() {
        runLoading {
            feedRepository.loadStories(SubRX { data, error ->
                if (data != null)
                    addFeeds(listOf(StoriesFeed(data)))
                else
                    checkRetry(error, ::loadStories)
            })
        }
    }

    private fun loadJkhMerge() {
        runLoading {
            feedRepository.loadJkhMerge(SubRX<JkhMergeFeed> { data, error ->
                if (data != null)
                    addFeeds(listOf(data))
                else
                    checkRetry(error, ::loadJkhMerge)
            })
        }
    }

    private fun loadContest() {
        runLoading {
            feedRepository.loadContest(SubRX<ContestFeed> { data, error ->
                if (data != null) {
                    // Takes the link of the first contest item that has one. If
                    // loadReferralContest also finds a link, whichever response arrives later
                    // decides referrerLink.
                    data.getData().find { it.shareInfo?.link != null }?.let {
                        referrerLink =
                                it.shareInfo?.link
                    }
                    addFeeds(listOf(data))
                } else
                    checkRetry(error, ::loadContest)
            })
        }
    }

    private fun loadVoteMkd() {
        runLoading {
            feedRepository.loadVoteMkd(SubRX<VoteMKDFeed> { data, error ->
                if (data != null)
                    addFeeds(listOf(data))
                else
                    checkRetry(error, ::loadVoteMkd)
            })
        }
    }

    private fun loadReferralContest() {
        runLoading {
            feedRepository.loadReferralContest(SubRX<ReferralContestFeed> { data, error ->
                if (data != null) {
                    // Same as loadContest, but the link is read from the active contest phase of
                    // each item.
                    data.getData().find { it.contestPhaseActive?.shareInfo?.link != null
                    }?.let {
                        referrerLink =
                                it.contestPhaseActive?.shareInfo?.link
                    }
                    addFeeds(listOf(data))
                } else
                    checkRetry(error, ::loadReferralContest)
            })
        }
    }

    /**
     * The counter is raised and the spinner shown before block runs, so even a callback that fires
     * synchronously inside block decrements after the increment.
     */
    private fun runLoading(block: () -> Unit) {
        loadingCounter.incrementAndGet()
        viewState.showLoading(true)
        block()
    }

    private fun stopLoading() {
        // Example: three loads running gives a counter of 3. Two deliveries bring it to 1, and the
        // third brings it to 0 and hides the spinner. The reset to 0 means extra decrements never
        // leave it below zero.
        if (loadingCounter.decrementAndGet() <= 0) {
            viewState.showLoading(false)
            loadingCounter.set(0)
        }
    }

    private fun addFeeds(feeds: List<Feed<*>>) {
        // getAndSet passes true only to the first call after loadData; every later call appends to
        // the existing list.
        viewState.addFeeds(feeds, needClear.getAndSet(false))
        stopLoading()
    }

    /**
     * Returns true when the load is finished for good. Returns false when th is null or when retry
     * has taken the call.
     */
    private fun checkRetry(th: Throwable?, call: () -> Unit): Boolean {
        if (th == null) return false
        val httpError = th as? RetrofitException
        // A 500, a 404, or an EOFException cause inside a RetrofitException counts as "no data".
        // The error is printed and the load ends without any message to the user.
        if (httpError != null && (httpError.httpCode == 500
                        || httpError.httpCode == 404 || th.cause is EOFException)
        ) {
            th.printStackTrace()
            stopLoading() // все нормально, но данных не пришло
            return true
        } else if (!retry(th, call)) {
            stopLoading()
            return true
        }

        return false
    }

}
