/*
 * Dagger module that binds each REST API interface to its concrete implementation, giving each
 * implementation the HTTP client Dagger injects. Every provider is @Singleton, so the component
 * builds each API at most once and shares it. Code that injects an interface type gets the class
 * chosen here, so switching an implementation means changing only its provider.
 */
package info.raldevex.ko.domain.injections.modules

import dagger.Module
import dagger.Provides

import info.raldevex.ko.domain.petitions.rest.IPetitionRestApi
import info.raldevex.ko.domain.petitions.rest.PetitionRestApi
import info.raldevex.ko.domain.repository.announcements.rest.AnnouncementRestApi
import info.raldevex.ko.domain.repository.announcements.rest.IAnnouncementRestApi
import info.raldevex.ko.domain.repository.auth.rest.AuthRestAPI
import info.raldevex.ko.domain.repository.auth.rest.IAuthRestAPI
import info.raldevex.ko.domain.repository.bugreport.rest.BugReportRestApi
import info.raldevex.ko.domain.repository.bugreport.rest.IBugReportRestApi
import info.raldevex.ko.domain.repository.comments.rest.CommentsRestApi
import info.raldevex.ko.domain.repository.comments.rest.ICommentsRestApi
import info.raldevex.ko.domain.repository.common.rest.retrofit.RestClient
import info.raldevex.ko.domain.repository.contest.rest.ContestRestApi
import info.raldevex.ko.domain.repository.contest.rest.IContestRestApi
import info.raldevex.ko.domain.repository.dictionaty.rest.DictionaryRestApi
import info.raldevex.ko.domain.repository.dictionaty.rest.IDictionaryRestApi
import info.raldevex.ko.domain.repository.eds_numbers.rest.EdsNumbersRestApi
import info.raldevex.ko.domain.repository.eds_numbers.rest.IEdsNumbersRestApi
import info.raldevex.ko.domain.repository.events.rest.EventsRestApi
import info.raldevex.ko.domain.repository.events.rest.IEventsRestApi
import info.raldevex.ko.domain.repository.jkh.downloads.DownloadRestApi
import info.raldevex.ko.domain.repository.jkh.downloads.IDownloadRestApi
import info.raldevex.ko.domain.repository.jkh.rest.IJkhRestApi
import info.raldevex.ko.domain.repository.jkh.rest.JkhRestApi
import info.raldevex.ko.domain.repository.launch.rest.ILaunchRestAPI
import info.raldevex.ko.domain.repository.launch.rest.LaunchRestAPI
import info.raldevex.ko.domain.repository.likes.rest.ILikesRestApi
import info.raldevex.ko.domain.repository.likes.rest.LikesRestApi
import info.raldevex.ko.domain.repository.mix.rest.IMixRestApi
import info.raldevex.ko.domain.repository.mix.rest.MixRestApi
import info.raldevex.ko.domain.repository.onboarding.rest.IOnboardingRestApi
import info.raldevex.ko.domain.repository.onboarding.rest.OnboardingRestApi
import info.raldevex.ko.domain.repository.organizations.rest.IOrganizationsRestApi
import info.raldevex.ko.domain.repository.organizations.rest.OrganizationsRestApi
import info.raldevex.ko.domain.repository.profile.rest.IProfileRestAPI
import info.raldevex.ko.domain.repository.profile.rest.ProfileRestAPI
import info.raldevex.ko.domain.repository.proposals.rest.IProposalRestAPI
import info.raldevex.ko.domain.repository.proposals.rest.ProposalRestApi
import info.raldevex.ko.domain.repository.texts.rest.ITextsRestAPI
import info.raldevex.ko.domain.repository.texts.rest.TextsRestAPI
import info.raldevex.ko.domain.repository.urban_objects.rest.IUrbanObjectsRestApi
import info.raldevex.ko.domain.repository.urban_objects.rest.UrbanObjectsRestApi
import info.raldevex.ko.domain.repository.works.rest.IWorksRestApi
import info.raldevex.ko.domain.repository.works.rest.WorksRestApi
import info.raldevex.ko.presentation.main.feed.domain.FeedRestAPI
import info.raldevex.ko.presentation.main.feed.domain.IFeedRestAPI

import javax.inject.Singleton

import soft.eac.appmvptemplate.common.net.IRestClient

/**
 * Provider names vary, some with a provide prefix and some without; Dagger matches bindings by
 * return type, so renaming a method leaves injection unchanged, while two providers returning the
 * same type would conflict.
 */
@Module
class RestsModules {

