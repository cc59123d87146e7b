/*
 * Binds each domain repository interface to its implementation, wiring it from REST API and
 * local-storage dependencies that Dagger resolves by type. Every provider is Singleton-scoped, so
 * each repository is built once per component, and the storage it receives is the same instance
 * other repositories get. For example, IContentFilterLocalStorage goes to the dictionary,
 * category, proposal, filters, feed and events repositories. Because bindings are keyed by return
 * type, each type may be provided only once in the graph. A provider's parameter order need not
 * match its constructor's.
 */
package info.raldevex.ko.domain.injections.modules

import dagger.Module
import dagger.Provides

import info.raldevex.ko.domain.deeplink.DeepLinkRepository
import info.raldevex.ko.domain.deeplink.IDeepLinkRepository
import info.raldevex.ko.domain.deeplink.rest.IDeepLinkRestApi
import info.raldevex.ko.domain.petitions.IPetitionRepository
import info.raldevex.ko.domain.petitions.PetitionRepository
import info.raldevex.ko.domain.petitions.rest.IPetitionRestApi
import info.raldevex.ko.domain.repository.announcements.AnnouncementRepository
import info.raldevex.ko.domain.repository.announcements.IAnnouncementRepository
import info.raldevex.ko.domain.repository.announcements.rest.IAnnouncementRestApi
import info.raldevex.ko.domain.repository.bugreport.BugReportRepository
import info.raldevex.ko.domain.repository.bugreport.IBugReportRepository
import info.raldevex.ko.domain.repository.bugreport.rest.IBugReportRestApi
import info.raldevex.ko.domain.repository.comments.CommentsRepository
import info.raldevex.ko.domain.repository.comments.ICommentsRepository
import info.raldevex.ko.domain.repository.comments.rest.ICommentsRestApi
import info.raldevex.ko.domain.repository.contest.ContestRepository
import info.raldevex.ko.domain.repository.contest.IContestRepository
import info.raldevex.ko.domain.repository.contest.rest.IContestRestApi
import info.raldevex.ko.domain.repository.dictionaty.DictionaryRepository
import info.raldevex.ko.domain.repository.dictionaty.IDictionaryRepository
import info.raldevex.ko.domain.repository.dictionaty.rest.IDictionaryRestApi
import info.raldevex.ko.domain.repository.eds_numbers.EdsNumbersRepository
import info.raldevex.ko.domain.repository.eds_numbers.IEdsNumbersRepository
import info.raldevex.ko.domain.repository.eds_numbers.rest.IEdsNumbersRestApi
import info.raldevex.ko.domain.repository.events.EventsRepository
import info.raldevex.ko.domain.repository.events.IEventsRepository
import info.raldevex.ko.domain.repository.events.rest.IEventsRestApi
import info.raldevex.ko.domain.repository.jkh.IJkhRepository
import info.raldevex.ko.domain.repository.jkh.JkhRepository
import info.raldevex.ko.domain.repository.jkh.downloads.DownloadRepository
import info.raldevex.ko.domain.repository.jkh.downloads.IDownloadRepository
import info.raldevex.ko.domain.repository.jkh.downloads.IDownloadRestApi
import info.raldevex.ko.domain.repository.jkh.rest.IJkhRestApi
import info.raldevex.ko.domain.repository.likes.ILikesRepository
import info.raldevex.ko.domain.repository.likes.LikesRepository
import info.raldevex.ko.domain.repository.likes.rest.ILikesRestApi
import info.raldevex.ko.domain.repository.localStorage.IContentFilterLocalStorage
import info.raldevex.ko.domain.repository.localStorage.IDraftLocalStorage
import info.raldevex.ko.domain.repository.localStorage.IMixStorage
import info.raldevex.ko.domain.repository.localStorage.IProfileStorage
import info.raldevex.ko.domain.repository.localStorage.IProposalLocalStorage
import info.raldevex.ko.domain.repository.localStorage.ITextLocalStorage
import info.raldevex.ko.domain.repository.localStorage.ITypesLocalStorage
import info.raldevex.ko.domain.repository.menu.IMenuRepository
import info.raldevex.ko.domain.repository.menu.MenuRepository
import info.raldevex.ko.domain.repository.mix.IMixRepository
import info.raldevex.ko.domain.repository.mix.MixRepository
import info.raldevex.ko.domain.repository.mix.rest.IMixRestApi
import info.raldevex.ko.domain.repository.onboarding.IOnboardingRepository
import info.raldevex.ko.domain.repository.onboarding.OnboardingRepository
import info.raldevex.ko.domain.repository.onboarding.rest.IOnboardingRestApi
import info.raldevex.ko.domain.repository.organizations.IOrganizationRepository
import info.raldevex.ko.domain.repository.organizations.OrganizationRepository
import info.raldevex.ko.domain.repository.organizations.rest.IOrganizationsRestApi
import info.raldevex.ko.domain.repository.profile.IProfileRepository
import info.raldevex.ko.domain.repository.profile.ProfileRepository
import info.raldevex.ko.domain.repository.profile.rest.IProfileRestAPI
import info.raldevex.ko.domain.repository.proposals.IProposalRepository
import info.raldevex.ko.domain.repository.proposals.ProposalRepository
import info.raldevex.ko.domain.repository.proposals.category.CategoryRepository
import info.raldevex.ko.domain.repository.proposals.category.ICategoryRepository
import info.raldevex.ko.domain.repository.proposals.draft.DraftRepository
import info.raldevex.ko.domain.repository.proposals.draft.IDraftRepository
import info.raldevex.ko.domain.repository.proposals.rest.ProposalRestApi
import info.raldevex.ko.domain.repository.proposals.status.IProposalStatusRepository
import info.raldevex.ko.domain.repository.proposals.status.ProposalStatusRepository
import info.raldevex.ko.domain.repository.proposals.type.ITypesRepository
import info.raldevex.ko.domain.repository.proposals.type.TypesRepository
import info.raldevex.ko.domain.repository.texts.ITextRepository
import info.raldevex.ko.domain.repository.texts.TextRepository
import info.raldevex.ko.domain.repository.texts.rest.ITextsRestAPI
import info.raldevex.ko.domain.repository.urban_objects.IUrbanObjectsRepository
import info.raldevex.ko.domain.repository.urban_objects.UrbanObjectsRepository
import info.raldevex.ko.domain.repository.urban_objects.rest.IUrbanObjectsRestApi
import info.raldevex.ko.domain.repository.works.IWorkMapRepository
import info.raldevex.ko.domain.repository.works.WorkRepository
import info.raldevex.ko.domain.repository.works.rest.IWorksRestApi
import info.raldevex.ko.presentation.filters.repository.FiltersRepository
import info.raldevex.ko.presentation.main.feed.domain.FeedRepository
import info.raldevex.ko.presentation.main.feed.domain.IFeedLocalStorage
import info.raldevex.ko.presentation.main.feed.domain.IFeedRepository
import info.raldevex.ko.presentation.main.feed.domain.IFeedRestApi
import info.raldevex.ko.presentation.main.feed.news.INewsRepository
import info.raldevex.ko.presentation.main.feed.news.NewsRepository

