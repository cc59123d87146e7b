package info.raldevex.ko.presentation.main.launch

import info.raldevex.ko.app.App
import info.raldevex.ko.app.ErrorReport
import info.raldevex.ko.app.TmpStorage
import info.raldevex.ko.data.model.database.Profile
import info.raldevex.ko.domain.profile.IProfileInteracting
import info.raldevex.ko.domain.repository.jkh.IJkhRepository
import info.raldevex.ko.domain.repository.launch.LaunchRepository
import info.raldevex.ko.presentation.events.list.main.EventsPresenter
import info.raldevex.ko.presentation.filters.repository.FiltersRepository
import info.raldevex.ko.presentation.main.feed.domain.IFeedRepository

import javax.inject.Inject

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

import moxy.InjectViewState

import soft.eac.appmvptemplate.common.rx.SubRX
import soft.eac.appmvptemplate.tools.ABasePresenter

@InjectViewState
class LaunchPresenter @Inject constructor(
        private val launchRepository: LaunchRepository,
        private val profileInteracting: IProfileInteracting,
        feedRepository: IFeedRepository,
        jkhRepository: IJkhRepository,
        filters: FiltersRepository
) : ABasePresenter<ILaunchView>() {

	/**
	 * Preload failures are only logged; the user never sees them here.
	 */
	private val dataPreloaderHandler = CoroutineExceptionHandler { _, exception ->
		ErrorReport.log(exception)
	}

	init {
		// preload feed structure and jkh profile; a failure of one does not cancel the other
		App.launch(dataPreloaderHandler) {
			supervisorScope {
				launch {
					feedRepository.loadFeedStructure(true)
				}
				launch {
					jkhRepository.suspendGetJkhProfile(true)
				}
			}
		}
		EventsPresenter.clearFilter(filters, true)
	}

	override fun onFirstViewAttach() {
		super.onFirstViewAttach()
		loadStatistic()

		// In dev builds routing also happens immediately, before the profile callback.
		if (App.isDev) {
			route()
		}
	}

	private fun loadStatistic(withProfile: Boolean = true) {
		viewState.wait(true)

		App.launch {
			try {
				val statistics = launchRepository.loadStatistics()
				TmpStorage.statistics = statistics
				viewState.setStatistics(statistics)
				viewState.wait(false)

			} catch (e: Throwable) {
				// While retry returns true, loadStatistic runs again without the profile request;
				// otherwise the spinner is hidden and the error is shown.
				if (!retry(e) { loadStatistic(false) }) {
					viewState.wait(false)
					viewState.toast(e.localizedMessage ?: "Ошибка")
				}
			}
		}


		// Routing follows the profile result, not the statistics request; the delayed route fires
		// whether statistics loaded or not. A retry asks for no profile, so it fires once.
		if (withProfile) profileInteracting.getProfile(SubRX<Profile> { _, _ ->
			checkStatsLoaded()
		})
	}

	private fun checkStatsLoaded() {
		App.isRelease
		App.post(4_000, this::route)
	}

	private fun route() {
		// A locally stored profile decides the target: without one, the auth screen opens.
		if (profileInteracting.getProfileWithoutRest() == null) {
			viewState.goToAuthScreen()

		} else {
			viewState.goToMainScreen()
		}
	}
}