    /**
     * IRestClient and RestClient are separate Dagger keys, so which client instance each API here
     * receives depends on how each of those two keys is bound.
     */
    @Provides
    @Singleton
    fun feedRest(client: IRestClient)
            : IFeedRestAPI = FeedRestAPI(client)


    /**
     * Marked internal, so Kotlin code outside this compilation module cannot call it directly;
     * Dagger still binds IDictionaryRestApi through it.
     */
    @Provides
    @Singleton
    internal fun dictionaryRestApi(restClient: IRestClient): IDictionaryRestApi {
        return DictionaryRestApi(restClient)
    }

    @Provides
    @Singleton
    internal fun proposalRestAPI(restClient: IRestClient): IProposalRestAPI {
        return ProposalRestApi(restClient)
    }

    /**
     * Takes the concrete RestClient instead of IRestClient, so the component must offer a
     * RestClient binding itself, not only one for the interface.
     */
    @Provides
    @Singleton
    fun launchRestAPI(restClient: RestClient): ILaunchRestAPI {
        return LaunchRestAPI(restClient)
    }

    @Provides
    @Singleton
    internal fun profileRestAPI(restClient: IRestClient): IProfileRestAPI {
        return ProfileRestAPI(restClient)
    }

    @Provides
    @Singleton
    internal fun bugReportRestApi(restClient: IRestClient): IBugReportRestApi {
        return BugReportRestApi(restClient)
    }

    @Provides
    @Singleton
    internal fun edsNumbersRestApi(restClient: IRestClient): IEdsNumbersRestApi {
        return EdsNumbersRestApi(restClient)
    }

    /**
     * Every provider from here to the end of the class takes RestClient; of the providers above,
     * only launchRestAPI does, and the rest take IRestClient.
     */
    @Provides
    @Singleton
    fun textsRestAPI(restClient: RestClient): ITextsRestAPI {
        return TextsRestAPI(restClient)
    }

    @Provides
    @Singleton
    fun provideAuthRestAPI(restClient: RestClient): IAuthRestAPI {
        return AuthRestAPI(restClient)
    }

    @Provides
    @Singleton
    fun provideWorksRestApi(restClient: RestClient): IWorksRestApi {
        return WorksRestApi(restClient)
    }

    @Provides
    @Singleton
    fun jkhRestApi(restClient: RestClient): IJkhRestApi {
        return JkhRestApi(restClient)
    }

    /**
     * The download API sits in the jkh package but is bound apart from IJkhRestApi, so either can
     * be injected without the other.
     */
    @Provides
    @Singleton
    fun downloadRestApi(restClient: RestClient): IDownloadRestApi {
        return DownloadRestApi(restClient)
    }

    @Provides
    @Singleton
    fun provideCommentsRestApi(restClient: RestClient): ICommentsRestApi {
        return CommentsRestApi(restClient)
    }

    @Provides
    @Singleton
    fun provideLikesRestApi(restClient: RestClient): ILikesRestApi {
        return LikesRestApi(restClient)
    }

    @Provides
    @Singleton
    fun provideOrganizationsRestApi(restClient: RestClient): IOrganizationsRestApi {
        return OrganizationsRestApi(restClient)
    }

    @Provides
    @Singleton
    fun provideMixRestApi(restClient: RestClient): IMixRestApi {
        return MixRestApi(restClient)
    }

    @Provides
    @Singleton
    fun provideAnnouncementRestApi(restClient: RestClient): IAnnouncementRestApi {
        return AnnouncementRestApi(restClient)
    }

    @Provides
    @Singleton
    fun provideUrbanObjectsRestApi(restClient: RestClient): IUrbanObjectsRestApi {
        return UrbanObjectsRestApi(restClient)
    }

    /**
     * The petition API comes from a package outside domain.repository, yet it is bound the same
     * way as the others, on RestClient.
     */
    @Provides
    @Singleton
    fun petitionRestApi(restClient: RestClient): IPetitionRestApi {
        return PetitionRestApi(restClient)
    }

    @Provides
    @Singleton
    fun provideOnboardingRestApi(restClient: RestClient): IOnboardingRestApi {
        return OnboardingRestApi(restClient)
    }

    @Provides
    @Singleton
    fun provideEventsRestApi(restClient: RestClient): IEventsRestApi {
        return EventsRestApi(restClient)
    }

    @Provides
    @Singleton
    fun provideContestRestApi(restClient: RestClient): IContestRestApi {
        return ContestRestApi(restClient)
    }
}
