/*
 * Registers how each REST API interface used by the app is built, so Dagger can inject those
 * interfaces instead of their concrete classes. Every provider takes the shared IRestClient from
 * the graph and wraps it in one implementation. The feed provider also takes the graph's Gson.
 * Each binding is @Singleton, so a component builds each API at most once and hands the same
 * object to every consumer. Nothing here keeps state. The only requirement is that the component
 * using this module can also supply IRestClient and Gson.
 */
package info.raldevex.ko.domain.injections.modules

import com.google.gson.Gson

import dagger.Module
import dagger.Provides

import info.raldevex.ko.domain.deeplink.rest.DeepLinkRestApi
import info.raldevex.ko.domain.deeplink.rest.IDeepLinkRestApi
import info.raldevex.ko.domain.petitions.rest.IPetitionRestApi
import info.raldevex.ko.domain.petitions.rest.PetitionRestApi
import info.raldevex.ko.domain.repository.announcements.rest.AnnouncementRestApi
import info.raldevex.ko.domain.repository.announcements.rest.IAnnouncementRestApi
import info.raldevex.ko.domain.repository.bugreport.rest.BugReportRestApi
import info.raldevex.ko.domain.repository.bugreport.rest.IBugReportRestApi
import info.raldevex.ko.domain.repository.comments.rest.CommentsRestApi
import info.raldevex.ko.domain.repository.comments.rest.ICommentsRestApi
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
import info.raldevex.ko.presentation.main.feed.domain.FeedRestApi
import info.raldevex.ko.presentation.main.feed.domain.IFeedRestApi

import javax.inject.Singleton

import soft.eac.appmvptemplate.common.net.IRestClient

/**
 * Dagger finds providers by their return type, not their method name. Adding a second provider
 * here that returns an interface already listed makes Dagger report a duplicate binding, and
 * changing a return type breaks every injection site that asks for the old interface.
 */
@Module
class RestModules {

    /**
     * Only this provider needs Gson besides the client, so removing the Gson binding from the
     * graph breaks the feed binding alone.
     */
    @Provides
    @Singleton
    fun feedRest(client: IRestClient, gson: Gson): IFeedRestApi = FeedRestApi(client, gson)

    @Provides
    @Singleton
    internal fun dictionaryRestApi(restClient: IRestClient): IDictionaryRestApi {
        return DictionaryRestApi(restClient)
    }

    /**
     * The interface and the implementation use different capitalisation (RestAPI and RestApi), so
     * the imports must match each name exactly.
     */
    @Provides
    @Singleton
    internal fun proposalRestAPI(restClient: IRestClient): IProposalRestAPI {
        return ProposalRestApi(restClient)
    }

    /**
     * Here both names end in RestAPI, unlike the proposal pair above.
     */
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
     * Unlike the providers above, this one and those after it are public, so code outside this
     * module can also call them directly.
     */
    @Provides
    @Singleton
    fun textsRestAPI(restClient: IRestClient): ITextsRestAPI {
        return TextsRestAPI(restClient)
    }

    @Provides
    @Singleton
    fun provideWorksRestApi(restClient: IRestClient): IWorksRestApi {
        return WorksRestApi(restClient)
    }

    @Provides
    @Singleton
    fun jkhRestApi(restClient: IRestClient): IJkhRestApi {
        return JkhRestApi(restClient)
    }

    /**
     * This interface comes from the jkh downloads package, not a rest package, but it is built
     * from the same client as the others.
     */
    @Provides
    @Singleton
    fun downloadRestApi(restClient: IRestClient): IDownloadRestApi {
        return DownloadRestApi(restClient)
    }

    @Provides
    @Singleton
    fun provideCommentsRestApi(restClient: IRestClient): ICommentsRestApi {
        return CommentsRestApi(restClient)
    }

    @Provides
    @Singleton
    fun provideLikesRestApi(restClient: IRestClient): ILikesRestApi {
        return LikesRestApi(restClient)
    }

    @Provides
    @Singleton
    fun provideOrganizationsRestApi(restClient: IRestClient): IOrganizationsRestApi {
        return OrganizationsRestApi(restClient)
    }

    @Provides
    @Singleton
    fun provideMixRestApi(restClient: IRestClient): IMixRestApi {
        return MixRestApi(restClient)
    }

    @Provides
    @Singleton
    fun provideAnnouncementRestApi(restClient: IRestClient): IAnnouncementRestApi {
        return AnnouncementRestApi(restClient)
    }

    @Provides
    @Singleton
    fun provideUrbanObjectsRestApi(restClient: IRestClient): IUrbanObjectsRestApi {
        return UrbanObjectsRestApi(restClient)
    }

    @Provides
    @Singleton
    fun petitionRestApi(restClient: IRestClient): IPetitionRestApi {
        return PetitionRestApi(restClient)
    }

    @Provides
    @Singleton
    fun provideOnboardingRestApi(restClient: IRestClient): IOnboardingRestApi {
        return OnboardingRestApi(restClient)
    }

    @Provides
    @Singleton
    fun provideEventsRestApi(restClient: IRestClient): IEventsRestApi {
        return EventsRestApi(restClient)
    }

    @Provides
    @Singleton
    fun provideContestRestApi(restClient: IRestClient): IContestRestApi {
        return ContestRestApi(restClient)
    }

    /**
     * An injection site must ask for IDeepLinkRestApi to get this binding; asking for
     * DeepLinkRestApi finds no provider in this module.
     */
    @Provides
    @Singleton
    fun provideDeeplinkRestApi(restClient: IRestClient): IDeepLinkRestApi {
        return DeepLinkRestApi(restClient)
    }
}