import javax.inject.Singleton

@Module
class RepositoriesModule {
    /**
     * Combines the dictionary API with two shared stores. The types storage is the same instance
     * typesRepository reads, and the content-filter storage is the one several other repositories
     * hold, so all of them operate on the same objects.
     */
    @Provides
    @Singleton
    fun dictionaryRepository(
            api: IDictionaryRestApi,
            typesStorage: ITypesLocalStorage,
            filterStorage: IContentFilterLocalStorage
    ): IDictionaryRepository = DictionaryRepository(api, typesStorage, filterStorage)

    /**
     * Category data comes only from the shared content-filter storage, with no REST API. The draft
     * and profile providers that follow each pair one local store with one API.
     */
    @Provides
    @Singleton
    fun categoryRepository(storage: IContentFilterLocalStorage): ICategoryRepository = CategoryRepository(storage)
    // DRAFT REPOSITORY
    @Provides
    @Singleton
    fun draftRepository(storage: IDraftLocalStorage, api: ProposalRestApi): IDraftRepository = DraftRepository(storage, api)
    // PROFILE REPOSITORY
    @Provides
    @Singleton
    fun profileRepository(storage: IProfileStorage, rest: IProfileRestAPI): IProfileRepository = ProfileRepository(storage, rest)

    /**
     * Built with no dependencies. The cast makes IMenuRepository the bound key, so this provider
     * does not make the concrete MenuRepository injectable.
     */
    @Provides
    @Singleton
    fun menuRepository() = MenuRepository() as IMenuRepository

    /**
     * This and most providers below receive only a REST API interface and no local storage.
     */
    @Provides
    @Singleton
    fun bugReportRepository(restApi: IBugReportRestApi): IBugReportRepository = BugReportRepository(restApi)

    @Provides
    @Singleton
    fun edsNumbersRepository(restApi: IEdsNumbersRestApi): IEdsNumbersRepository = EdsNumbersRepository(restApi)

    /**
     * Receives the same IDraftLocalStorage singleton as draftRepository, and the same shared
     * content-filter storage. ProposalRestApi is injected by its concrete class, as in
     * draftRepository.
     */
    @Provides
    @Singleton
    fun proposalRepository(
            storage: IProposalLocalStorage,
            draftStorage: IDraftLocalStorage,
            api: ProposalRestApi,
            filterStorage: IContentFilterLocalStorage
    ): IProposalRepository = ProposalRepository(storage, draftStorage, api, filterStorage)

