/*
 * Implements IOnboardingRepository by delegating to IOnboardingRestApi. The Rx overloads subscribe
 * the caller's observer via standardIO, and the suspend variant switches to the IO dispatcher
 * before calling the REST layer. The companion holds onboarding names as string constants.
 */
package info.raldevex.ko.domain.repository.onboarding

import info.raldevex.ko.domain.common.OnboardModel
import info.raldevex.ko.domain.repository.common.BaseRepository
import info.raldevex.ko.domain.repository.onboarding.rest.IOnboardingRestApi
import info.raldevex.ko.presentation.main.feed.widgets.onboarding.OnboardingModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import soft.eac.appmvptemplate.common.rx.SubRX
import soft.eac.appmvptemplate.common.rx.standardIO

class OnboardingRepository @Inject constructor(
    private val rest: IOnboardingRestApi
) : BaseRepository(), IOnboardingRepository {

    /**
     * The values mix hyphens and underscores, so each must be copied exactly; when one is passed
     * as name, it is the string value, not the constant name, that reaches the REST layer.
     */
    companion object {
        const val ONBOARDING_WELCOME = "welcome-onboard"
        const val ONBOARDING_UNPAYMENT_ACCOUNTS = "sbp-onboard"
        const val ONBOARDING_CHOOSE_TAGS = "favourite_events"
        const val ONBOARDING_TAGS_SEARCH = "tags-search"
        const val ONBOARDING_ENABLE_NOTIFICATIONS = "switch-pushy"
        const val ONBOARDING_VICTORY_DAY = "victory_day_onboard"
        const val ONBOARDING_TUTORIAL = "onboard-tutorial"

        const val ONBOARDING_CONTEST = "contest-onboard"
        const val ONBOARDING_CONTEST_LEARN_MORE = "learn_more"
        const val ONBOARDING_CONTEST_INVITE_FRIEND = "invite_friend"
        const val ONBOARDING_CONTEST_PRIZE = "contest-prize"

        const val ONBOARDING_EVENTS_FIRST = "events-first"
        const val ONBOARDING_APP_SHARE = "app-share"
        const val ONBOARDING_NEWS_SHARE = "news-share"
        const val ONBOARDING_BUBBLES = "bubble_onboard"

        const val ONBOARDING_GUARANTEE_PRIZES = "guarantee-prizes"

        const val JKH_HIDE_ADDRESS_ONBOARD = "jkh_hide_address_onboard"
    }

    override fun getOnboarding(observer: SubRX<OnboardingModel>) {
        rest.getOnboarding().standardIO(observer)
    }

    /**
     * param is forwarded as is, including null; its null default comes from the interface, because
     * overrides cannot redeclare default values.
     */
    override fun getOnboarding(
        observer: SubRX<OnboardModel>,
        name: String,
        param: Map<String, String>?
    ) {
        rest.getOnboarding(name, param).standardIO(observer)
    }

    /**
     * params defaults to emptyMap through the interface; withContext moves the REST call onto
     * Dispatchers.IO whatever dispatcher the caller runs on.
     */
    override suspend fun suspendGetOnboarding(
        name: String,
        params: Map<String, String>
    ): OnboardModel = withContext(Dispatchers.IO) {
        rest.suspendGetOnboarding(name, params)
    }
}
