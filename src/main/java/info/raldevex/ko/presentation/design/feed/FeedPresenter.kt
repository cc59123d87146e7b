/*
 * Drives the feed screen. On the first view attach it requests onboarding and update checks, loads
 * the feed structure, region header and weather, then listens for profile address changes. Each
 * load runs in App.launch and sends its result to viewState. On failure it calls retry with a
 * lambda that repeats the same load, and it only logs the error (and hides the weather or ends
 * waiting) when retry returns false. The structure controller receives dependencyProvider before
 * it is shown and started.
 */
package info.raldevex.ko.presentation.design.feed

import info.raldevex.ko.app.App
import info.raldevex.ko.app.ErrorReport
import info.raldevex.ko.app.event_bus.CommonEvent
import info.raldevex.ko.app.event_bus.EventBus
import info.raldevex.ko.domain.common.OnboardModel
import info.raldevex.ko.domain.common.OnboardType
import info.raldevex.ko.domain.injections.IDependencyProvider
import info.raldevex.ko.domain.repository.events.IEventsRepository
import info.raldevex.ko.domain.repository.likes.ILikesRepository
import info.raldevex.ko.domain.repository.onboarding.OnboardingRepository
import info.raldevex.ko.domain.repository.profile.IProfileRepository
import info.raldevex.ko.presentation.main.feed.domain.IFeedRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import moxy.InjectViewState
import soft.eac.appmvptemplate.common.rx.SubRX
import soft.eac.appmvptemplate.tools.ABasePresenter
import javax.inject.Inject

@InjectViewState
class FeedPresenter @Inject constructor(
        private val feedRepository: IFeedRepository,
        private val profileRepository: IProfileRepository,
        private val likesRepository: ILikesRepository,
        private val eventsRepository: IEventsRepository,
        private val onboardingRepository: OnboardingRepository
) : ABasePresenter<IFeedView>(), IOnboardManager {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadWelcomeOnboarding()
        loadAppUpdateOnboarding()
        loadStructure()
        loadRegionName()
        loadWeather()
        observeEvents()
    }

    override fun show(onboard: OnboardModel) {
        viewState.showOnboardDialog(onboard)
    }

    /**
     * Handed to the feed controller through inject, giving it the repositories and this presenter
     * as its onboard manager.
     */
    private val dependencyProvider = object : IDependencyProvider {
        override fun feedRepository(): IFeedRepository = feedRepository
        override fun likesRepository(): ILikesRepository = likesRepository
        override fun eventsRepository(): IEventsRepository = eventsRepository
        // Inside the object expression plain this would be the provider itself, so the label is
        // needed.
        override fun onboardManager(): IOnboardManager = this@FeedPresenter
    }

    // Refresh the feed whenever the profile address changes
    private fun observeEvents() = App.launch {
        // Each ProfileAddressUpdated event triggers onRefresh, and every other event type is
        // filtered out.
        EventBus.events
                .filterIsInstance<CommonEvent.ProfileAddressUpdated>()
                .collectLatest { onRefresh() }
    }

    // =============================================================================================
    // Принудительное обновление
    // =============================================================================================

    fun onRefresh() {
        // Structure and weather are forced to update, while the region name load has no such flag.
        loadStructure(true)
        loadRegionName()
        loadWeather(true)
    }

    private fun loadRegionName(): Job = App.launch {
        try {
            val address = profileRepository.
                    getProfileWithoutRest()
                    .address
            // A missing address, city or short name leaves the header as an empty string.
            val name = address?.city?.shortName ?: ""
            viewState.setHeader(name)
        } catch (ex: Exception) {
            if (!retry(ex) { loadRegionName() }) {
                ErrorReport.log(ex)
            }
        }
    }

    private fun loadWeather(needUpdate: Boolean = false): Job = App.launch {
        try {
            viewState.setWeather(feedRepository.loadWeather(needUpdate))
        } catch (ex: Exception) {
            // The retry lambda calls loadWeather() with the default needUpdate of false.
            if (!retry(ex) { loadWeather() }) {
                ErrorReport.log(ex)
                viewState.hideWeather()
            }
        }
    }

    /**
     * preBlock turns the waiting indicator on before the body runs.
     */
    private fun loadStructure(needUpdate: Boolean = false): Job = App.launch(
            preBlock = { viewState.wait(true) }
    ) {
        try {
            val controller = feedRepository.loadFeedStructure(needUpdate)
            // Injected before setStructure and onStart, so the controller has its dependencies
            // when it is displayed and started.
            controller.inject(dependencyProvider)
            viewState.setStructure(controller)
            viewState.wait(false)
            controller.onStart()
        } catch (e: Throwable) {
            if (!retry(e) { loadStructure() }) {
                ErrorReport.log(e)
                viewState.wait(false)
            }
        }
    }

    private fun loadWelcomeOnboarding() {
        // Dev builds skip the welcome onboarding.
        if (App.isDev)
            return
        loadOnboard("welcome-onboard") { onboard ->
            onboard?.let {
                show(it)
            }

        }
    }

    private fun loadAppUpdateOnboarding() {
        // Only a response whose needUpdate is true sets the update header, so a null response or
        // false does nothing.
        profileRepository.checkUpdate(SubRX { response, _ ->
            if (response?.needUpdate == true) {
                viewState.setUpdateHeader()
            }
        }, "google", "2.3.1")
    }

    fun loadAppShareOnboarding() {
        loadOnboard("app-share") {
            if (it != null) {
                // Overrides the TELEGRAM type that loadOnboard assigns, so app-share ends as
                // APP_SHARE while welcome stays TELEGRAM.
                it.type = OnboardType.APP_SHARE
                show(it)
            }
        }
    }

    override fun loadOnboard(
            name: String,
            params: Map<String, String>,
            call: (onboard: OnboardModel?) -> Unit
    ) {
        // Every non-null onboarding gets type TELEGRAM before the callback runs, and a null one is
        // passed on unchanged.
        onboardingRepository.getOnboarding(SubRX { onboard, ex ->
            onboard?.type = OnboardType.TELEGRAM
            call.invoke(onboard)
        }, name)
    }

}