    /**
     * Takes no dependencies. As a singleton, it is also the exact instance handed to
     * filtersRepository.
     */
    @Provides
    @Singleton
    fun proposalStatusRepository(): IProposalStatusRepository = ProposalStatusRepository()

    /**
     * Pairs the texts REST API with the singleton ITextLocalStorage.
     */
    @Provides
    @Singleton
    fun textRepository(
            textsRestAPI: ITextsRestAPI,
            textLocalStorage: ITextLocalStorage
    ): ITextRepository = TextRepository(textsRestAPI, textLocalStorage)

    /**
     * Types come only from local storage here: the same ITypesLocalStorage instance the dictionary
     * repository receives.
     */
    @Provides
    @Singleton
    fun typesRepository(localStorage: ITypesLocalStorage): ITypesRepository = TypesRepository(localStorage)

    /**
     * With no declared return type, the binding is the concrete FiltersRepository, so consumers
     * must request that class, not an interface. It depends on typesRepository and
     * proposalStatusRepository from this module, which Dagger builds first if they do not exist
     * yet.
     */
    @Provides
    @Singleton
    fun filtersRepository(
            typesRepository: ITypesRepository,
            proposalStatusRepository: IProposalStatusRepository,
            contentFilterLocalStorage: IContentFilterLocalStorage
    ) = FiltersRepository(typesRepository, proposalStatusRepository, contentFilterLocalStorage)

    /**
     * The news and events repositories share one IFeedLocalStorage instance. News also uses the
     * same IFeedRestApi binding as feedRepository.
     */
    @Provides
    @Singleton
    fun provideNewsRepository(rest: IFeedRestApi, storage: IFeedLocalStorage): INewsRepository = NewsRepository(rest, storage)

    /**
     * The parameters are declared in the reverse of the constructor's order. This works because
     * Dagger matches them by type, and the body passes rest first.
     */
    @Provides
    @Singleton
    fun feedRepository(filterStorage: IContentFilterLocalStorage, rest: IFeedRestApi): IFeedRepository =
            FeedRepository(rest, filterStorage)

    /**
     * The bound interface is IWorkMapRepository while the implementation is WorkRepository, so
     * consumers must request the interface name.
     */
    @Provides
    @Singleton
    fun workMapRepository(rest: IWorksRestApi): IWorkMapRepository = WorkRepository(rest)

    @Provides
    @Singleton
    fun jkhRepository(rest: IJkhRestApi): IJkhRepository = JkhRepository(rest)

    @Provides
    @Singleton
    fun downloadRepository(rest: IDownloadRestApi): IDownloadRepository = DownloadRepository(rest)

    @Provides
    @Singleton
    fun commentsRepository(rest: ICommentsRestApi): ICommentsRepository= CommentsRepository(rest)

    @Provides
    @Singleton
    fun likesRepository(rest: ILikesRestApi) : ILikesRepository = LikesRepository(rest)

    @Provides
    @Singleton
    fun organizationRepository(rest: IOrganizationsRestApi) : IOrganizationRepository = OrganizationRepository(rest)

    /**
     * Unlike its REST-only neighbours, this one also receives the IMixStorage singleton.
     */
    @Provides
    @Singleton
    fun mixRepository(rest: IMixRestApi, storage: IMixStorage) : IMixRepository = MixRepository(rest, storage)

    @Provides
    @Singleton
    fun announcementRepository(rest: IAnnouncementRestApi): IAnnouncementRepository = AnnouncementRepository(rest)

    @Provides
    @Singleton
    fun petitionRepository(rest: IPetitionRestApi): IPetitionRepository = PetitionRepository(rest)

    @Provides
    @Singleton
    fun urbanObjectsRepository(rest: IUrbanObjectsRestApi) : IUrbanObjectsRepository = UrbanObjectsRepository(rest)

    @Provides
    @Singleton
    fun onboardingRepository(rest: IOnboardingRestApi): IOnboardingRepository = OnboardingRepository(rest)

    /**
     * Combines the events API with two shared stores: the content-filter storage and the feed
     * local storage also given to the news repository.
     */
    @Provides
    @Singleton
    fun eventsRepository(
            rest: IEventsRestApi,
            filterStorage: IContentFilterLocalStorage,
            storage: IFeedLocalStorage
    ): IEventsRepository = EventsRepository(rest, filterStorage, storage)

    @Provides
    @Singleton
    fun contestRepository(rest: IContestRestApi) : IContestRepository = ContestRepository(rest)

    /**
     * Like contest, announcement and petition, it wraps only its REST API. A new repository of
     * this kind needs one provider whose return type is its interface, and that interface must not
     * already be bound elsewhere.
     */
    @Provides
    @Singleton
    fun deepLinkRepository(rest: IDeepLinkRestApi) : IDeepLinkRepository = DeepLinkRepository(rest)
}
