/*
 * Builds the app's object graph with Dagger and injects it into screens. A builder collects five
 * module instances, and the root component turns their factory methods into providers. Feature
 * subcomponents then use those providers to construct presenters and set fields on activities,
 * fragments, views, a service, a push processor and some presenters. Root providers wrapped in
 * DoubleCheck create their object once per root component and return that same object afterwards,
 * so repositories, REST clients, HTTP clients and Rx subjects are shared by every subcomponent
 * built from it. Each subcomponent factory method returns a new subcomponent, so objects cached
 * inside a subcomponent are shared only by targets injected through that same instance.
 */
package info.raldevex.ko.domain.injections.components;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import info.raldevex.ko.app.PushProcessor;
import info.raldevex.ko.app.PushProcessor_MembersInjector;
import info.raldevex.ko.app.matcher.IActionMatcher;
import info.raldevex.ko.data.model.database.Proposal;
import info.raldevex.ko.data.model.rest.jkh.JkhAddress;
import info.raldevex.ko.data.model.rest.jkh.JkhDebtLabel;
import info.raldevex.ko.data.model.rest.jkh.ProfileJkh;
import info.raldevex.ko.data.model.rest.jkh.UnwatchedProposalsCount;
import info.raldevex.ko.domain.agreement.ITextInteracting;
import info.raldevex.ko.domain.common.DateInterval;
import info.raldevex.ko.domain.deeplink.IDeepLinkRepository;
import info.raldevex.ko.domain.deeplink.rest.IDeepLinkRestApi;
import info.raldevex.ko.domain.injections.modules.AppModule;
import info.raldevex.ko.domain.injections.modules.AppModule_ActionMatcherFactory;
import info.raldevex.ko.domain.injections.modules.AppModule_BehaviorSubjectJkhDebtFactory;
import info.raldevex.ko.domain.injections.modules.AppModule_BehaviorSubjectUnwatchedResponsesFactory;
import info.raldevex.ko.domain.injections.modules.AppModule_DateIntervalFactory;
import info.raldevex.ko.domain.injections.modules.AppModule_EventSharerMakerFactory;
import info.raldevex.ko.domain.injections.modules.AppModule_GetContextFactory;
import info.raldevex.ko.domain.injections.modules.AppModule_OnReadProposalSubjectFactory;
import info.raldevex.ko.domain.injections.modules.AppModule_ReplaySubjectFilterStateFactory;
import info.raldevex.ko.domain.injections.modules.AppModule_ReplaySubjectJkhProfileFactory;
import info.raldevex.ko.domain.injections.modules.EditorActivityModule;
import info.raldevex.ko.domain.injections.modules.EditorActivityModule_InteractorFactory;
import info.raldevex.ko.domain.injections.modules.EditorFragmentModule;
import info.raldevex.ko.domain.injections.modules.EditorFragmentModule_EditPresentableFactory;
import info.raldevex.ko.domain.injections.modules.EditorFragmentModule_IEditProposalInteractingFactory;
import info.raldevex.ko.domain.injections.modules.FeedModule;
import info.raldevex.ko.domain.injections.modules.FeedModule_ProvideFeedInteractorFactory;
import info.raldevex.ko.domain.injections.modules.FeedModule_ProvideNewsInteractorFactory;
import info.raldevex.ko.domain.injections.modules.FeedModule_ProvidePollInteractorFactory;
import info.raldevex.ko.domain.injections.modules.FieldsModule;
import info.raldevex.ko.domain.injections.modules.FieldsModule_GetAvatarPresenterFactory;
import info.raldevex.ko.domain.injections.modules.FieldsModule_GetEmailPresenterFactory;
import info.raldevex.ko.domain.injections.modules.FieldsModule_GetFullNamePresenterFactory;
import info.raldevex.ko.domain.injections.modules.FieldsModule_GetNotifySettingsPresenterFactory;
import info.raldevex.ko.domain.injections.modules.FieldsModule_GetPhonePresenterFactory;
import info.raldevex.ko.domain.injections.modules.FieldsModule_GetUploadAvatarDialogFactory;
import info.raldevex.ko.domain.injections.modules.LocalStorageModules;
import info.raldevex.ko.domain.injections.modules.LocalStorageModules_DraftLocalStorage$app_googleReleaseFactory;
import info.raldevex.ko.domain.injections.modules.LocalStorageModules_FeedLocalStorageFactory;
import info.raldevex.ko.domain.injections.modules.LocalStorageModules_GetContentFilterLocalStorageFactory;
import info.raldevex.ko.domain.injections.modules.LocalStorageModules_MixStorageFactory;
import info.raldevex.ko.domain.injections.modules.LocalStorageModules_ProfileLocalStorage$app_googleReleaseFactory;
import info.raldevex.ko.domain.injections.modules.LocalStorageModules_ProposalLocalStorage$app_googleReleaseFactory;
import info.raldevex.ko.domain.injections.modules.LocalStorageModules_StatLocalStorageFactory;
import info.raldevex.ko.domain.injections.modules.LocalStorageModules_TextLocalStorageFactory;
import info.raldevex.ko.domain.injections.modules.LocalStorageModules_TypesLocalStorageFactory;
import info.raldevex.ko.domain.injections.modules.MainActivityModule;
import info.raldevex.ko.domain.injections.modules.MainActivityModule_MainInteractingFactory;
import info.raldevex.ko.domain.injections.modules.MainActivityModule_MainPresentableFactory;
import info.raldevex.ko.domain.injections.modules.MediaModule;
import info.raldevex.ko.domain.injections.modules.MediaModule_MediaRepositoryFactory;
import info.raldevex.ko.domain.injections.modules.MediaModule_MediaRestApiFactory;
import info.raldevex.ko.domain.injections.modules.NetModule;
import info.raldevex.ko.domain.injections.modules.NetModule_AuthRestClientFactory;
import info.raldevex.ko.domain.injections.modules.NetModule_GsonFactory;
import info.raldevex.ko.domain.injections.modules.NetModule_HttpClientFactory;
import info.raldevex.ko.domain.injections.modules.NetModule_HttpClientWithoutInterceptorFactory;
import info.raldevex.ko.domain.injections.modules.NetModule_RefreshApiFactory;
import info.raldevex.ko.domain.injections.modules.NetModule_RefreshTokenInterceptorFactory;
import info.raldevex.ko.domain.injections.modules.NetModule_RestClientFactory;
import info.raldevex.ko.domain.injections.modules.NetModule_TokenInterceptorFactory;
import info.raldevex.ko.domain.injections.modules.ProfileModule;
import info.raldevex.ko.domain.injections.modules.ProfileModule_ProfileInteractingFactory;
import info.raldevex.ko.domain.injections.modules.ProfileModule_ProfilePresentableFactory;
import info.raldevex.ko.domain.injections.modules.ProfileModule_ReplaySubjectJkhAddressFactory;
import info.raldevex.ko.domain.injections.modules.ProposalDetailModule;
import info.raldevex.ko.domain.injections.modules.ProposalDetailModule_IProposalInteractingFactory;
import info.raldevex.ko.domain.injections.modules.ProposalsListModule;
import info.raldevex.ko.domain.injections.modules.ProposalsListModule_IProposalInteractingFactory;
import info.raldevex.ko.domain.injections.modules.ProposalsProcessModule;
import info.raldevex.ko.domain.injections.modules.ProposalsProcessModule_ProposalListInteractorFactory;
import info.raldevex.ko.domain.injections.modules.PushModule;
import info.raldevex.ko.domain.injections.modules.PushModule_NotificationCreatorFactory;
import info.raldevex.ko.domain.injections.modules.PushModule_NotificationManagerFactory;
import info.raldevex.ko.domain.injections.modules.RepositoriesModule;
import info.raldevex.ko.domain.injections.modules.RepositoriesModule_AnnouncementRepositoryFactory;
import info.raldevex.ko.domain.injections.modules.RepositoriesModule_BugReportRepositoryFactory;
import info.raldevex.ko.domain.injections.modules.RepositoriesModule_CategoryRepositoryFactory;
import info.raldevex.ko.domain.injections.modules.RepositoriesModule_CommentsRepositoryFactory;
import info.raldevex.ko.domain.injections.modules.RepositoriesModule_ContestRepositoryFactory;
import info.raldevex.ko.domain.injections.modules.RepositoriesModule_DeepLinkRepositoryFactory;
import info.raldevex.ko.domain.injections.modules.RepositoriesModule_DictionaryRepositoryFactory;
import info.raldevex.ko.domain.injections.modules.RepositoriesModule_DownloadRepositoryFactory;
import info.raldevex.ko.domain.injections.modules.RepositoriesModule_DraftRepositoryFactory;
import info.raldevex.ko.domain.injections.modules.RepositoriesModule_EdsNumbersRepositoryFactory;
import info.raldevex.ko.domain.injections.modules.RepositoriesModule_EventsRepositoryFactory;
import info.raldevex.ko.domain.injections.modules.RepositoriesModule_FeedRepositoryFactory;
import info.raldevex.ko.domain.injections.modules.RepositoriesModule_FiltersRepositoryFactory;
import info.raldevex.ko.domain.injections.modules.RepositoriesModule_JkhRepositoryFactory;
import info.raldevex.ko.domain.injections.modules.RepositoriesModule_LikesRepositoryFactory;
import info.raldevex.ko.domain.injections.modules.RepositoriesModule_MenuRepositoryFactory;
import info.raldevex.ko.domain.injections.modules.RepositoriesModule_MixRepositoryFactory;
import info.raldevex.ko.domain.injections.modules.RepositoriesModule_OnboardingRepositoryFactory;
import info.raldevex.ko.domain.injections.modules.RepositoriesModule_OrganizationRepositoryFactory;
import info.raldevex.ko.domain.injections.modules.RepositoriesModule_PetitionRepositoryFactory;
import info.raldevex.ko.domain.injections.modules.RepositoriesModule_ProfileRepositoryFactory;
import info.raldevex.ko.domain.injections.modules.RepositoriesModule_ProposalRepositoryFactory;
import info.raldevex.ko.domain.injections.modules.RepositoriesModule_ProposalStatusRepositoryFactory;
import info.raldevex.ko.domain.injections.modules.RepositoriesModule_ProvideNewsRepositoryFactory;
import info.raldevex.ko.domain.injections.modules.RepositoriesModule_TextRepositoryFactory;
import info.raldevex.ko.domain.injections.modules.RepositoriesModule_TypesRepositoryFactory;
import info.raldevex.ko.domain.injections.modules.RepositoriesModule_UrbanObjectsRepositoryFactory;
import info.raldevex.ko.domain.injections.modules.RepositoriesModule_WorkMapRepositoryFactory;
import info.raldevex.ko.domain.injections.modules.RestModules;
import info.raldevex.ko.domain.injections.modules.RestModules_BugReportRestApi$app_googleReleaseFactory;
import info.raldevex.ko.domain.injections.modules.RestModules_DictionaryRestApi$app_googleReleaseFactory;
import info.raldevex.ko.domain.injections.modules.RestModules_DownloadRestApiFactory;
import info.raldevex.ko.domain.injections.modules.RestModules_EdsNumbersRestApi$app_googleReleaseFactory;
import info.raldevex.ko.domain.injections.modules.RestModules_FeedRestFactory;
import info.raldevex.ko.domain.injections.modules.RestModules_JkhRestApiFactory;
import info.raldevex.ko.domain.injections.modules.RestModules_PetitionRestApiFactory;
import info.raldevex.ko.domain.injections.modules.RestModules_ProfileRestAPI$app_googleReleaseFactory;
import info.raldevex.ko.domain.injections.modules.RestModules_ProposalRestAPI$app_googleReleaseFactory;
import info.raldevex.ko.domain.injections.modules.RestModules_ProvideAnnouncementRestApiFactory;
import info.raldevex.ko.domain.injections.modules.RestModules_ProvideCommentsRestApiFactory;
import info.raldevex.ko.domain.injections.modules.RestModules_ProvideContestRestApiFactory;
import info.raldevex.ko.domain.injections.modules.RestModules_ProvideDeeplinkRestApiFactory;
import info.raldevex.ko.domain.injections.modules.RestModules_ProvideEventsRestApiFactory;
import info.raldevex.ko.domain.injections.modules.RestModules_ProvideLikesRestApiFactory;
import info.raldevex.ko.domain.injections.modules.RestModules_ProvideMixRestApiFactory;
import info.raldevex.ko.domain.injections.modules.RestModules_ProvideOnboardingRestApiFactory;
import info.raldevex.ko.domain.injections.modules.RestModules_ProvideOrganizationsRestApiFactory;
import info.raldevex.ko.domain.injections.modules.RestModules_ProvideUrbanObjectsRestApiFactory;
import info.raldevex.ko.domain.injections.modules.RestModules_ProvideWorksRestApiFactory;
import info.raldevex.ko.domain.injections.modules.RestModules_TextsRestAPIFactory;
import info.raldevex.ko.domain.injections.modules.TextsModule;
import info.raldevex.ko.domain.injections.modules.TextsModule_ITextInteractingFactory;
import info.raldevex.ko.domain.injections.modules.TypesPresenterModule;
import info.raldevex.ko.domain.injections.modules.TypesPresenterModule_ITypePresentableFactory;
import info.raldevex.ko.domain.injections.modules.TypesPresenterModule_ITypeProposalInteractingFactory;
import info.raldevex.ko.domain.main.IMainInteracting;
import info.raldevex.ko.domain.petitions.IPetitionRepository;
import info.raldevex.ko.domain.petitions.rest.IPetitionRestApi;
import info.raldevex.ko.domain.profile.IProfileInteracting;
import info.raldevex.ko.domain.proposal.IDraftInteracting;
import info.raldevex.ko.domain.proposal.IEditProposalInteracting;
import info.raldevex.ko.domain.proposal.IProposalInteracting;
import info.raldevex.ko.domain.proposal.IProposalListInteracting;
import info.raldevex.ko.domain.proposal.ITypeProposalInteracting;
import info.raldevex.ko.domain.push.INotificationCreator;
import info.raldevex.ko.domain.repository.announcements.IAnnouncementRepository;
import info.raldevex.ko.domain.repository.announcements.rest.IAnnouncementRestApi;
import info.raldevex.ko.domain.repository.auth.StartRepository;
import info.raldevex.ko.domain.repository.auth.rest.AuthRestApi;
import info.raldevex.ko.domain.repository.bugreport.IBugReportRepository;
import info.raldevex.ko.domain.repository.bugreport.rest.IBugReportRestApi;
import info.raldevex.ko.domain.repository.comments.ICommentsRepository;
import info.raldevex.ko.domain.repository.comments.rest.ICommentsRestApi;
import info.raldevex.ko.domain.repository.common.rest.IRefreshTokenAPI;
import info.raldevex.ko.domain.repository.contest.IContestRepository;
import info.raldevex.ko.domain.repository.contest.rest.IContestRestApi;
import info.raldevex.ko.domain.repository.dictionaty.IDictionaryRepository;
import info.raldevex.ko.domain.repository.dictionaty.rest.IDictionaryRestApi;
import info.raldevex.ko.domain.repository.eds_numbers.IEdsNumbersRepository;
import info.raldevex.ko.domain.repository.eds_numbers.rest.IEdsNumbersRestApi;
import info.raldevex.ko.domain.repository.events.IEventsRepository;
import info.raldevex.ko.domain.repository.events.rest.IEventsRestApi;
import info.raldevex.ko.domain.repository.geofence.GeofenceRepository;
import info.raldevex.ko.domain.repository.geofence.rest.GeofenceRestApi;
import info.raldevex.ko.domain.repository.jkh.IJkhRepository;
import info.raldevex.ko.domain.repository.jkh.downloads.IDownloadRepository;
import info.raldevex.ko.domain.repository.jkh.downloads.IDownloadRestApi;
import info.raldevex.ko.domain.repository.jkh.rest.IJkhRestApi;
import info.raldevex.ko.domain.repository.launch.LaunchRepository;
import info.raldevex.ko.domain.repository.launch.rest.LaunchApi;
import info.raldevex.ko.domain.repository.likes.ILikesRepository;
import info.raldevex.ko.domain.repository.likes.rest.ILikesRestApi;
import info.raldevex.ko.domain.repository.localStorage.IContentFilterLocalStorage;
import info.raldevex.ko.domain.repository.localStorage.IDraftLocalStorage;
import info.raldevex.ko.domain.repository.localStorage.IMixStorage;
import info.raldevex.ko.domain.repository.localStorage.IProfileStorage;
import info.raldevex.ko.domain.repository.localStorage.IProposalLocalStorage;
import info.raldevex.ko.domain.repository.localStorage.ITextLocalStorage;
import info.raldevex.ko.domain.repository.localStorage.ITypesLocalStorage;
import info.raldevex.ko.domain.repository.localStorage.realm.LaunchStorage;
import info.raldevex.ko.domain.repository.media.IMediaRepository;
import info.raldevex.ko.domain.repository.media.rest.IMediaRestApi;
import info.raldevex.ko.domain.repository.menu.IMenuRepository;
import info.raldevex.ko.domain.repository.mix.IMixRepository;
import info.raldevex.ko.domain.repository.mix.rest.IMixRestApi;
import info.raldevex.ko.domain.repository.modals.ModalFormRepository;
import info.raldevex.ko.domain.repository.modals.ModalFormRepository_Factory;
import info.raldevex.ko.domain.repository.modals.rest.ModalFormRestApi;
import info.raldevex.ko.domain.repository.modals.rest.ModalFormRestApi_Factory;
import info.raldevex.ko.domain.repository.onboarding.IOnboardingRepository;
import info.raldevex.ko.domain.repository.onboarding.OnboardingRepository;
import info.raldevex.ko.domain.repository.onboarding.OnboardingRepository_Factory;
import info.raldevex.ko.domain.repository.onboarding.rest.IOnboardingRestApi;
import info.raldevex.ko.domain.repository.organizations.IOrganizationRepository;
import info.raldevex.ko.domain.repository.organizations.rest.IOrganizationsRestApi;
import info.raldevex.ko.domain.repository.profile.IProfileRepository;
import info.raldevex.ko.domain.repository.profile.rest.IProfileRestAPI;
import info.raldevex.ko.domain.repository.proposals.IProposalRepository;
import info.raldevex.ko.domain.repository.proposals.category.ICategoryRepository;
import info.raldevex.ko.domain.repository.proposals.draft.DraftRepository;
import info.raldevex.ko.domain.repository.proposals.draft.DraftRepository_Factory;
import info.raldevex.ko.domain.repository.proposals.draft.IDraftRepository;
import info.raldevex.ko.domain.repository.proposals.rest.IProposalRestAPI;
import info.raldevex.ko.domain.repository.proposals.rest.ProposalRestApi;
import info.raldevex.ko.domain.repository.proposals.rest.ProposalRestApi_Factory;
import info.raldevex.ko.domain.repository.proposals.status.IProposalStatusRepository;
import info.raldevex.ko.domain.repository.proposals.type.ITypesRepository;
import info.raldevex.ko.domain.repository.questions.QuestionRepository;
import info.raldevex.ko.domain.repository.questions.rest.QuestionRestApi;
import info.raldevex.ko.domain.repository.texts.ITextRepository;
import info.raldevex.ko.domain.repository.texts.rest.ITextsRestAPI;
import info.raldevex.ko.domain.repository.token.TokenInterceptor;
import info.raldevex.ko.domain.repository.urban_objects.IUrbanObjectsRepository;
import info.raldevex.ko.domain.repository.urban_objects.rest.IUrbanObjectsRestApi;
import info.raldevex.ko.domain.repository.works.IWorkMapRepository;
import info.raldevex.ko.domain.repository.works.rest.IWorksRestApi;
import info.raldevex.ko.presentation.auth.RegAuthFragment;
import info.raldevex.ko.presentation.auth.RegAuthFragment_MembersInjector;
import info.raldevex.ko.presentation.auth.RegAuthPresenter;
import info.raldevex.ko.presentation.auth.authphone.AuthPagePresenter;
import info.raldevex.ko.presentation.auth.authphone.AuthPhoneFragment;
import info.raldevex.ko.presentation.auth.authphone.AuthPhoneFragment_MembersInjector;
import info.raldevex.ko.presentation.auth.registration.RegistrationPageFragment;
import info.raldevex.ko.presentation.auth.registration.RegistrationPageFragment_MembersInjector;
import info.raldevex.ko.presentation.auth.registration.RegistrationPagePresenter;
import info.raldevex.ko.presentation.auth.registration.agreement.WebTextFragment;
import info.raldevex.ko.presentation.auth.registration.agreement.WebTextFragment_MembersInjector;
import info.raldevex.ko.presentation.auth.registration.agreement.WebTextPresenter;
import info.raldevex.ko.presentation.auth.sms.SmsFragment;
import info.raldevex.ko.presentation.auth.sms.SmsFragment_MembersInjector;
import info.raldevex.ko.presentation.auth.sms.SmsPresenter;
import info.raldevex.ko.presentation.bugreport.BugReportFragment;
import info.raldevex.ko.presentation.bugreport.BugReportFragment_MembersInjector;
import info.raldevex.ko.presentation.bugreport.BugReportPresenter;
import info.raldevex.ko.presentation.common.WebFragment;
import info.raldevex.ko.presentation.common.WebFragment_MembersInjector;
import info.raldevex.ko.presentation.common.WebViewOnboarding;
import info.raldevex.ko.presentation.common.WebViewOnboarding_MembersInjector;
import info.raldevex.ko.presentation.design.feed.FeedFragment;
import info.raldevex.ko.presentation.design.feed.FeedFragment_MembersInjector;
import info.raldevex.ko.presentation.design.feed.FeedPresenter;
import info.raldevex.ko.presentation.design.menu.MenuFragment;
import info.raldevex.ko.presentation.design.menu.MenuFragment_MembersInjector;
import info.raldevex.ko.presentation.design.menu.MenuPresenter;
import info.raldevex.ko.presentation.direct_line.CreateQuestionFragment;
import info.raldevex.ko.presentation.direct_line.CreateQuestionFragment_MembersInjector;
import info.raldevex.ko.presentation.direct_line.CreateQuestionPresenter;
import info.raldevex.ko.presentation.direct_line.DirectLineActivity;
import info.raldevex.ko.presentation.direct_line.DirectLineActivity_MembersInjector;
import info.raldevex.ko.presentation.direct_line.DirectLinePresenter;
import info.raldevex.ko.presentation.direct_line.QuestionDetailFragment;
import info.raldevex.ko.presentation.direct_line.QuestionDetailFragment_MembersInjector;
import info.raldevex.ko.presentation.direct_line.QuestionDetailPresenter;
import info.raldevex.ko.presentation.direct_line.QuestionListFragment;
import info.raldevex.ko.presentation.direct_line.QuestionListFragment_MembersInjector;
import info.raldevex.ko.presentation.direct_line.QuestionListPresenter;
import info.raldevex.ko.presentation.direct_line.address_choice.ChoiceAddressActivity;
import info.raldevex.ko.presentation.direct_line.address_choice.ChoiceAddressActivity_MembersInjector;
import info.raldevex.ko.presentation.direct_line.address_choice.ChoiceAddressPresenter;
import info.raldevex.ko.presentation.eds_numbers.EdsNumbersFragment;
import info.raldevex.ko.presentation.eds_numbers.EdsNumbersFragment_MembersInjector;
import info.raldevex.ko.presentation.eds_numbers.EdsNumbersPresenter;
import info.raldevex.ko.presentation.events.detail.EventDetailFragment;
import info.raldevex.ko.presentation.events.detail.EventDetailFragment_MembersInjector;
import info.raldevex.ko.presentation.events.detail.EventDetailPresenter;
import info.raldevex.ko.presentation.events.filters.EventFiltersActivity;
import info.raldevex.ko.presentation.events.filters.EventFiltersActivity_MembersInjector;
import info.raldevex.ko.presentation.events.filters.EventFiltersPresenter;
import info.raldevex.ko.presentation.events.liked_events.LikedEventsFragment;
import info.raldevex.ko.presentation.events.liked_events.LikedEventsFragment_MembersInjector;
import info.raldevex.ko.presentation.events.liked_events.LikedEventsPresenter;
import info.raldevex.ko.presentation.events.list.events_with_params.EventsWithParamsFragment;
import info.raldevex.ko.presentation.events.list.events_with_params.EventsWithParamsFragment_MembersInjector;
import info.raldevex.ko.presentation.events.list.events_with_params.EventsWithParamsPresenter;
import info.raldevex.ko.presentation.events.list.favorite_tag.FavoriteEventsFragment;
import info.raldevex.ko.presentation.events.list.favorite_tag.FavoriteEventsFragment_MembersInjector;
import info.raldevex.ko.presentation.events.list.favorite_tag.FavoriteEventsPresenter;
import info.raldevex.ko.presentation.events.list.main.EventsFragment;
import info.raldevex.ko.presentation.events.list.main.EventsFragment_MembersInjector;
import info.raldevex.ko.presentation.events.list.main.EventsPresenter;
import info.raldevex.ko.presentation.events.list.tags.TagEventsFragment;
import info.raldevex.ko.presentation.events.list.tags.TagEventsFragment_MembersInjector;
import info.raldevex.ko.presentation.events.list.tags.TagEventsPresenter;
import info.raldevex.ko.presentation.events.list.viewed.ViewedEventsFragment;
import info.raldevex.ko.presentation.events.list.viewed.ViewedEventsFragment_MembersInjector;
import info.raldevex.ko.presentation.events.list.viewed.ViewedEventsPresenter;
import info.raldevex.ko.presentation.events.tags_search.EventsTagsFavoriteActivity;
import info.raldevex.ko.presentation.events.tags_search.EventsTagsFavoriteActivity_MembersInjector;
import info.raldevex.ko.presentation.events.tags_search.EventsTagsPresenter;
import info.raldevex.ko.presentation.events.tags_search.EventsTagsSearchActivity;
import info.raldevex.ko.presentation.events.tags_search.EventsTagsSearchActivity_MembersInjector;
import info.raldevex.ko.presentation.events.word_search.EventsSearchFragment;
import info.raldevex.ko.presentation.events.word_search.EventsSearchFragment_MembersInjector;
import info.raldevex.ko.presentation.events.word_search.EventsSearchPresenter;
import info.raldevex.ko.presentation.feedback.FeedbackFragment;
import info.raldevex.ko.presentation.feedback.FeedbackFragment_MembersInjector;
import info.raldevex.ko.presentation.feedback.FeedbackPresenter;
import info.raldevex.ko.presentation.filters.di.IFiltersComponent;
import info.raldevex.ko.presentation.filters.repository.FiltersRepository;
import info.raldevex.ko.presentation.images.IPostProposalDraftPresenter;
import info.raldevex.ko.presentation.images.PostProposalDraftFragment;
import info.raldevex.ko.presentation.images.PostProposalDraftFragment_MembersInjector;
import info.raldevex.ko.presentation.images.components.IPostProposalDraftComponent;
import info.raldevex.ko.presentation.images.modules.PostDraftModule;
import info.raldevex.ko.presentation.images.modules.PostDraftModule_IEditProposalInteractingFactory;
import info.raldevex.ko.presentation.images.modules.PostDraftModule_IPostProposalDraftPresenterFactory;
import info.raldevex.ko.presentation.jkh.OfferActivity;
import info.raldevex.ko.presentation.jkh.confirm_address.ConfirmAddressActivity;
import info.raldevex.ko.presentation.jkh.confirm_address.ConfirmAddressActivity_MembersInjector;
import info.raldevex.ko.presentation.jkh.confirm_address.ConfirmAddressPresenter;
import info.raldevex.ko.presentation.jkh.connect_address.ConnectAddressActivity;
import info.raldevex.ko.presentation.jkh.connect_address.ConnectAddressActivity_MembersInjector;
import info.raldevex.ko.presentation.jkh.connect_address.ConnectAddressPresenter;
import info.raldevex.ko.presentation.jkh.connect_address.choice.ChoiceEntityAddressActivity;
import info.raldevex.ko.presentation.jkh.connect_address.choice.ChoiceEntityAddressActivity_MembersInjector;
import info.raldevex.ko.presentation.jkh.connect_address.choice.ChoiceEntityAddressPresenter;
import info.raldevex.ko.presentation.jkh.counters.CountersFragment;
import info.raldevex.ko.presentation.jkh.counters.CountersFragment_MembersInjector;
import info.raldevex.ko.presentation.jkh.counters.CountersPresenter;
import info.raldevex.ko.presentation.jkh.history.HistoryFragment;
import info.raldevex.ko.presentation.jkh.history.HistoryFragment_MembersInjector;
import info.raldevex.ko.presentation.jkh.history.HistoryPresenter;
import info.raldevex.ko.presentation.jkh.hybrid.UnPaymentAccountsFragment;
import info.raldevex.ko.presentation.jkh.hybrid.UnPaymentAccountsFragment_MembersInjector;
import info.raldevex.ko.presentation.jkh.hybrid.UnPaymentAccountsPresenter;
import info.raldevex.ko.presentation.jkh.hybrid.cards.CardHolderFragment;
import info.raldevex.ko.presentation.jkh.hybrid.cards.CardHolderFragment_MembersInjector;
import info.raldevex.ko.presentation.jkh.hybrid.cards.CardHolderPresenter;
import info.raldevex.ko.presentation.jkh.payment.PaymentActivity;
import info.raldevex.ko.presentation.jkh.payment.PaymentActivity_MembersInjector;
import info.raldevex.ko.presentation.jkh.payment.PaymentPresenter;
import info.raldevex.ko.presentation.jkh.profile.ProfileJkhActivity;
import info.raldevex.ko.presentation.jkh.profile.ProfileJkhActivity_MembersInjector;
import info.raldevex.ko.presentation.jkh.profile.ProfileJkhPresenter;
import info.raldevex.ko.presentation.jkh.root.RootJkhScreenActivity;
import info.raldevex.ko.presentation.jkh.root.RootJkhScreenActivity_MembersInjector;
import info.raldevex.ko.presentation.jkh.root.RootJkhScreenPresenter;
import info.raldevex.ko.presentation.jkh.unpayment_accounts.UnpaymentAccountsFragment;
import info.raldevex.ko.presentation.jkh.unpayment_accounts.UnpaymentAccountsFragment_MembersInjector;
import info.raldevex.ko.presentation.jkh.unpayment_accounts.UnpaymentAccountsPresenter;
import info.raldevex.ko.presentation.jkh.unpayment_accounts.UnpaymentAccountsPresenter_Factory;
import info.raldevex.ko.presentation.jkh.unpayment_accounts.UnpaymentAccountsPresenter_MembersInjector;
import info.raldevex.ko.presentation.jkh.unpayment_accounts.detail.UnpaymentDetailActivity;
import info.raldevex.ko.presentation.jkh.unpayment_accounts.detail.UnpaymentDetailActivity_MembersInjector;
import info.raldevex.ko.presentation.jkh.unpayment_accounts.detail.UnpaymentDetailPresenter;
import info.raldevex.ko.presentation.main.MainActivity;
import info.raldevex.ko.presentation.main.MainActivity_MembersInjector;
import info.raldevex.ko.presentation.main.MainPresenter;
import info.raldevex.ko.presentation.main.feed.all.FeedAllFragment;
import info.raldevex.ko.presentation.main.feed.all.FeedAllFragment_MembersInjector;
import info.raldevex.ko.presentation.main.feed.all.FeedAllPresenter;
import info.raldevex.ko.presentation.main.feed.all.FeedAllPresenter_Factory;
import info.raldevex.ko.presentation.main.feed.all.FeedsFragment;
import info.raldevex.ko.presentation.main.feed.all.FeedsFragment_MembersInjector;
import info.raldevex.ko.presentation.main.feed.all.FeedsPresenter;
import info.raldevex.ko.presentation.main.feed.all.IFeedInteractor;
import info.raldevex.ko.presentation.main.feed.all.OnboardingWelcomeFragment;
import info.raldevex.ko.presentation.main.feed.all.OnboardingWelcomeFragment_MembersInjector;
import info.raldevex.ko.presentation.main.feed.domain.IFeedLocalStorage;
import info.raldevex.ko.presentation.main.feed.domain.IFeedRepository;
import info.raldevex.ko.presentation.main.feed.domain.IFeedRestApi;
import info.raldevex.ko.presentation.main.feed.domain.PollRepository;
import info.raldevex.ko.presentation.main.feed.domain.PollRepository_Factory;
import info.raldevex.ko.presentation.main.feed.filters.FeedFilterActivity;
import info.raldevex.ko.presentation.main.feed.filters.FeedFilterActivity_MembersInjector;
import info.raldevex.ko.presentation.main.feed.filters.FeedFilterPresenter;
import info.raldevex.ko.presentation.main.feed.news.INewsInteractor;
import info.raldevex.ko.presentation.main.feed.news.INewsRepository;
import info.raldevex.ko.presentation.main.feed.news.NewsDetailActivity;
import info.raldevex.ko.presentation.main.feed.news.NewsDetailActivity_MembersInjector;
import info.raldevex.ko.presentation.main.feed.news.NewsDetailFragment;
import info.raldevex.ko.presentation.main.feed.news.NewsDetailFragmentPresenter;
import info.raldevex.ko.presentation.main.feed.news.NewsDetailFragment_MembersInjector;
import info.raldevex.ko.presentation.main.feed.news.NewsFragment;
import info.raldevex.ko.presentation.main.feed.news.NewsFragment_MembersInjector;
import info.raldevex.ko.presentation.main.feed.news.NewsPresenter;
import info.raldevex.ko.presentation.main.feed.news.NewsPresenter_Factory;
import info.raldevex.ko.presentation.main.feed.news_polls.RootNewsPollsScreenActivity;
import info.raldevex.ko.presentation.main.feed.polls.IPollInteractor;
import info.raldevex.ko.presentation.main.feed.polls.PollDetailActivity;
import info.raldevex.ko.presentation.main.feed.polls.PollDetailActivity_MembersInjector;
import info.raldevex.ko.presentation.main.feed.polls.PollDetailFragment;
import info.raldevex.ko.presentation.main.feed.polls.PollDetailFragmentPresenter;
import info.raldevex.ko.presentation.main.feed.polls.PollDetailFragment_MembersInjector;
import info.raldevex.ko.presentation.main.feed.polls.PollInteractor;
import info.raldevex.ko.presentation.main.feed.polls.PollInteractor_Factory;
import info.raldevex.ko.presentation.main.feed.polls.PollsFragment;
import info.raldevex.ko.presentation.main.feed.polls.PollsFragment_MembersInjector;
import info.raldevex.ko.presentation.main.feed.polls.PollsListPresenter;
import info.raldevex.ko.presentation.main.feed.polls.PollsListPresenter_Factory;
import info.raldevex.ko.presentation.main.feed.widgets.contest.profile.ContestProfileActivity;
import info.raldevex.ko.presentation.main.feed.widgets.contest.profile.ContestProfileActivity_MembersInjector;
import info.raldevex.ko.presentation.main.feed.widgets.contest.profile.ContestProfilePresenter;
import info.raldevex.ko.presentation.main.feed.widgets.petitions.detail.PetitionDetailActivity;
import info.raldevex.ko.presentation.main.feed.widgets.petitions.detail.PetitionDetailActivity_MembersInjector;
import info.raldevex.ko.presentation.main.feed.widgets.petitions.detail.PetitionDetailPresenter;
import info.raldevex.ko.presentation.main.launch.LaunchActivity;
import info.raldevex.ko.presentation.main.launch.LaunchActivity_MembersInjector;
import info.raldevex.ko.presentation.main.launch.LaunchPresenter;
import info.raldevex.ko.presentation.main.launch.NewLaunchActivity;
import info.raldevex.ko.presentation.main.launch.NewLaunchActivity_MembersInjector;
import info.raldevex.ko.presentation.main.modals.ModalDialogFragment;
import info.raldevex.ko.presentation.main.modals.ModalDialogFragment_MembersInjector;
import info.raldevex.ko.presentation.main.modals.ModalDialogPresenter;
import info.raldevex.ko.presentation.main.profile.HouseViewPresenter;
import info.raldevex.ko.presentation.main.profile.IProfilePresentable;
import info.raldevex.ko.presentation.main.profile.ProfileFragment;
import info.raldevex.ko.presentation.main.profile.ProfileFragment_MembersInjector;
import info.raldevex.ko.presentation.main.profile.StreetViewPresenter;
import info.raldevex.ko.presentation.main.profile.TownViewPresenter;
import info.raldevex.ko.presentation.main.profile.UploadAvatarDialog;
import info.raldevex.ko.presentation.main.profile.UploadAvatarDialog_MembersInjector;
import info.raldevex.ko.presentation.main.profile.UploadAvatarPresenter;
import info.raldevex.ko.presentation.main.profile.fields.Avatar;
import info.raldevex.ko.presentation.main.profile.fields.AvatarPresenter;
import info.raldevex.ko.presentation.main.profile.fields.Avatar_MembersInjector;
import info.raldevex.ko.presentation.main.profile.fields.Email;
import info.raldevex.ko.presentation.main.profile.fields.EmailPresenter;
import info.raldevex.ko.presentation.main.profile.fields.Email_MembersInjector;
import info.raldevex.ko.presentation.main.profile.fields.FirstName;
import info.raldevex.ko.presentation.main.profile.fields.FirstNamePresenter;
import info.raldevex.ko.presentation.main.profile.fields.FirstName_MembersInjector;
import info.raldevex.ko.presentation.main.profile.fields.HouseView;
import info.raldevex.ko.presentation.main.profile.fields.HouseView_MembersInjector;
import info.raldevex.ko.presentation.main.profile.fields.LastName;
import info.raldevex.ko.presentation.main.profile.fields.LastNamePresenter;
import info.raldevex.ko.presentation.main.profile.fields.LastName_MembersInjector;
import info.raldevex.ko.presentation.main.profile.fields.Patronymic;
import info.raldevex.ko.presentation.main.profile.fields.PatronymicPresenter;
import info.raldevex.ko.presentation.main.profile.fields.Patronymic_MembersInjector;
import info.raldevex.ko.presentation.main.profile.fields.Phone;
import info.raldevex.ko.presentation.main.profile.fields.PhonePresenter;
import info.raldevex.ko.presentation.main.profile.fields.Phone_MembersInjector;
import info.raldevex.ko.presentation.main.profile.fields.StreetView;
import info.raldevex.ko.presentation.main.profile.fields.StreetView_MembersInjector;
import info.raldevex.ko.presentation.main.profile.fields.TownView;
import info.raldevex.ko.presentation.main.profile.fields.TownView_MembersInjector;
import info.raldevex.ko.presentation.main.profile.fields.settings.INotifySettingsPresenter;
import info.raldevex.ko.presentation.main.profile.fields.settings.NotifySettingsFragment;
import info.raldevex.ko.presentation.main.profile.fields.settings.NotifySettingsFragment_MembersInjector;
import info.raldevex.ko.presentation.main.profile.fields.settings.NotifySettingsPresenter;
import info.raldevex.ko.presentation.main.profile.root.ProfileActivity;
import info.raldevex.ko.presentation.main.profile.root.ProfileActivity_MembersInjector;
import info.raldevex.ko.presentation.main.profile.root.ProfileRootPresenter;
import info.raldevex.ko.presentation.main.proposals.detail.ProposalDetailActivity;
import info.raldevex.ko.presentation.main.proposals.detail.ProposalDetailFragment;
import info.raldevex.ko.presentation.main.proposals.detail.ProposalDetailFragment_MembersInjector;
import info.raldevex.ko.presentation.main.proposals.detail.ProposalDetailPresenter;
import info.raldevex.ko.presentation.main.proposals.detail.ProposalDetailPresenter_Factory;
import info.raldevex.ko.presentation.main.proposals.detail.ProposalDetailPresenter_MembersInjector;
import info.raldevex.ko.presentation.main.proposals.edit.CategoriesView;
import info.raldevex.ko.presentation.main.proposals.edit.CategoriesView_MembersInjector;
import info.raldevex.ko.presentation.main.proposals.edit.CategoryPresenter;
import info.raldevex.ko.presentation.main.proposals.edit.DraftActivity;
import info.raldevex.ko.presentation.main.proposals.edit.DraftActivityPresenter;
import info.raldevex.ko.presentation.main.proposals.edit.DraftActivity_MembersInjector;
import info.raldevex.ko.presentation.main.proposals.edit.EditProposalFragment;
import info.raldevex.ko.presentation.main.proposals.edit.EditProposalFragment_MembersInjector;
import info.raldevex.ko.presentation.main.proposals.edit.IEditPresentable;
import info.raldevex.ko.presentation.main.proposals.edit.ITypePresentable;
import info.raldevex.ko.presentation.main.proposals.edit.TypesView;
import info.raldevex.ko.presentation.main.proposals.edit.TypesView_MembersInjector;
import info.raldevex.ko.presentation.main.proposals.page.ProposalsPageFragment;
import info.raldevex.ko.presentation.main.proposals.page.ProposalsPageFragment_MembersInjector;
import info.raldevex.ko.presentation.main.proposals.tablists.ProposalsListFragment;
import info.raldevex.ko.presentation.main.proposals.tablists.ProposalsListFragment_MembersInjector;
import info.raldevex.ko.presentation.main.proposals.tablists.ProposalsListPresenter;
import info.raldevex.ko.presentation.main.proposals.tablists.ProposalsListPresenter_Factory;
import info.raldevex.ko.presentation.main.proposals.tablists.ProposalsListPresenter_MembersInjector;
import info.raldevex.ko.presentation.menu.RightMenuActivity;
import info.raldevex.ko.presentation.menu.RightMenuActivity_MembersInjector;
import info.raldevex.ko.presentation.organizations.OrganizationsListFragment;
import info.raldevex.ko.presentation.organizations.OrganizationsListFragment_MembersInjector;
import info.raldevex.ko.presentation.organizations.OrganizationsListPresenter;
import info.raldevex.ko.presentation.organizations.announcements.AnnouncementListFragment;
import info.raldevex.ko.presentation.organizations.announcements.AnnouncementListFragment_MembersInjector;
import info.raldevex.ko.presentation.organizations.announcements.AnnouncementListPresenter;
import info.raldevex.ko.presentation.organizations.announcements.detail.AnnouncementDetailFragment;
import info.raldevex.ko.presentation.organizations.announcements.detail.AnnouncementDetailFragment_MembersInjector;
import info.raldevex.ko.presentation.organizations.announcements.detail.AnnouncementDetailPresenter;
import info.raldevex.ko.presentation.organizations.detail.OrganizationDetailFragment;
import info.raldevex.ko.presentation.organizations.detail.OrganizationDetailFragment_MembersInjector;
import info.raldevex.ko.presentation.organizations.detail.OrganizationDetailPresenter;
import info.raldevex.ko.presentation.screenshotDetector.DetectScreenshotFragment;
import info.raldevex.ko.presentation.screenshotDetector.DetectScreenshotFragment_MembersInjector;
import info.raldevex.ko.presentation.screenshotDetector.EventSharerMaker;
import info.raldevex.ko.presentation.urban_objects.UrbanObjectsFragment;
import info.raldevex.ko.presentation.urban_objects.UrbanObjectsFragment_MembersInjector;
import info.raldevex.ko.presentation.urban_objects.UrbanObjectsPresenter;
import info.raldevex.ko.presentation.urban_objects.detail.UrbanObjectDetailFragment;
import info.raldevex.ko.presentation.urban_objects.detail.UrbanObjectDetailFragment_MembersInjector;
import info.raldevex.ko.presentation.urban_objects.detail.UrbanObjectDetailPresenter;
import info.raldevex.ko.presentation.works.all_ok.WorkAllOkActivity;
import info.raldevex.ko.presentation.works.archive.WorkArchiveListActivity;
import info.raldevex.ko.presentation.works.archive.WorkArchiveListFragment;
import info.raldevex.ko.presentation.works.archive.WorkArchiveListFragment_MembersInjector;
import info.raldevex.ko.presentation.works.archive.WorkArchiveListPresenter;
import info.raldevex.ko.presentation.works.detail.WorkDetailActivity;
import info.raldevex.ko.presentation.works.detail.WorkDetailActivity_MembersInjector;
import info.raldevex.ko.presentation.works.detail.WorkDetailPresenter;
import info.raldevex.ko.presentation.works.list.WorkListActivity;
import info.raldevex.ko.presentation.works.list.WorkListActivity_MembersInjector;
import info.raldevex.ko.presentation.works.list.WorkListPresenter;
import info.raldevex.ko.services.location.GeoZoneService;
import info.raldevex.ko.services.location.GeoZoneService_MembersInjector;
import info.raldevex.ko.usecase.MediaUploadActivity;
import info.raldevex.ko.usecase.MediaUploadActivity_MembersInjector;
import info.raldevex.ko.usecase.MediaUploadPresenter;

import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import okhttp3.OkHttpClient;

import soft.eac.appmvptemplate.common.net.IRestClient;

/**
 * Holds only the builder entry point and the private component implementations; the private
 * constructor below means the holder itself is never instantiated, and all access goes through
 * builder().
 */
public final class DaggerAppComponent {
  private DaggerAppComponent() {
  }

  /**
   * Returns a fresh Builder on every call, so modules set on one builder never affect a component
   * produced by another builder.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects module instances before the root component exists. Each setter stores its module and
   * returns this same builder so calls can be chained. build() then fills gaps with defaults,
   * except for the app module, which it requires.
   */
  public static final class Builder {
    /**
     * Stays null until netModule() is called; build() then substitutes a no-argument NetModule, so
     * callers only set it to supply a customised instance.
     */
    private NetModule netModule;

    /**
     * The one module with no default: build() throws if this is still null, so appModule() must be
     * called before build().
     */
    private AppModule appModule;

    /**
     * Like the network, REST and repository modules, this falls back to a new no-argument instance
     * inside build() when it was never set.
     */
    private LocalStorageModules localStorageModules;

    /**
     * Optional; defaults to a new RestModules in build().
     */
    private RestModules restModules;

    /**
     * Optional; defaults to a new RepositoriesModule in build().
     */
    private RepositoriesModule repositoriesModule;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on a null argument. Passing null is
     * therefore an error, not a way to fall back to the default module.
     */
    public Builder netModule(NetModule netModule) {
      this.netModule = Preconditions.checkNotNull(netModule);
      return this;
    }

    /**
     * Required before build(). This module backs the context provider, the action matcher, the
     * date interval, the shared Rx subjects and eventSharerMaker(), and none of these has another
     * source here.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Same null rejection as the other setters; the stored instance replaces the default that
     * build() would otherwise create.
     */
    public Builder localStorageModules(LocalStorageModules localStorageModules) {
      this.localStorageModules = Preconditions.checkNotNull(localStorageModules);
      return this;
    }

    /**
     * Same null rejection as the other setters; the stored instance is what every REST API factory
     * in the root component receives.
     */
    public Builder restModules(RestModules restModules) {
      this.restModules = Preconditions.checkNotNull(restModules);
      return this;
    }

    /**
     * Same null rejection as the other setters; the stored instance is what every
     * RepositoriesModule factory in the root component receives.
     */
    public Builder repositoriesModule(RepositoriesModule repositoriesModule) {
      this.repositoriesModule = Preconditions.checkNotNull(repositoriesModule);
      return this;
    }

    /**
     * Fills in the defaults, enforces the app module requirement, then constructs the root
     * component. Calling it twice yields two independent graphs, each with its own cached
     * singletons, even though the module objects themselves are reused.
     */
    public AppComponent build() {
      if (netModule == null) {
        this.netModule = new NetModule();
      }
      // checkBuilderRequirement throws IllegalStateException naming AppModule when appModule was
      // never set. Failing here stops build() before the remaining defaults are assigned, which is
      // harmless because no component is created.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      if (localStorageModules == null) {
        this.localStorageModules = new LocalStorageModules();
      }
      if (restModules == null) {
        this.restModules = new RestModules();
      }
      if (repositoriesModule == null) {
        this.repositoriesModule = new RepositoriesModule();
      }
      // The argument order must match the AppComponentImpl constructor, which passes the modules
      // on unchanged to all three initialize steps.
      return new AppComponentImpl(netModule, appModule, localStorageModules, restModules, repositoriesModule);
    }
  }

  /**
   * Root component. Its provider fields are assigned once, during construction, and only read
   * afterwards, both by its own methods and directly by the nested subcomponent classes through
   * their appComponentImpl reference.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Self reference passed to every subcomponent constructor, so that each subcomponent reads
     * this root's cached providers rather than creating its own.
     */
    private final AppComponentImpl appComponentImpl = this;

    /**
     * Kept as a field, unlike the other modules, because eventSharerMaker() calls into it long
     * after construction. The other modules are needed only while the providers are being created.
     */
    private final AppModule appModule;

    /**
     * Attached to the client built at httpClientWithoutInterceptorProvider, which backs the auth
     * REST client and the token refresh API. The main client gets refreshTokenInterceptorProvider
     * instead.
     */
    private Provider<TokenInterceptor> tokenInterceptorProvider;

    /**
     * Cached profile storage read by both token interceptors, the profile repository,
     * StartRepository and several fragments. All of them therefore see the same storage object.
     */
    private Provider<IProfileStorage> profileLocalStorage$app_googleProvider;

    /**
     * Built from tokenInterceptorProvider; only refreshApiProvider and authRestClientProvider are
     * created on top of it.
     */
    private Provider<OkHttpClient> httpClientWithoutInterceptorProvider;

    /**
     * One cached Gson shared by both REST clients, the refresh API, the feed REST API and the push
     * notification creator, so they all serialise JSON the same way.
     */
    private Provider<Gson> gsonProvider;

    /**
     * Built on the token-only client, not on httpClientProvider. Because the refresh interceptor
     * depends on this API, building it on the main client would form a dependency cycle.
     */
    private Provider<IRefreshTokenAPI> refreshApiProvider;

    /**
     * Its factory receives the profile storage and the refresh API. This interceptor is what the
     * main HTTP client is built from.
     */
    private Provider<TokenInterceptor> refreshTokenInterceptorProvider;

    /**
     * Main HTTP client, reached by every REST API created through restClientProvider.
     */
    private Provider<OkHttpClient> httpClientProvider;

    /**
     * Shared REST client behind every API in this graph except AuthRestApi and the refresh API.
     * That includes the per-call geofence, modal form, launch, question and media APIs.
     */
    private Provider<IRestClient> restClientProvider;

    /**
     * Cached mix storage shared by the mix repository and by each GeofenceRepository that
     * geofenceRepository() creates.
     */
    private Provider<IMixStorage> mixStorageProvider;

    /**
     * Texts REST API, combined with local text storage in textRepositoryProvider.
     */
    private Provider<ITextsRestAPI> textsRestAPIProvider;

    /**
     * Local text storage, the second input of the text repository.
     */
    private Provider<ITextLocalStorage> textLocalStorageProvider;

    /**
     * Text repository; TextsComponentImpl builds its cached text interactor on it.
     */
    private Provider<ITextRepository> textRepositoryProvider;

    /**
     * REST client over the token-only HTTP client. AuthComponentImpl's AuthRestApi is its only
     * reader, so auth requests bypass the refresh interceptor.
     */
    private Provider<IRestClient> authRestClientProvider;

    /**
     * Mix REST API; its only consumer here is mixRepositoryProvider.
     */
    private Provider<IMixRestApi> provideMixRestApiProvider;

    /**
     * Mix repository combining the mix REST API with mix storage. It is read by the registration,
     * reg-auth, organizations list and urban objects presenters.
     */
    private Provider<IMixRepository> mixRepositoryProvider;

    /**
     * Profile REST API, the second input of the profile repository.
     */
    private Provider<IProfileRestAPI> profileRestAPI$app_googleProvider;

    /**
     * Profile repository singleton. Every ProfileModule interactor provider reads it, and many
     * presenters read it directly, so all of them act on one repository object.
     */
    private Provider<IProfileRepository> profileRepositoryProvider;

    /**
     * Holds a PublishSubject<Boolean>. Because the provider caches it, filter presenters, list
     * presenters, interactors and Jkh presenters all share one subject. Anything pushed through it
     * reaches every observer subscribed at that moment, and late subscribers miss earlier values.
     */
    private Provider<PublishSubject<Boolean>> replaySubjectFilterStateProvider;

    /**
     * Proposal local storage, used only by the proposal repository.
     */
    private Provider<IProposalLocalStorage> proposalLocalStorage$app_googleProvider;

    /**
     * Draft storage shared by the proposal repository, the root draft repository and
     * EditActivityComponentImpl's own DraftRepository. All draft paths therefore end at the same
     * storage object.
     */
    private Provider<IDraftLocalStorage> draftLocalStorage$app_googleProvider;

    /**
     * Not wrapped in DoubleCheck, so each get() builds a new ProposalRestApi. Any consumer that
     * asks for it receives its own object.
     */
    private Provider<ProposalRestApi> proposalRestApiProvider;

    /**
     * Content filter storage read by the proposal, dictionary, feed, events, category and filters
     * repositories. Those repositories therefore see one shared filter setting.
     */
    private Provider<IContentFilterLocalStorage> getContentFilterLocalStorageProvider;

    /**
     * Proposal repository singleton behind every proposal interactor created in the subcomponents
     * and behind the feedback presenter.
     */
    private Provider<IProposalRepository> proposalRepositoryProvider;

    /**
     * Deep link REST API; its repository is created first thing in initialize2.
     */
    private Provider<IDeepLinkRestApi> provideDeeplinkRestApiProvider;

    /**
     * Deep link repository given to WebFragment and to the main presenter factory.
     */
    private Provider<IDeepLinkRepository> deepLinkRepositoryProvider;

    /**
     * Likes REST API behind likesRepositoryProvider.
     */
    private Provider<ILikesRestApi> provideLikesRestApiProvider;

    /**
     * Likes repository singleton, passed to most list and detail presenters so like state goes
     * through one object.
     */
    private Provider<ILikesRepository> likesRepositoryProvider;

    /**
     * BehaviorSubject of the Jkh debt label. A BehaviorSubject replays its latest value to each
     * new subscriber, so the right menu, the feed-all fragment, the news and poll detail
     * activities, the main presenter and the unpayment accounts presenter all observe one stream
     * and start from its current value.
     */
    private Provider<BehaviorSubject<JkhDebtLabel>> behaviorSubjectJkhDebtProvider;

    /**
     * Cached BehaviorSubject for the unwatched proposals count. It is shared by the main activity,
     * the main presenter, the proposals page fragment, and the proposal detail fragment and
     * presenter.
     */
    private Provider<BehaviorSubject<UnwatchedProposalsCount>> behaviorSubjectUnwatchedResponsesProvider;

    /**
     * Comments REST API behind commentsRepositoryProvider.
     */
    private Provider<ICommentsRestApi> provideCommentsRestApiProvider;

    /**
     * Comments repository singleton used by the detail presenters for proposals, questions, news,
     * polls, works, events, announcements, organizations, urban objects and petitions.
     */
    private Provider<ICommentsRepository> commentsRepositoryProvider;

    /**
     * Onboarding REST API. Besides the cached repository, MainComponentImpl and FeedComponentImpl
     * build their own OnboardingRepository objects on this same API.
     */
    private Provider<IOnboardingRestApi> provideOnboardingRestApiProvider;

    /**
     * Cached onboarding repository interface. It is distinct from the concrete
     * OnboardingRepository objects created in the main and feed subcomponents.
     */
    private Provider<IOnboardingRepository> onboardingRepositoryProvider;

    /**
     * Contest REST API behind contestRepositoryProvider.
     */
    private Provider<IContestRestApi> provideContestRestApiProvider;

    /**
     * Contest repository shared by the detail presenters and the contest profile presenter.
     */
    private Provider<IContestRepository> contestRepositoryProvider;

    /**
     * Cached BehaviorSubject<Proposal> shared by ProposalsListFragment and ProposalDetailFragment,
     * which therefore observe the same proposal stream.
     */
    private Provider<BehaviorSubject<Proposal>> onReadProposalSubjectProvider;

    /**
     * Assigned last of all, in initialize3, once its petition REST API exists.
     */
    private Provider<IPetitionRepository> petitionRepositoryProvider;

    /**
     * Organizations REST API behind organizationRepositoryProvider.
     */
    private Provider<IOrganizationsRestApi> provideOrganizationsRestApiProvider;

    /**
     * Organization repository read by the organization list and detail presenters and by the
     * proposals question detail presenter.
     */
    private Provider<IOrganizationRepository> organizationRepositoryProvider;

    /**
     * IProposalRestAPI, a different type from proposalRestApiProvider's ProposalRestApi. Only
     * EditActivityComponentImpl's local DraftRepository uses it.
     */
    private Provider<IProposalRestAPI> proposalRestAPI$app_googleProvider;

    /**
     * Root draft repository built on draft storage and ProposalRestApi. The edit-proposal
     * interactor, the post-draft interactor and the organization detail presenter read it.
     */
    private Provider<IDraftRepository> draftRepositoryProvider;

    /**
     * Dictionary REST API, the first input of the dictionary repository.
     */
    private Provider<IDictionaryRestApi> dictionaryRestApi$app_googleProvider;

    /**
     * Types storage shared by the dictionary and types repositories.
     */
    private Provider<ITypesLocalStorage> typesLocalStorageProvider;

    /**
     * Dictionary repository; MainActivityModule builds the main interactor from it.
     */
    private Provider<IDictionaryRepository> dictionaryRepositoryProvider;

    /**
     * Jkh REST API behind jkhRepositoryProvider.
     */
    private Provider<IJkhRestApi> jkhRestApiProvider;

    /**
     * Jkh repository singleton read by the main presenter factory, the launch presenter and every
     * Jkh screen presenter.
     */
    private Provider<IJkhRepository> jkhRepositoryProvider;

    /**
     * Action matcher from AppModule, cached and passed only to the main presenter factory.
     */
    private Provider<IActionMatcher> actionMatcherProvider;

    /**
     * Feed REST API, also built with Gson. The feed and news repositories, the poll repositories
     * and the direct line presenter all share it.
     */
    private Provider<IFeedRestApi> feedRestProvider;

    /**
     * Feed repository singleton combining content filter storage and the feed REST API.
     */
    private Provider<IFeedRepository> feedRepositoryProvider;

    /**
     * Events REST API, the first input of the events repository.
     */
    private Provider<IEventsRestApi> provideEventsRestApiProvider;

    /**
     * Feed local storage shared by the events repository, the news repository and each
     * PollRepository.
     */
    private Provider<IFeedLocalStorage> feedLocalStorageProvider;

    /**
     * Events repository used by all event presenters, the feed presenters and eventSharerMaker().
     */
    private Provider<IEventsRepository> eventsRepositoryProvider;

    /**
     * Menu repository; its factory takes no other provider.
     */
    private Provider<IMenuRepository> menuRepositoryProvider;

    /**
     * Category repository backed by content filter storage.
     */
    private Provider<ICategoryRepository> categoryRepositoryProvider;

    /**
     * Types repository backed by types storage; it is also an input of filtersRepositoryProvider.
     */
    private Provider<ITypesRepository> typesRepositoryProvider;

    /**
     * Proposal status repository; its factory takes no other provider.
     */
    private Provider<IProposalStatusRepository> proposalStatusRepositoryProvider;

    /**
     * Filters repository combining the types and status repositories with content filter storage.
     */
    private Provider<FiltersRepository> filtersRepositoryProvider;

    /**
     * Holds a LaunchStorage; LaunchActivityComponentImpl's LaunchRepository is its only reader.
     */
    private Provider<LaunchStorage> statLocalStorageProvider;

    /**
     * Works REST API behind workMapRepositoryProvider.
     */
    private Provider<IWorksRestApi> provideWorksRestApiProvider;

    /**
     * Work map repository shared by the three Works presenters.
     */
    private Provider<IWorkMapRepository> workMapRepositoryProvider;

    /**
     * Urban objects REST API behind urbanObjectsRepositoryProvider.
     */
    private Provider<IUrbanObjectsRestApi> provideUrbanObjectsRestApiProvider;

    /**
     * Urban objects repository shared by the list and detail presenters.
     */
    private Provider<IUrbanObjectsRepository> urbanObjectsRepositoryProvider;

    /**
     * News repository built on the feed REST API and feed local storage.
     */
    private Provider<INewsRepository> provideNewsRepositoryProvider;

    /**
     * Download REST API behind downloadRepositoryProvider.
     */
    private Provider<IDownloadRestApi> downloadRestApiProvider;

    /**
     * Download repository; the Jkh history presenter is its only consumer.
     */
    private Provider<IDownloadRepository> downloadRepositoryProvider;

    /**
     * Context from AppModule, cached; the push subcomponent builds its notification manager and
     * creator from it.
     */
    private Provider<Context> getContextProvider;

    /**
     * Bug report REST API behind bugReportRepositoryProvider.
     */
    private Provider<IBugReportRestApi> bugReportRestApi$app_googleProvider;

    /**
     * Bug report repository used by BugReportPresenter.
     */
    private Provider<IBugReportRepository> bugReportRepositoryProvider;

    /**
     * Announcement REST API behind announcementRepositoryProvider.
     */
    private Provider<IAnnouncementRestApi> provideAnnouncementRestApiProvider;

    /**
     * Announcement repository shared by the announcement list and detail presenters.
     */
    private Provider<IAnnouncementRepository> announcementRepositoryProvider;

    /**
     * Cached PublishSubject<ProfileJkh> shared by the Jkh root, profile, unpayment, counters,
     * history and UnPayment presenters.
     */
    private Provider<PublishSubject<ProfileJkh>> replaySubjectJkhProfileProvider;

    /**
     * Cached DateInterval; the history presenter is its only consumer.
     */
    private Provider<DateInterval> dateIntervalProvider;

    /**
     * Eds numbers REST API behind edsNumbersRepositoryProvider.
     */
    private Provider<IEdsNumbersRestApi> edsNumbersRestApi$app_googleProvider;

    /**
     * Eds numbers repository used by EdsNumbersPresenter.
     */
    private Provider<IEdsNumbersRepository> edsNumbersRepositoryProvider;

    /**
     * Petition REST API behind petitionRepositoryProvider.
     */
    private Provider<IPetitionRestApi> petitionRestApiProvider;

    /**
     * Runs the three initialize steps in a fixed order. Each later step reads provider fields
     * assigned by earlier ones, so swapping the calls would pass still-null fields into factories.
     */
    AppComponentImpl(NetModule netModuleParam, AppModule appModuleParam,
        LocalStorageModules localStorageModulesParam, RestModules restModulesParam,
        RepositoriesModule repositoriesModuleParam) {
      // Stored before initialization; after construction only eventSharerMaker() reads it.
      this.appModule = appModuleParam;
      initialize(netModuleParam, appModuleParam, localStorageModulesParam, restModulesParam, repositoriesModuleParam);
      initialize2(netModuleParam, appModuleParam, localStorageModulesParam, restModulesParam, repositoriesModuleParam);
      initialize3(netModuleParam, appModuleParam, localStorageModulesParam, restModulesParam, repositoriesModuleParam);
    }

    /**
     * First batch: the networking chain from profile storage through both token interceptors and
     * HTTP clients, then the text, mix, profile and proposal wiring. Each create() receives the
     * current value of the fields it names, so statements within a batch must also stay in
     * dependency order.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final NetModule netModuleParam, final AppModule appModuleParam,
        final LocalStorageModules localStorageModulesParam, final RestModules restModulesParam,
        final RepositoriesModule repositoriesModuleParam) {
      // DoubleCheck.provider wraps the module factory. The first get() calls into AppModule once
      // under a lock, and every later get() returns the same subject. Every DoubleCheck field in
      // this class gets its one-instance-per-component behaviour this way.
      this.behaviorSubjectJkhDebtProvider = DoubleCheck.provider(AppModule_BehaviorSubjectJkhDebtFactory.create(appModuleParam));
      // Created before the interceptors because both token interceptors, and later the profile
      // repository, take this provider.
      this.profileLocalStorage$app_googleProvider = DoubleCheck.provider(LocalStorageModules_ProfileLocalStorage$app_googleReleaseFactory.create(localStorageModulesParam));
      // Needs the profile storage provider assigned on the previous statement.
      this.tokenInterceptorProvider = DoubleCheck.provider(NetModule_TokenInterceptorFactory.create(netModuleParam, profileLocalStorage$app_googleProvider));
      // Must follow tokenInterceptorProvider. The resulting client then backs both the refresh API
      // and the auth REST client.
      this.httpClientWithoutInterceptorProvider = DoubleCheck.provider(NetModule_HttpClientWithoutInterceptorFactory.create(netModuleParam, tokenInterceptorProvider));
      // Gson depends on nothing here. It must be created before refreshApiProvider, its first
      // consumer.
      this.gsonProvider = DoubleCheck.provider(NetModule_GsonFactory.create(netModuleParam));
      // Built on the token-only client and Gson, which keeps the refresh API outside the chain
      // that leads back to refreshTokenInterceptorProvider.
      this.refreshApiProvider = DoubleCheck.provider(NetModule_RefreshApiFactory.create(netModuleParam, httpClientWithoutInterceptorProvider, gsonProvider));
      // Must follow refreshApiProvider, since this interceptor's factory takes the profile storage
      // and the refresh API.
      this.refreshTokenInterceptorProvider = DoubleCheck.provider(NetModule_RefreshTokenInterceptorFactory.create(netModuleParam, profileLocalStorage$app_googleProvider, refreshApiProvider));
      // The main client can only be created once the refresh interceptor exists.
      this.httpClientProvider = DoubleCheck.provider(NetModule_HttpClientFactory.create(netModuleParam, refreshTokenInterceptorProvider));
      // Combines the main client with the shared Gson. Almost every REST API created below is
      // built from this provider.
      this.restClientProvider = DoubleCheck.provider(NetModule_RestClientFactory.create(netModuleParam, httpClientProvider, gsonProvider));
      // Mix storage needs only the module.
      this.mixStorageProvider = DoubleCheck.provider(LocalStorageModules_MixStorageFactory.create(localStorageModulesParam));
      // First REST API on the shared client; the text repository two statements below needs it.
      this.textsRestAPIProvider = DoubleCheck.provider(RestModules_TextsRestAPIFactory.create(restModulesParam, restClientProvider));
      // Local text storage, the text repository's second input.
      this.textLocalStorageProvider = DoubleCheck.provider(LocalStorageModules_TextLocalStorageFactory.create(localStorageModulesParam));
      // Both inputs were assigned on the two preceding statements.
      this.textRepositoryProvider = DoubleCheck.provider(RepositoriesModule_TextRepositoryFactory.create(repositoriesModuleParam, textsRestAPIProvider, textLocalStorageProvider));
      // Same Gson as the main REST client but a different HTTP client, so auth calls go out
      // without the refresh interceptor.
      this.authRestClientProvider = DoubleCheck.provider(NetModule_AuthRestClientFactory.create(netModuleParam, httpClientWithoutInterceptorProvider, gsonProvider));
      // Mix REST API on the shared client.
      this.provideMixRestApiProvider = DoubleCheck.provider(RestModules_ProvideMixRestApiFactory.create(restModulesParam, restClientProvider));
      // Combines the mix REST API with the mix storage created a few statements earlier.
      this.mixRepositoryProvider = DoubleCheck.provider(RepositoriesModule_MixRepositoryFactory.create(repositoriesModuleParam, provideMixRestApiProvider, mixStorageProvider));
      // Profile REST API on the shared client.
      this.profileRestAPI$app_googleProvider = DoubleCheck.provider(RestModules_ProfileRestAPI$app_googleReleaseFactory.create(restModulesParam, restClientProvider));
      // The factory takes profile storage first and the REST API second.
      this.profileRepositoryProvider = DoubleCheck.provider(RepositoriesModule_ProfileRepositoryFactory.create(repositoriesModuleParam, profileLocalStorage$app_googleProvider, profileRestAPI$app_googleProvider));
      // Filter-state subject, created here because later ProfileModule interactors and many
      // presenters read it.
      this.replaySubjectFilterStateProvider = DoubleCheck.provider(AppModule_ReplaySubjectFilterStateFactory.create(appModuleParam));
      // Proposal local storage for the proposal repository.
      this.proposalLocalStorage$app_googleProvider = DoubleCheck.provider(LocalStorageModules_ProposalLocalStorage$app_googleReleaseFactory.create(localStorageModulesParam));
      // Draft storage; later read by the proposal repository, the root draft repository and the
      // edit subcomponent's DraftRepository.
      this.draftLocalStorage$app_googleProvider = DoubleCheck.provider(LocalStorageModules_DraftLocalStorage$app_googleReleaseFactory.create(localStorageModulesParam));
      // Plain factory, not DoubleCheck, so proposalRestApiProvider hands out a new ProposalRestApi
      // on each get().
      this.proposalRestApiProvider = ProposalRestApi_Factory.create(restClientProvider);
      // Content filter storage; six repositories read it.
      this.getContentFilterLocalStorageProvider = DoubleCheck.provider(LocalStorageModules_GetContentFilterLocalStorageFactory.create(localStorageModulesParam));
      // All four input providers were assigned above within this method.
      this.proposalRepositoryProvider = DoubleCheck.provider(RepositoriesModule_ProposalRepositoryFactory.create(repositoriesModuleParam, proposalLocalStorage$app_googleProvider, draftLocalStorage$app_googleProvider, proposalRestApiProvider, getContentFilterLocalStorageProvider));
      // Only the REST API is made here; its repository is created first thing in initialize2.
      this.provideDeeplinkRestApiProvider = DoubleCheck.provider(RestModules_ProvideDeeplinkRestApiFactory.create(restModulesParam, restClientProvider));
    }

    /**
     * Second batch: repositories that need the REST client from the first batch, plus several
     * AppModule subjects and the action matcher.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final NetModule netModuleParam, final AppModule appModuleParam,
        final LocalStorageModules localStorageModulesParam, final RestModules restModulesParam,
        final RepositoriesModule repositoriesModuleParam) {
      // Reads provideDeeplinkRestApiProvider, which was set at the end of initialize(). This
      // method must therefore run after it.
      this.deepLinkRepositoryProvider = DoubleCheck.provider(RepositoriesModule_DeepLinkRepositoryFactory.create(repositoriesModuleParam, provideDeeplinkRestApiProvider));
      // Likes REST API on the shared client.
      this.provideLikesRestApiProvider = DoubleCheck.provider(RestModules_ProvideLikesRestApiFactory.create(restModulesParam, restClientProvider));
      // Likes repository on the REST API just created.
      this.likesRepositoryProvider = DoubleCheck.provider(RepositoriesModule_LikesRepositoryFactory.create(repositoriesModuleParam, provideLikesRestApiProvider));
      // Proposal-read subject shared by the proposals list and proposal detail fragments.
      this.onReadProposalSubjectProvider = DoubleCheck.provider(AppModule_OnReadProposalSubjectFactory.create(appModuleParam));
      // Comments REST API on the shared client.
      this.provideCommentsRestApiProvider = DoubleCheck.provider(RestModules_ProvideCommentsRestApiFactory.create(restModulesParam, restClientProvider));
      // Comments repository on the REST API just created.
      this.commentsRepositoryProvider = DoubleCheck.provider(RepositoriesModule_CommentsRepositoryFactory.create(repositoriesModuleParam, provideCommentsRestApiProvider));
      // Onboarding REST API; the main and feed subcomponents also read this provider directly.
      this.provideOnboardingRestApiProvider = DoubleCheck.provider(RestModules_ProvideOnboardingRestApiFactory.create(restModulesParam, restClientProvider));
      // Onboarding repository on the REST API just created.
      this.onboardingRepositoryProvider = DoubleCheck.provider(RepositoriesModule_OnboardingRepositoryFactory.create(repositoriesModuleParam, provideOnboardingRestApiProvider));
      // Contest REST API on the shared client.
      this.provideContestRestApiProvider = DoubleCheck.provider(RestModules_ProvideContestRestApiFactory.create(restModulesParam, restClientProvider));
      // Contest repository on the REST API just created.
      this.contestRepositoryProvider = DoubleCheck.provider(RepositoriesModule_ContestRepositoryFactory.create(repositoriesModuleParam, provideContestRestApiProvider));
      // Unwatched-responses subject shared by the main, page and proposal detail screens.
      this.behaviorSubjectUnwatchedResponsesProvider = DoubleCheck.provider(AppModule_BehaviorSubjectUnwatchedResponsesFactory.create(appModuleParam));
      // Organizations REST API on the shared client.
      this.provideOrganizationsRestApiProvider = DoubleCheck.provider(RestModules_ProvideOrganizationsRestApiFactory.create(restModulesParam, restClientProvider));
      // Organization repository on the REST API just created.
      this.organizationRepositoryProvider = DoubleCheck.provider(RepositoriesModule_OrganizationRepositoryFactory.create(repositoriesModuleParam, provideOrganizationsRestApiProvider));
      // IProposalRestAPI; it is distinct from proposalRestApiProvider and is read only by
      // EditActivityComponentImpl.
      this.proposalRestAPI$app_googleProvider = DoubleCheck.provider(RestModules_ProposalRestAPI$app_googleReleaseFactory.create(restModulesParam, restClientProvider));
      // Reuses draft storage from initialize() and the uncached proposalRestApiProvider, not the
      // IProposalRestAPI created on the previous statement.
      this.draftRepositoryProvider = DoubleCheck.provider(RepositoriesModule_DraftRepositoryFactory.create(repositoriesModuleParam, draftLocalStorage$app_googleProvider, proposalRestApiProvider));
      // Dictionary REST API on the shared client.
      this.dictionaryRestApi$app_googleProvider = DoubleCheck.provider(RestModules_DictionaryRestApi$app_googleReleaseFactory.create(restModulesParam, restClientProvider));
      // Types storage, which the dictionary repository and, in initialize3, the types repository
      // both read.
      this.typesLocalStorageProvider = DoubleCheck.provider(LocalStorageModules_TypesLocalStorageFactory.create(localStorageModulesParam));
      // Also reads content filter storage from the first batch.
      this.dictionaryRepositoryProvider = DoubleCheck.provider(RepositoriesModule_DictionaryRepositoryFactory.create(repositoriesModuleParam, dictionaryRestApi$app_googleProvider, typesLocalStorageProvider, getContentFilterLocalStorageProvider));
      // Jkh REST API on the shared client.
      this.jkhRestApiProvider = DoubleCheck.provider(RestModules_JkhRestApiFactory.create(restModulesParam, restClientProvider));
      // Jkh repository on the REST API just created.
      this.jkhRepositoryProvider = DoubleCheck.provider(RepositoriesModule_JkhRepositoryFactory.create(repositoriesModuleParam, jkhRestApiProvider));
      // Action matcher from AppModule, cached; it goes to the main presenter factory.
      this.actionMatcherProvider = DoubleCheck.provider(AppModule_ActionMatcherFactory.create(appModuleParam));
      // The feed REST API factory also receives Gson, unlike the other REST API factories.
      this.feedRestProvider = DoubleCheck.provider(RestModules_FeedRestFactory.create(restModulesParam, restClientProvider, gsonProvider));
      // Feed repository from content filter storage and the feed REST API.
      this.feedRepositoryProvider = DoubleCheck.provider(RepositoriesModule_FeedRepositoryFactory.create(repositoriesModuleParam, getContentFilterLocalStorageProvider, feedRestProvider));
      // Created in this batch because eventsRepositoryProvider in initialize3 needs it.
      this.provideEventsRestApiProvider = DoubleCheck.provider(RestModules_ProvideEventsRestApiFactory.create(restModulesParam, restClientProvider));
      // Created in this batch because eventsRepositoryProvider in initialize3 needs it, along with
      // the news repository and each PollRepository.
      this.feedLocalStorageProvider = DoubleCheck.provider(LocalStorageModules_FeedLocalStorageFactory.create(localStorageModulesParam));
    }

    /**
     * Third batch: the remaining repositories, plus the context, the date interval and the Jkh
     * profile subject.
     */
    @SuppressWarnings("unchecked")
    private void initialize3(final NetModule netModuleParam, final AppModule appModuleParam,
        final LocalStorageModules localStorageModulesParam, final RestModules restModulesParam,
        final RepositoriesModule repositoriesModuleParam) {
      // Needs three providers assigned in initialize() and initialize2().
      this.eventsRepositoryProvider = DoubleCheck.provider(RepositoriesModule_EventsRepositoryFactory.create(repositoriesModuleParam, provideEventsRestApiProvider, getContentFilterLocalStorageProvider, feedLocalStorageProvider));
      // The menu repository factory takes only the module.
      this.menuRepositoryProvider = DoubleCheck.provider(RepositoriesModule_MenuRepositoryFactory.create(repositoriesModuleParam));
      // Category repository over content filter storage.
      this.categoryRepositoryProvider = DoubleCheck.provider(RepositoriesModule_CategoryRepositoryFactory.create(repositoriesModuleParam, getContentFilterLocalStorageProvider));
      // Reads typesLocalStorageProvider from initialize2.
      this.typesRepositoryProvider = DoubleCheck.provider(RepositoriesModule_TypesRepositoryFactory.create(repositoriesModuleParam, typesLocalStorageProvider));
      // The status repository factory takes only the module.
      this.proposalStatusRepositoryProvider = DoubleCheck.provider(RepositoriesModule_ProposalStatusRepositoryFactory.create(repositoriesModuleParam));
      // Must follow the types and status repositories assigned just above.
      this.filtersRepositoryProvider = DoubleCheck.provider(RepositoriesModule_FiltersRepositoryFactory.create(repositoriesModuleParam, typesRepositoryProvider, proposalStatusRepositoryProvider, getContentFilterLocalStorageProvider));
      // Launch storage needs only the module.
      this.statLocalStorageProvider = DoubleCheck.provider(LocalStorageModules_StatLocalStorageFactory.create(localStorageModulesParam));
      // Reuses the feed REST API and feed local storage, so news shares both with the events and
      // poll repositories.
      this.provideNewsRepositoryProvider = DoubleCheck.provider(RepositoriesModule_ProvideNewsRepositoryFactory.create(repositoriesModuleParam, feedRestProvider, feedLocalStorageProvider));
      // Bug report REST API on the shared client.
      this.bugReportRestApi$app_googleProvider = DoubleCheck.provider(RestModules_BugReportRestApi$app_googleReleaseFactory.create(restModulesParam, restClientProvider));
      // Bug report repository on the REST API just created.
      this.bugReportRepositoryProvider = DoubleCheck.provider(RepositoriesModule_BugReportRepositoryFactory.create(repositoriesModuleParam, bugReportRestApi$app_googleProvider));
      // Context comes from AppModule and is cached for the push subcomponent.
      this.getContextProvider = DoubleCheck.provider(AppModule_GetContextFactory.create(appModuleParam));
      // Announcement REST API on the shared client.
      this.provideAnnouncementRestApiProvider = DoubleCheck.provider(RestModules_ProvideAnnouncementRestApiFactory.create(restModulesParam, restClientProvider));
      // Announcement repository on the REST API just created.
      this.announcementRepositoryProvider = DoubleCheck.provider(RepositoriesModule_AnnouncementRepositoryFactory.create(repositoriesModuleParam, provideAnnouncementRestApiProvider));
      // Works REST API on the shared client.
      this.provideWorksRestApiProvider = DoubleCheck.provider(RestModules_ProvideWorksRestApiFactory.create(restModulesParam, restClientProvider));
      // Work map repository on the REST API just created.
      this.workMapRepositoryProvider = DoubleCheck.provider(RepositoriesModule_WorkMapRepositoryFactory.create(repositoriesModuleParam, provideWorksRestApiProvider));
      // Jkh profile subject for the Jkh presenters.
      this.replaySubjectJkhProfileProvider = DoubleCheck.provider(AppModule_ReplaySubjectJkhProfileFactory.create(appModuleParam));
      // Date interval for the history presenter.
      this.dateIntervalProvider = DoubleCheck.provider(AppModule_DateIntervalFactory.create(appModuleParam));
      // Download REST API on the shared client.
      this.downloadRestApiProvider = DoubleCheck.provider(RestModules_DownloadRestApiFactory.create(restModulesParam, restClientProvider));
      // Download repository on the REST API just created.
      this.downloadRepositoryProvider = DoubleCheck.provider(RepositoriesModule_DownloadRepositoryFactory.create(repositoriesModuleParam, downloadRestApiProvider));
      // Eds numbers REST API on the shared client.
      this.edsNumbersRestApi$app_googleProvider = DoubleCheck.provider(RestModules_EdsNumbersRestApi$app_googleReleaseFactory.create(restModulesParam, restClientProvider));
      // Eds numbers repository on the REST API just created.
      this.edsNumbersRepositoryProvider = DoubleCheck.provider(RepositoriesModule_EdsNumbersRepositoryFactory.create(repositoriesModuleParam, edsNumbersRestApi$app_googleProvider));
      // Urban objects REST API on the shared client.
      this.provideUrbanObjectsRestApiProvider = DoubleCheck.provider(RestModules_ProvideUrbanObjectsRestApiFactory.create(restModulesParam, restClientProvider));
      // Urban objects repository on the REST API just created.
      this.urbanObjectsRepositoryProvider = DoubleCheck.provider(RepositoriesModule_UrbanObjectsRepositoryFactory.create(repositoriesModuleParam, provideUrbanObjectsRestApiProvider));
      // Petition REST API on the shared client.
      this.petitionRestApiProvider = DoubleCheck.provider(RestModules_PetitionRestApiFactory.create(restModulesParam, restClientProvider));
      // Last assignment. After this statement every declared provider field has been assigned.
      this.petitionRepositoryProvider = DoubleCheck.provider(RepositoriesModule_PetitionRepositoryFactory.create(repositoriesModuleParam, petitionRestApiProvider));
    }

    /**
     * Sets only the Jkh debt subject on the activity.
     */
    @Override
    public void inject(RightMenuActivity rightMenuActivity) {
      injectRightMenuActivity(rightMenuActivity);
    }

    /**
     * Sets only a geofence repository on the service.
     */
    @Override
    public void inject(GeoZoneService geoZoneService) {
      injectGeoZoneService(geoZoneService);
    }

    /**
     * Unscoped: every call constructs a new GeofenceRestApi and GeofenceRepository on top of the
     * cached REST client and mix storage. Each injected GeoZoneService therefore gets its own
     * repository.
     */
    GeofenceRepository geofenceRepository() {
      return new GeofenceRepository(new GeofenceRestApi(restClientProvider.get()), mixStorageProvider.get());
    }

    /**
     * Also unscoped: each call invokes the AppModule method directly with the cached events
     * repository. Every DetectScreenshotFragment therefore gets a new EventSharerMaker.
     */
    EventSharerMaker eventSharerMaker() {
      return AppModule_EventSharerMakerFactory.eventSharerMaker(appModule, eventsRepositoryProvider.get());
    }

    @CanIgnoreReturnValue
    private RightMenuActivity injectRightMenuActivity(RightMenuActivity instance) {
      RightMenuActivity_MembersInjector.injectJkhDebtSubject(instance, behaviorSubjectJkhDebtProvider.get());
      return instance;
    }

    /**
     * Geofence repository built fresh for this service instance.
     */
    @CanIgnoreReturnValue
    private GeoZoneService injectGeoZoneService(GeoZoneService instance) {
      GeoZoneService_MembersInjector.injectGeofenceRepository(instance, geofenceRepository());
      return instance;
    }

    /**
     * Every call returns a new subcomponent, and its cached interactor lives as long as the caller
     * keeps that subcomponent. Screens meant to share it must be injected through the same
     * instance.
     */
    @Override
    public TextsComponent textsComponent() {
      return new TextsComponentImpl(appComponentImpl);
    }

    /**
     * New auth subcomponent per call, with its own cached profile interactor.
     */
    @Override
    public AuthComponent authComponent() {
      return new AuthComponentImpl(appComponentImpl);
    }

    /**
     * New profile subcomponent per call. Its cached presentable is shared only among
     * ProfileFragments injected through that instance.
     */
    @Override
    public ProfileComponent profileComponent() {
      return new ProfileComponentImpl(appComponentImpl);
    }

    /**
     * The returned subcomponent injects nothing itself; it only creates ProposalListComponent
     * children.
     */
    @Override
    public ProposalsProcessComponent proposalsProcessComponent() {
      return new ProposalsProcessComponentImpl(appComponentImpl);
    }

    /**
     * New proposal detail subcomponent with its own cached proposal interactor.
     */
    @Override
    public ProposalDetailComponent proposalDetailComponent() {
      return new ProposalDetailComponentImpl(appComponentImpl);
    }

    /**
     * Page subcomponent; it only hands out the shared unwatched count subject.
     */
    @Override
    public PageComponent pageComponent() {
      return new PageComponentImpl(appComponentImpl);
    }

    /**
     * New edit subcomponent per call, so the draft interactor and edit presenter are shared only
     * within it.
     */
    @Override
    public EditActivityComponent editActivityComponent() {
      return new EditActivityComponentImpl(appComponentImpl);
    }

    /**
     * New main subcomponent per call; each one caches its own MainPresenter.
     */
    @Override
    public MainComponent mainComponent() {
      return new MainComponentImpl(appComponentImpl);
    }

    /**
     * Category subcomponent holding no cached state of its own.
     */
    @Override
    public CategoryComponent categoryComponent() {
      return new CategoryComponentImpl(appComponentImpl);
    }

    /**
     * Types subcomponent whose cached presenter is shared by the TypesViews it injects.
     */
    @Override
    public TypesProposalsComponent typesProposalsComponent() {
      return new TypesProposalsComponentImpl(appComponentImpl);
    }

    /**
     * Post-draft subcomponent that builds everything anew per injection.
     */
    @Override
    public IPostProposalDraftComponent postProposalDraftComponent() {
      return new IPostProposalDraftComponentImpl(appComponentImpl);
    }

    /**
     * Field subcomponent whose single cached profile interactor is shared by every field presenter
     * it builds.
     */
    @Override
    public FieldComponent fieldComponent() {
      return new FieldComponentImpl(appComponentImpl);
    }

    /**
     * Filters subcomponent with no cached state of its own.
     */
    @Override
    public IFiltersComponent filtersComponent() {
      return new IFiltersComponentImpl(appComponentImpl);
    }

    /**
     * Launch subcomponent; both launch activities get their own presenter.
     */
    @Override
    public LaunchActivityComponent launchActivityComponent() {
      return new LaunchActivityComponentImpl(appComponentImpl);
    }

    /**
     * New feed subcomponent per call, with its own cached feed, news and poll interactors and
     * presenters.
     */
    @Override
    public FeedComponent feedComponent() {
      return new FeedComponentImpl(appComponentImpl);
    }

    /**
     * Bug report subcomponent with its own cached profile interactor.
     */
    @Override
    public BugReportComponent bugReportComponent() {
      return new BugReportComponentImpl(appComponentImpl);
    }

    /**
     * New push subcomponent per call, so its notification manager and creator are cached per
     * instance, not per app.
     */
    @Override
    public IPushComponent pushComponent() {
      return new IPushComponentImpl(appComponentImpl);
    }

    /**
     * Question subcomponent with its own cached profile interactor.
     */
    @Override
    public QuestionComponent questionComponent() {
      return new QuestionComponentImpl(appComponentImpl);
    }

    /**
     * Organization subcomponent with no cached state of its own.
     */
    @Override
    public OrganizationComponent organizationComponent() {
      return new OrganizationComponentImpl(appComponentImpl);
    }

    /**
     * Announcement subcomponent with no cached state of its own.
     */
    @Override
    public AnnouncementComponent announcementComponent() {
      return new AnnouncementComponentImpl(appComponentImpl);
    }

    /**
     * Works subcomponent with no cached state of its own.
     */
    @Override
    public WorksComponent worksComponent() {
      return new WorksComponentImpl(appComponentImpl);
    }

    /**
     * New Jkh subcomponent per call, which also means a new Jkh address subject per call.
     */
    @Override
    public JkhComponent jkhComponent() {
      return new JkhComponentImpl(appComponentImpl);
    }

    /**
     * Eds numbers subcomponent with no cached state of its own.
     */
    @Override
    public EdsNumbersComponent edsNumbersComponent() {
      return new EdsNumbersComponentImpl(appComponentImpl);
    }

    /**
     * Urban objects subcomponent with no cached state of its own.
     */
    @Override
    public UrbanObjectsComponent urbanObjectsComponent() {
      return new UrbanObjectsComponentImpl(appComponentImpl);
    }

    /**
     * Petition subcomponent with no cached state of its own.
     */
    @Override
    public PetitionComponent petitionComponent() {
      return new PetitionComponentImpl(appComponentImpl);
    }

    /**
     * Event subcomponent with its own cached profile interactor.
     */
    @Override
    public EventComponent eventComponent() {
      return new EventComponentImpl(appComponentImpl);
    }

    /**
     * Contest profile subcomponent with no cached state of its own.
     */
    @Override
    public ContestProfileComponent contestProfileComponent() {
      return new ContestProfileComponentImpl(appComponentImpl);
    }

    /**
     * Media subcomponent that builds its REST API and repository per injection.
     */
    @Override
    public MediaComponent mediaComponent() {
      return new MediaComponentImpl(appComponentImpl);
    }
  }

  /**
   * Injects only BugReportFragment. The presenter is rebuilt on each injection, while the profile
   * interactor it uses is cached for this subcomponent.
   */
  private static final class BugReportComponentImpl implements BugReportComponent {
    private final BugReportComponentImpl bugReportComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * A new ProfileModule per subcomponent, so nothing created from it is shared with other
     * subcomponents.
     */
    private final ProfileModule profileModule;

    /**
     * Cached per subcomponent; repeated BugReportFragment injections through one instance reuse
     * this interactor.
     */
    private Provider<IProfileInteracting> profileInteractingProvider;

    BugReportComponentImpl(AppComponentImpl appComponentImplParam) {

      this.appComponentImpl = appComponentImplParam;

      this.profileModule = new ProfileModule();
      initialize(profileModule);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ProfileModule profileModuleParam) {
      // Same wiring used by every ProfileModule interactor here: the root profile repository plus
      // the filter-state subject, wrapped so one interactor exists per subcomponent.
      this.profileInteractingProvider = DoubleCheck.provider(ProfileModule_ProfileInteractingFactory.create(profileModuleParam, appComponentImpl.profileRepositoryProvider, appComponentImpl.replaySubjectFilterStateProvider));
    }

    @Override
    public void inject(BugReportFragment bugReportFragment) {
      injectBugReportFragment(bugReportFragment);
    }

    @CanIgnoreReturnValue
    private BugReportFragment injectBugReportFragment(BugReportFragment instance) {
      // A new presenter for each fragment injected.
      BugReportFragment_MembersInjector.injectBugReportPresenter(instance, bugReportPresenter());
      return instance;
    }

    /**
     * Combines the root bug report repository with this subcomponent's cached profile interactor.
     */
    private BugReportPresenter bugReportPresenter() {
      return new BugReportPresenter(appComponentImpl.bugReportRepositoryProvider.get(), profileInteractingProvider.get());
    }
  }

  /**
   * Injects the four auth fragments. Each gets a new presenter, and each presenter gets its own
   * StartRepository.
   */
  private static final class AuthComponentImpl implements AuthComponent {
    private final AuthComponentImpl authComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final ProfileModule profileModule;

    /**
     * Read only by the SMS presenter among the auth presenters.
     */
    private Provider<IProfileInteracting> profileInteractingProvider;

    AuthComponentImpl(AppComponentImpl appComponentImplParam) {
      this.appComponentImpl = appComponentImplParam;

      this.profileModule = new ProfileModule();
      initialize(profileModule);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ProfileModule profileModuleParam) {
      // Cached interactor from the root profile repository and filter subject.
      this.profileInteractingProvider = DoubleCheck.provider(ProfileModule_ProfileInteractingFactory.create(profileModuleParam, appComponentImpl.profileRepositoryProvider, appComponentImpl.replaySubjectFilterStateProvider));
    }

    @Override
    public void inject(AuthPhoneFragment phoneFragment) {
      injectAuthPhoneFragment(phoneFragment);
    }

    @Override
    public void inject(RegistrationPageFragment pageFragment) {
      injectRegistrationPageFragment(pageFragment);
    }

    @Override
    public void inject(SmsFragment smsFragment) {
      injectSmsFragment(smsFragment);
    }

    @Override
    public void inject(RegAuthFragment regAuthFragment) {
      injectRegAuthFragment(regAuthFragment);
    }

    @CanIgnoreReturnValue
    private AuthPhoneFragment injectAuthPhoneFragment(AuthPhoneFragment instance) {
      // New AuthPagePresenter per fragment.
      AuthPhoneFragment_MembersInjector.injectPresenter(instance, authPagePresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private RegistrationPageFragment injectRegistrationPageFragment(
        RegistrationPageFragment instance) {
      // New RegistrationPagePresenter per fragment.
      RegistrationPageFragment_MembersInjector.injectPresenter(instance, registrationPagePresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private SmsFragment injectSmsFragment(SmsFragment instance) {
      // New SmsPresenter per fragment.
      SmsFragment_MembersInjector.injectPresenter(instance, smsPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private RegAuthFragment injectRegAuthFragment(RegAuthFragment instance) {
      // New RegAuthPresenter per fragment.
      RegAuthFragment_MembersInjector.injectPresenter(instance, regAuthPresenter());
      return instance;
    }

    /**
     * The presenter receives a StartRepository built just for it.
     */
    private AuthPagePresenter authPagePresenter() {
      return new AuthPagePresenter(startRepository());
    }

    /**
     * Builds a new StartRepository and AuthRestApi on each call, so the four auth presenters never
     * share one. They still share the cached profile storage and auth REST client underneath.
     */
    private StartRepository startRepository() {
      return new StartRepository(authRestApi(), appComponentImpl.profileLocalStorage$app_googleProvider.get());
    }

    /**
     * Uses authRestClientProvider, so auth requests travel through the client with only the token
     * interceptor, not the refresh one.
     */
    private AuthRestApi authRestApi() {
      return new AuthRestApi(appComponentImpl.authRestClientProvider.get());
    }

    /**
     * Each registration presenter gets its own StartRepository plus the shared mix repository.
     */
    private RegistrationPagePresenter registrationPagePresenter() {
      return new RegistrationPagePresenter(startRepository(), appComponentImpl.mixRepositoryProvider.get());
    }

    /**
     * Pairs a fresh StartRepository with the cached profile interactor.
     */
    private SmsPresenter smsPresenter() {
      return new SmsPresenter(startRepository(), profileInteractingProvider.get());
    }

    /**
     * Same inputs as the registration presenter: its own StartRepository plus the shared mix
     * repository.
     */
    private RegAuthPresenter regAuthPresenter() {
      return new RegAuthPresenter(startRepository(), appComponentImpl.mixRepositoryProvider.get());
    }
  }

  /**
   * Injects WebTextFragment with a presenter over the text repository.
   */
  private static final class TextsComponentImpl implements TextsComponent {
    private final TextsComponentImpl textsComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final TextsModule textsModule;

    /**
     * Cached text interactor, one per TextsComponent.
     */
    private Provider<ITextInteracting> iTextInteractingProvider;

    TextsComponentImpl(AppComponentImpl appComponentImplParam) {
      this.appComponentImpl = appComponentImplParam;

      this.textsModule = new TextsModule();
      initialize(textsModule);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final TextsModule textsModuleParam) {
      // Every WebTextFragment injected through this instance shares the interactor, though each
      // gets a new presenter.
      this.iTextInteractingProvider = DoubleCheck.provider(TextsModule_ITextInteractingFactory.create(textsModuleParam, appComponentImpl.textRepositoryProvider));
    }

    @Override
    public void inject(WebTextFragment webTextFragment) {
      injectWebTextFragment(webTextFragment);
    }

    @CanIgnoreReturnValue
    private WebTextFragment injectWebTextFragment(WebTextFragment instance) {
      // A new WebTextPresenter is created per fragment.
      WebTextFragment_MembersInjector.injectPresenter(instance, webTextPresenter());
      return instance;
    }

    /**
     * Each presenter wraps the cached interactor.
     */
    private WebTextPresenter webTextPresenter() {
      return new WebTextPresenter(iTextInteractingProvider.get());
    }
  }

  /**
   * Injects profile, feedback, web and onboarding screens. Its presentable is cached, while the
   * other presenters are created per injection.
   */
  private static final class ProfileComponentImpl implements ProfileComponent {
    private final ProfileComponentImpl profileComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final ProfileModule profileModule;

    /**
     * Cached interactor, the input of the cached presentable.
     */
    private Provider<IProfileInteracting> profileInteractingProvider;

    /**
     * Cached, so every ProfileFragment injected through one ProfileComponent receives the same
     * presenter object.
     */
    private Provider<IProfilePresentable> profilePresentableProvider;

    ProfileComponentImpl(AppComponentImpl appComponentImplParam) {
      this.appComponentImpl = appComponentImplParam;

      this.profileModule = new ProfileModule();
      initialize(profileModule);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ProfileModule profileModuleParam) {
      this.profileInteractingProvider = DoubleCheck.provider(ProfileModule_ProfileInteractingFactory.create(profileModuleParam, appComponentImpl.profileRepositoryProvider, appComponentImpl.replaySubjectFilterStateProvider));
      // Must follow profileInteractingProvider, which its factory takes as input.
      this.profilePresentableProvider = DoubleCheck.provider(ProfileModule_ProfilePresentableFactory.create(profileModuleParam, profileInteractingProvider));
    }

    @Override
    public void inject(ProfileFragment profileFragment) {
      injectProfileFragment(profileFragment);
    }

    @Override
    public void inject(FeedbackFragment feedbackFragment) {
      injectFeedbackFragment(feedbackFragment);
    }

    @Override
    public void inject(WebFragment webFragment) {
      injectWebFragment(webFragment);
    }

    @Override
    public void inject(OnboardingWelcomeFragment onboardingWelcomeFragment) {
      injectOnboardingWelcomeFragment(onboardingWelcomeFragment);
    }

    @Override
    public void inject(WebViewOnboarding webViewOnboarding) {
      injectWebViewOnboarding(webViewOnboarding);
    }

    /**
     * This and the following six presenter overloads accept the call and change nothing, so a
     * presenter passed in keeps only what its constructor gave it.
     */
    @Override
    public void inject(UploadAvatarPresenter uploadAvatarPresenter) {
      // No members to inject.
    }

    @Override
    public void inject(AvatarPresenter avatarPresenter) {
      // No members to inject.
    }

    @Override
    public void inject(EmailPresenter emailPresenter) {
      // No members to inject.
    }

    @Override
    public void inject(FirstNamePresenter firstNamePresenter) {
      // No members to inject.
    }

    @Override
    public void inject(LastNamePresenter lastNamePresenter) {
      // No members to inject.
    }

    @Override
    public void inject(PhonePresenter phonePresenter) {
      // No members to inject.
    }

    @Override
    public void inject(NotifySettingsPresenter notifySettingsPresenter) {
      // No members to inject.
    }

    @CanIgnoreReturnValue
    private ProfileFragment injectProfileFragment(ProfileFragment instance) {
      // Passes the cached presentable rather than building a new one.
      ProfileFragment_MembersInjector.injectPresenter(instance, profilePresentableProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private FeedbackFragment injectFeedbackFragment(FeedbackFragment instance) {
      FeedbackFragment_MembersInjector.injectFeedbackPresenter(instance, feedbackPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private WebFragment injectWebFragment(WebFragment instance) {
      // WebFragment receives the shared profile storage first.
      WebFragment_MembersInjector.injectProfileStorage(instance, appComponentImpl.profileLocalStorage$app_googleProvider.get());
      // It then receives the shared deep link repository.
      WebFragment_MembersInjector.injectDeepLinkRepository(instance, appComponentImpl.deepLinkRepositoryProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private OnboardingWelcomeFragment injectOnboardingWelcomeFragment(
        OnboardingWelcomeFragment instance) {
      // Receives the shared profile storage, the same object the token interceptors read.
      OnboardingWelcomeFragment_MembersInjector.injectProfileStorage(instance, appComponentImpl.profileLocalStorage$app_googleProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private WebViewOnboarding injectWebViewOnboarding(WebViewOnboarding instance) {
      // Receives the shared profile storage as well.
      WebViewOnboarding_MembersInjector.injectProfileStorage(instance, appComponentImpl.profileLocalStorage$app_googleProvider.get());
      return instance;
    }

    /**
     * A new feedback presenter per fragment, built on the root profile and proposal repositories.
     */
    private FeedbackPresenter feedbackPresenter() {
      return new FeedbackPresenter(appComponentImpl.profileRepositoryProvider.get(), appComponentImpl.proposalRepositoryProvider.get());
    }
  }

  /**
   * Holds no cached providers. It acts as parent for ProposalListComponentImpl and builds list
   * interactors on demand.
   */
  private static final class ProposalsProcessComponentImpl implements ProposalsProcessComponent {
    /**
     * Self reference handed to each child ProposalListComponentImpl so the child can call
     * iProposalListInteracting().
     */
    private final ProposalsProcessComponentImpl proposalsProcessComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final ProposalsProcessModule proposalsProcessModule;

    ProposalsProcessComponentImpl(AppComponentImpl appComponentImplParam) {
      this.appComponentImpl = appComponentImplParam;

      // The module is only read when iProposalListInteracting() runs.
      this.proposalsProcessModule = new ProposalsProcessModule();
    }

    @Override
    public ProposalListComponent plusProposalListComponent() {
      // New child per call; the child keeps references to both this parent and the root.
      return new ProposalListComponentImpl(appComponentImpl, proposalsProcessComponentImpl);
    }

    /**
     * Calls the module method directly with no caching, so every presenter built by a child gets a
     * new list interactor backed by the shared proposal repository.
     */
    IProposalListInteracting iProposalListInteracting() {
      return ProposalsProcessModule_ProposalListInteractorFactory.proposalListInteractor(proposalsProcessModule, appComponentImpl.proposalRepositoryProvider.get());
    }
  }

  /**
   * Injects ProposalsListFragment. It builds the presenter through the parent's list interactor
   * and its own proposal interactor.
   */
  private static final class ProposalListComponentImpl implements ProposalListComponent {
    private final ProposalListComponentImpl proposalListComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final ProposalsProcessComponentImpl proposalsProcessComponentImpl;

    /**
     * Module used only inside iProposalInteracting().
     */
    private final ProposalsListModule proposalsListModule;

    ProposalListComponentImpl(AppComponentImpl appComponentImplParam,
        ProposalsProcessComponentImpl proposalsProcessComponentImplParam) {
      this.appComponentImpl = appComponentImplParam;
      this.proposalsProcessComponentImpl = proposalsProcessComponentImplParam;

      this.proposalsListModule = new ProposalsListModule();
    }

    /**
     * Two-step creation: the constructor arguments go through the factory's newInstance, then the
     * filter-state subject is set as a field. The subject is therefore not yet available while the
     * presenter's constructor runs.
     */
    ProposalsListPresenter proposalsListPresenter() {
      return injectProposalsListPresenter(ProposalsListPresenter_Factory.newInstance(proposalsProcessComponentImpl.iProposalListInteracting(), iProposalInteracting(), appComponentImpl.likesRepositoryProvider.get()));
    }

    @CanIgnoreReturnValue
    private ProposalsListPresenter injectProposalsListPresenter(ProposalsListPresenter instance) {
      // Sets the shared filter-state subject on the presenter after construction.
      ProposalsListPresenter_MembersInjector.injectSubjectFilterState(instance, appComponentImpl.replaySubjectFilterStateProvider.get());
      return instance;
    }

    @Override
    public void inject(ProposalsListFragment proposalsListFragment) {
      injectProposalsListFragment(proposalsListFragment);
    }

    @CanIgnoreReturnValue
    private ProposalsListFragment injectProposalsListFragment(ProposalsListFragment instance) {
      // The presenter is new for each fragment.
      ProposalsListFragment_MembersInjector.injectPresenter(instance, proposalsListPresenter());
      // The read subject is the root's cached one, also given to ProposalDetailFragment.
      ProposalsListFragment_MembersInjector.injectOnReadProposalSubject(instance, appComponentImpl.onReadProposalSubjectProvider.get());
      return instance;
    }

    /**
     * A new interacting object per call, over the shared proposal repository.
     */
    private IProposalInteracting iProposalInteracting() {
      return ProposalsListModule_IProposalInteractingFactory.iProposalInteracting(proposalsListModule, appComponentImpl.proposalRepositoryProvider.get());
    }
  }

  /**
   * Injects the proposal detail and the proposals question detail fragments. The proposal
   * interactor is cached per subcomponent.
   */
  private static final class ProposalDetailComponentImpl implements ProposalDetailComponent {
    private final ProposalDetailComponentImpl proposalDetailComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final ProposalDetailModule proposalDetailModule;

    /**
     * Cached, so every proposal detail presenter built by this subcomponent shares one interactor.
     */
    private Provider<IProposalInteracting> iProposalInteractingProvider;

    ProposalDetailComponentImpl(AppComponentImpl appComponentImplParam) {
      this.appComponentImpl = appComponentImplParam;

      this.proposalDetailModule = new ProposalDetailModule();
      initialize(proposalDetailModule);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ProposalDetailModule proposalDetailModuleParam) {
      // Wraps the module factory around the root proposal repository provider.
      this.iProposalInteractingProvider = DoubleCheck.provider(ProposalDetailModule_IProposalInteractingFactory.create(proposalDetailModuleParam, appComponentImpl.proposalRepositoryProvider));
    }

    @Override
    public void inject(ProposalDetailFragment proposalDetailFragment) {
      injectProposalDetailFragment(proposalDetailFragment);
    }

    /**
     * Written fully qualified because the direct_line QuestionDetailFragment is imported under the
     * same short name. This overload serves the proposals.question class.
     */
    @Override
    public void inject(
        info.raldevex.ko.presentation.main.proposals.question.QuestionDetailFragment questionDetailFragment) {
      injectQuestionDetailFragment(questionDetailFragment);
    }

    /**
     * Five constructor dependencies first, then field injection of the unwatched count subject.
     */
    ProposalDetailPresenter proposalDetailPresenter() {
      return injectProposalDetailPresenter(ProposalDetailPresenter_Factory.newInstance(iProposalInteractingProvider.get(), appComponentImpl.likesRepositoryProvider.get(), appComponentImpl.commentsRepositoryProvider.get(), appComponentImpl.onboardingRepositoryProvider.get(), appComponentImpl.contestRepositoryProvider.get()));
    }

    @CanIgnoreReturnValue
    private ProposalDetailPresenter injectProposalDetailPresenter(ProposalDetailPresenter instance) {
      // The same subject instance that injectProposalDetailFragment gives the fragment, since the
      // root provider caches it.
      ProposalDetailPresenter_MembersInjector.injectSubjectUnwatchedProposalsCount(instance, appComponentImpl.behaviorSubjectUnwatchedResponsesProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ProposalDetailFragment injectProposalDetailFragment(ProposalDetailFragment instance) {
      // A new presenter per fragment.
      ProposalDetailFragment_MembersInjector.injectPresenter(instance, proposalDetailPresenter());
      // The fragment receives the shared proposal-read subject.
      ProposalDetailFragment_MembersInjector.injectOnReadProposalSubject(instance, appComponentImpl.onReadProposalSubjectProvider.get());
      // It also receives the same unwatched count subject as its presenter.
      ProposalDetailFragment_MembersInjector.injectSubjectUnwatchedProposalsCount(instance, appComponentImpl.behaviorSubjectUnwatchedResponsesProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private info.raldevex.ko.presentation.main.proposals.question.QuestionDetailFragment injectQuestionDetailFragment(
        info.raldevex.ko.presentation.main.proposals.question.QuestionDetailFragment instance) {
      // Uses the presenter factory of the proposals.question package, not the direct_line one.
      info.raldevex.ko.presentation.main.proposals.question.QuestionDetailFragment_MembersInjector.injectPresenter(instance, questionDetailPresenter());
      return instance;
    }

    /**
     * New per injection, built from the organization, likes and comments repositories.
     */
    private info.raldevex.ko.presentation.main.proposals.question.QuestionDetailPresenter questionDetailPresenter() {
      return new info.raldevex.ko.presentation.main.proposals.question.QuestionDetailPresenter(appComponentImpl.organizationRepositoryProvider.get(), appComponentImpl.likesRepositoryProvider.get(), appComponentImpl.commentsRepositoryProvider.get());
    }
  }

  /**
   * Needs no module; it only hands the shared unwatched count subject to ProposalsPageFragment.
   */
  private static final class PageComponentImpl implements PageComponent {
    private final PageComponentImpl pageComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    PageComponentImpl(AppComponentImpl appComponentImplParam) {
      this.appComponentImpl = appComponentImplParam;
    }

    @Override
    public void inject(ProposalsPageFragment proposalsPageFragment) {
      injectProposalsPageFragment(proposalsPageFragment);
    }

    @CanIgnoreReturnValue
    private ProposalsPageFragment injectProposalsPageFragment(ProposalsPageFragment instance) {
      // The same subject that the main activity and proposal detail screens observe.
      ProposalsPageFragment_MembersInjector.injectUnwatchedProposalsCountSubject(instance, appComponentImpl.behaviorSubjectUnwatchedResponsesProvider.get());
      return instance;
    }
  }

  /**
   * Injects DraftActivity and EditProposalFragment. Their interactors come from two different
   * draft repository sources.
   */
  private static final class EditActivityComponentImpl implements EditActivityComponent {
    private final EditActivityComponentImpl editActivityComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final EditorActivityModule editorActivityModule;

    private final EditorFragmentModule editorFragmentModule;

    /**
     * A local, uncached provider of a concrete DraftRepository built on IProposalRestAPI. It is
     * separate from the root draftRepositoryProvider, which uses ProposalRestApi.
     */
    private Provider<DraftRepository> draftRepositoryProvider;

    /**
     * Cached draft interactor whose factory is given the local draftRepositoryProvider above.
     */
    private Provider<IDraftInteracting> interactorProvider;

    /**
     * Built from the root draft repository instead. DraftActivity's interactor and
     * EditProposalFragment's interactor therefore do not use the same repository object, although
     * both reach the same draft storage.
     */
    private Provider<IEditProposalInteracting> iEditProposalInteractingProvider;

    /**
     * Cached, so every EditProposalFragment injected through one subcomponent shares a single
     * presenter.
     */
    private Provider<IEditPresentable> editPresentableProvider;

    EditActivityComponentImpl(AppComponentImpl appComponentImplParam) {
      this.appComponentImpl = appComponentImplParam;
      this.editorActivityModule = new EditorActivityModule();
      this.editorFragmentModule = new EditorFragmentModule();

      initialize(editorActivityModule, editorFragmentModule);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final EditorActivityModule editorActivityModuleParam,
        final EditorFragmentModule editorFragmentModuleParam) {
      // Must come before interactorProvider, which takes it as input.
      this.draftRepositoryProvider = DraftRepository_Factory.create(appComponentImpl.draftLocalStorage$app_googleProvider, appComponentImpl.proposalRestAPI$app_googleProvider);
      this.interactorProvider = DoubleCheck.provider(EditorActivityModule_InteractorFactory.create(editorActivityModuleParam, draftRepositoryProvider));
      // Reads the root draft repository, not the local provider assigned two statements above.
      this.iEditProposalInteractingProvider = DoubleCheck.provider(EditorFragmentModule_IEditProposalInteractingFactory.create(editorFragmentModuleParam, appComponentImpl.draftRepositoryProvider));
      // Depends on the edit interactor just created, plus the root profile repository and filter
      // subject.
      this.editPresentableProvider = DoubleCheck.provider(EditorFragmentModule_EditPresentableFactory.create(editorFragmentModuleParam, iEditProposalInteractingProvider, appComponentImpl.profileRepositoryProvider, appComponentImpl.replaySubjectFilterStateProvider));
    }

    @Override
    public void inject(DraftActivity draftActivity) {
      injectDraftActivity(draftActivity);
    }

    @Override
    public void inject(EditProposalFragment editProposalFragment) {
      injectEditProposalFragment(editProposalFragment);
    }

    @CanIgnoreReturnValue
    private DraftActivity injectDraftActivity(DraftActivity instance) {
      // DraftActivityPresenter is new per injection, but its interactor is the cached one. Two
      // DraftActivity injections through one subcomponent therefore share the interactor.
      DraftActivity_MembersInjector.injectPresenter(instance, draftActivityPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private EditProposalFragment injectEditProposalFragment(EditProposalFragment instance) {
      // Passes the cached edit presenter.
      EditProposalFragment_MembersInjector.injectPresenter(instance, editPresentableProvider.get());
      return instance;
    }

    /**
     * Combines the cached draft interactor with the root onboarding repository.
     */
    private DraftActivityPresenter draftActivityPresenter() {
      return new DraftActivityPresenter(interactorProvider.get(), appComponentImpl.onboardingRepositoryProvider.get());
    }
  }

  /**
   * Injects the main activity and its screens. Its cached MainPresenter is built from ten
   * providers, four of them local and six from the root.
   */
  private static final class MainComponentImpl implements MainComponent {
    private final MainComponentImpl mainComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final MainActivityModule mainActivityModule;

    private final ProfileModule profileModule;

    private final ProposalsListModule proposalsListModule;

    private Provider<IMainInteracting> mainInteractingProvider;

    private Provider<IProfileInteracting> profileInteractingProvider;

    /**
     * Uncached REST API provider; each get() creates a new ModalFormRestApi.
     */
    private Provider<ModalFormRestApi> modalFormRestApiProvider;

    /**
     * Uncached repository provider built on the provider above, used only as an input of the main
     * presenter factory.
     */
    private Provider<ModalFormRepository> modalFormRepositoryProvider;

    /**
     * Uncached proposal interactor provider, also an input of the main presenter factory.
     */
    private Provider<IProposalInteracting> iProposalInteractingProvider;

    /**
     * Cached per subcomponent, so MainActivity instances injected through one MainComponent
     * receive the same presenter.
     */
    private Provider<MainPresenter> mainPresentableProvider;

    MainComponentImpl(AppComponentImpl appComponentImplParam) {
      this.appComponentImpl = appComponentImplParam;
      this.mainActivityModule = new MainActivityModule();
      this.profileModule = new ProfileModule();
      this.proposalsListModule = new ProposalsListModule();

      initialize(mainActivityModule, profileModule, proposalsListModule);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final MainActivityModule mainActivityModuleParam,
        final ProfileModule profileModuleParam,
        final ProposalsListModule proposalsListModuleParam) {
      // Main interactor cached from the root dictionary repository.
      this.mainInteractingProvider = DoubleCheck.provider(MainActivityModule_MainInteractingFactory.create(mainActivityModuleParam, appComponentImpl.dictionaryRepositoryProvider));
      this.profileInteractingProvider = DoubleCheck.provider(ProfileModule_ProfileInteractingFactory.create(profileModuleParam, appComponentImpl.profileRepositoryProvider, appComponentImpl.replaySubjectFilterStateProvider));
      // Plain factories: nothing along the modal form chain is cached here.
      this.modalFormRestApiProvider = ModalFormRestApi_Factory.create(appComponentImpl.restClientProvider);
      // Each repository this provider yields gets its own ModalFormRestApi.
      this.modalFormRepositoryProvider = ModalFormRepository_Factory.create(modalFormRestApiProvider);
      this.iProposalInteractingProvider = ProposalsListModule_IProposalInteractingFactory.create(proposalsListModuleParam, appComponentImpl.proposalRepositoryProvider);
      // Ten providers follow the module, in the order the module's factory expects: main, profile,
      // modal form repository, Jkh repository, proposal interactor, Jkh debt subject, onboarding,
      // unwatched count subject, action matcher and deep links.
      this.mainPresentableProvider = DoubleCheck.provider(MainActivityModule_MainPresentableFactory.create(mainActivityModuleParam, mainInteractingProvider, profileInteractingProvider, modalFormRepositoryProvider, appComponentImpl.jkhRepositoryProvider, iProposalInteractingProvider, appComponentImpl.behaviorSubjectJkhDebtProvider, appComponentImpl.onboardingRepositoryProvider, appComponentImpl.behaviorSubjectUnwatchedResponsesProvider, appComponentImpl.actionMatcherProvider, appComponentImpl.deepLinkRepositoryProvider));
    }

    @Override
    public void inject(MainActivity mainActivity) {
      injectMainActivity(mainActivity);
    }

    @Override
    public void inject(ProfileActivity profileActivity) {
      injectProfileActivity(profileActivity);
    }

    @Override
    public void inject(ModalDialogFragment modalDialogFragment) {
      injectModalDialogFragment(modalDialogFragment);
    }

    @Override
    public void inject(FeedFragment feedFragment) {
      injectFeedFragment(feedFragment);
    }

    @Override
    public void inject(MenuFragment menuFragment) {
      injectMenuFragment(menuFragment);
    }

    @CanIgnoreReturnValue
    private MainActivity injectMainActivity(MainActivity instance) {
      // The activity receives the cached main presenter.
      MainActivity_MembersInjector.injectPresenter(instance, mainPresentableProvider.get());
      // The same unwatched count subject the presenter factory received through the root provider.
      MainActivity_MembersInjector.injectUnwatchedProposalsCountBehaviorSubject(instance, appComponentImpl.behaviorSubjectUnwatchedResponsesProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ProfileActivity injectProfileActivity(ProfileActivity instance) {
      // ProfileRootPresenter takes no dependencies and is created anew per injection.
      ProfileActivity_MembersInjector.injectPresenter(instance, new ProfileRootPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private ModalDialogFragment injectModalDialogFragment(ModalDialogFragment instance) {
      // The modal dialog gets a presenter built through modalFormRepository(), not through
      // modalFormRepositoryProvider.
      ModalDialogFragment_MembersInjector.injectPresenter(instance, modalDialogPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private FeedFragment injectFeedFragment(FeedFragment instance) {
      // A new FeedPresenter per fragment.
      FeedFragment_MembersInjector.injectPresenter(instance, feedPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private MenuFragment injectMenuFragment(MenuFragment instance) {
      // A new MenuPresenter per fragment.
      MenuFragment_MembersInjector.injectPresenter(instance, menuPresenter());
      return instance;
    }

    /**
     * A new repository on each call, wrapping a new REST API.
     */
    private ModalFormRepository modalFormRepository() {
      return new ModalFormRepository(modalFormRestApi());
    }

    /**
     * A new ModalFormRestApi on the shared REST client.
     */
    private ModalFormRestApi modalFormRestApi() {
      return new ModalFormRestApi(appComponentImpl.restClientProvider.get());
    }

    /**
     * Each dialog presenter owns its own modal form repository chain.
     */
    private ModalDialogPresenter modalDialogPresenter() {
      return new ModalDialogPresenter(modalFormRepository());
    }

    /**
     * FeedPresenter gets shared root repositories plus a new OnboardingRepository of its own.
     */
    private FeedPresenter feedPresenter() {
      return new FeedPresenter(appComponentImpl.feedRepositoryProvider.get(), appComponentImpl.profileRepositoryProvider.get(), appComponentImpl.likesRepositoryProvider.get(), appComponentImpl.eventsRepositoryProvider.get(), onboardingRepository());
    }

    /**
     * A concrete OnboardingRepository built directly on the shared onboarding REST API. It is
     * separate from the root's cached onboarding repository interface.
     */
    private OnboardingRepository onboardingRepository() {
      return new OnboardingRepository(appComponentImpl.provideOnboardingRestApiProvider.get());
    }

    /**
     * Combines the root profile and menu repositories.
     */
    private MenuPresenter menuPresenter() {
      return new MenuPresenter(appComponentImpl.profileRepositoryProvider.get(), appComponentImpl.menuRepositoryProvider.get());
    }
  }

  /**
   * Injects the feed, news and poll screens. List presenters and interactors are cached per
   * subcomponent, while detail presenters are created per injection.
   */
  private static final class FeedComponentImpl implements FeedComponent {
    private final FeedComponentImpl feedComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final FeedModule feedModule;

    private final ProfileModule profileModule;

    private final ProposalsListModule proposalsListModule;

    /**
     * Uncached: each consumer that asks gets its own PollRepository.
     */
    private Provider<PollRepository> pollRepositoryProvider;

    /**
     * Uncached: each PollInteractor is built on a fresh PollRepository.
     */
    private Provider<PollInteractor> pollInteractorProvider;

    /**
     * Cached, so PollsFragments injected through one FeedComponent share a single presenter.
     */
    private Provider<PollsListPresenter> pollsListPresenterProvider;

    /**
     * Cached news interactor shared by NewsPresenter and the news detail presenters.
     */
    private Provider<INewsInteractor> provideNewsInteractorProvider;

    /**
     * Cached NewsPresenter shared by NewsFragments injected here.
     */
    private Provider<NewsPresenter> newsPresenterProvider;

    /**
     * Cached profile interactor used by FeedAllPresenter and FeedsPresenter.
     */
    private Provider<IProfileInteracting> profileInteractingProvider;

    /**
     * Uncached provider given to FeedAllPresenter's factory.
     */
    private Provider<IProposalInteracting> iProposalInteractingProvider;

    /**
     * Cached feed interactor shared by FeedAllPresenter and FeedsPresenter.
     */
    private Provider<IFeedInteractor> provideFeedInteractorProvider;

    /**
     * Uncached OnboardingRepository provider feeding FeedAllPresenter.
     */
    private Provider<OnboardingRepository> onboardingRepositoryProvider;

    /**
     * Cached FeedAllPresenter shared by FeedAllFragments injected here.
     */
    private Provider<FeedAllPresenter> feedAllPresenterProvider;

    /**
     * Cached poll interactor for the poll detail presenters. It is separate from
     * pollInteractorProvider, which only the polls list presenter uses.
     */
    private Provider<IPollInteractor> providePollInteractorProvider;

    FeedComponentImpl(AppComponentImpl appComponentImplParam) {
      this.appComponentImpl = appComponentImplParam;
      this.feedModule = new FeedModule();
      this.profileModule = new ProfileModule();
      this.proposalsListModule = new ProposalsListModule();

      initialize(feedModule, profileModule, proposalsListModule);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final FeedModule feedModuleParam,
        final ProfileModule profileModuleParam,
        final ProposalsListModule proposalsListModuleParam) {
      // Must come first, because the poll interactor, the feed interactor and the poll interactor
      // provider all take it.
      this.pollRepositoryProvider = PollRepository_Factory.create(appComponentImpl.feedRestProvider, appComponentImpl.feedLocalStorageProvider);
      // Pairs the uncached poll repository with the root feed repository.
      this.pollInteractorProvider = PollInteractor_Factory.create(pollRepositoryProvider, appComponentImpl.feedRepositoryProvider);
      // Five inputs: likes, poll interactor, onboarding, filters repository and filter subject.
      this.pollsListPresenterProvider = DoubleCheck.provider(PollsListPresenter_Factory.create(appComponentImpl.likesRepositoryProvider, pollInteractorProvider, appComponentImpl.onboardingRepositoryProvider, appComponentImpl.filtersRepositoryProvider, appComponentImpl.replaySubjectFilterStateProvider));
      // The news interactor combines the root news and feed repositories.
      this.provideNewsInteractorProvider = DoubleCheck.provider(FeedModule_ProvideNewsInteractorFactory.create(feedModuleParam, appComponentImpl.provideNewsRepositoryProvider, appComponentImpl.feedRepositoryProvider));
      // Same inputs as the polls list presenter, with the news interactor in place of the poll
      // interactor.
      this.newsPresenterProvider = DoubleCheck.provider(NewsPresenter_Factory.create(appComponentImpl.likesRepositoryProvider, provideNewsInteractorProvider, appComponentImpl.onboardingRepositoryProvider, appComponentImpl.filtersRepositoryProvider, appComponentImpl.replaySubjectFilterStateProvider));
      this.profileInteractingProvider = DoubleCheck.provider(ProfileModule_ProfileInteractingFactory.create(profileModuleParam, appComponentImpl.profileRepositoryProvider, appComponentImpl.replaySubjectFilterStateProvider));
      this.iProposalInteractingProvider = ProposalsListModule_IProposalInteractingFactory.create(proposalsListModuleParam, appComponentImpl.proposalRepositoryProvider);
      // Receives the feed repository, the uncached poll repository and the news repository.
      this.provideFeedInteractorProvider = DoubleCheck.provider(FeedModule_ProvideFeedInteractorFactory.create(feedModuleParam, appComponentImpl.feedRepositoryProvider, pollRepositoryProvider, appComponentImpl.provideNewsRepositoryProvider));
      this.onboardingRepositoryProvider = OnboardingRepository_Factory.create(appComponentImpl.provideOnboardingRestApiProvider);
      // Seven inputs in factory order: profile, proposal, feed interactor, onboarding, likes,
      // filter subject and events.
      this.feedAllPresenterProvider = DoubleCheck.provider(FeedAllPresenter_Factory.create(profileInteractingProvider, iProposalInteractingProvider, provideFeedInteractorProvider, onboardingRepositoryProvider, appComponentImpl.likesRepositoryProvider, appComponentImpl.replaySubjectFilterStateProvider, appComponentImpl.eventsRepositoryProvider));
      // Gets its own PollRepository from the uncached provider.
      this.providePollInteractorProvider = DoubleCheck.provider(FeedModule_ProvidePollInteractorFactory.create(feedModuleParam, pollRepositoryProvider, appComponentImpl.feedRepositoryProvider));
    }

    @Override
    public void inject(PollsFragment pollsFragment) {
      injectPollsFragment(pollsFragment);
    }

    @Override
    public void inject(NewsFragment newsFragment) {
      injectNewsFragment(newsFragment);
    }

    @Override
    public void inject(FeedAllFragment feedAllFragment) {
      injectFeedAllFragment(feedAllFragment);
    }

    @Override
    public void inject(PollDetailFragment pollDetailFragment) {
      injectPollDetailFragment(pollDetailFragment);
    }

    @Override
    public void inject(NewsDetailFragment newsDetailFragment) {
      injectNewsDetailFragment(newsDetailFragment);
    }

    @Override
    public void inject(FeedsFragment feedsFragment) {
      injectFeedsFragment(feedsFragment);
    }

    @CanIgnoreReturnValue
    private PollsFragment injectPollsFragment(PollsFragment instance) {
      // The cached polls list presenter.
      PollsFragment_MembersInjector.injectPresenter(instance, pollsListPresenterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private NewsFragment injectNewsFragment(NewsFragment instance) {
      // The cached news presenter.
      NewsFragment_MembersInjector.injectPresenter(instance, newsPresenterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private FeedAllFragment injectFeedAllFragment(FeedAllFragment instance) {
      // The Jkh debt subject is set before the presenter, though both come from cached providers.
      FeedAllFragment_MembersInjector.injectJkhDebtSubject(instance, appComponentImpl.behaviorSubjectJkhDebtProvider.get());
      // The cached FeedAllPresenter.
      FeedAllFragment_MembersInjector.injectPresenter(instance, feedAllPresenterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private PollDetailFragment injectPollDetailFragment(PollDetailFragment instance) {
      // A new detail presenter per fragment.
      PollDetailFragment_MembersInjector.injectPresenter(instance, pollDetailFragmentPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private NewsDetailFragment injectNewsDetailFragment(NewsDetailFragment instance) {
      // A new detail presenter per fragment.
      NewsDetailFragment_MembersInjector.injectPresenter(instance, newsDetailFragmentPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private FeedsFragment injectFeedsFragment(FeedsFragment instance) {
      // A new FeedsPresenter per fragment.
      FeedsFragment_MembersInjector.injectPresenter(instance, feedsPresenter());
      return instance;
    }

    /**
     * New per injection, but it wraps the cached poll interactor and shared repositories.
     */
    private PollDetailFragmentPresenter pollDetailFragmentPresenter() {
      return new PollDetailFragmentPresenter(providePollInteractorProvider.get(), appComponentImpl.onboardingRepositoryProvider.get(), appComponentImpl.likesRepositoryProvider.get(), appComponentImpl.commentsRepositoryProvider.get(), appComponentImpl.contestRepositoryProvider.get());
    }

    /**
     * New per injection, but it wraps the cached news interactor and shared repositories.
     */
    private NewsDetailFragmentPresenter newsDetailFragmentPresenter() {
      return new NewsDetailFragmentPresenter(provideNewsInteractorProvider.get(), appComponentImpl.onboardingRepositoryProvider.get(), appComponentImpl.likesRepositoryProvider.get(), appComponentImpl.commentsRepositoryProvider.get(), appComponentImpl.contestRepositoryProvider.get());
    }

    /**
     * A new FeedsPresenter with eight arguments. Its onboarding repository and proposal interactor
     * are new objects each time, while the rest are cached.
     */
    private FeedsPresenter feedsPresenter() {
      return new FeedsPresenter(appComponentImpl.feedRepositoryProvider.get(), appComponentImpl.profileRepositoryProvider.get(), onboardingRepository(), profileInteractingProvider.get(), provideFeedInteractorProvider.get(), iProposalInteracting(), appComponentImpl.likesRepositoryProvider.get(), appComponentImpl.replaySubjectFilterStateProvider.get());
    }

    /**
     * A concrete OnboardingRepository built anew on each call.
     */
    private OnboardingRepository onboardingRepository() {
      return new OnboardingRepository(appComponentImpl.provideOnboardingRestApiProvider.get());
    }

    /**
     * A new proposal interacting object per call.
     */
    private IProposalInteracting iProposalInteracting() {
      return ProposalsListModule_IProposalInteractingFactory.iProposalInteracting(proposalsListModule, appComponentImpl.proposalRepositoryProvider.get());
    }
  }

  /**
   * Gives each CategoriesView a new CategoryPresenter over the cached category repository.
   */
  private static final class CategoryComponentImpl implements CategoryComponent {
    private final CategoryComponentImpl categoryComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    CategoryComponentImpl(AppComponentImpl appComponentImplParam) {
      this.appComponentImpl = appComponentImplParam;
    }

    @Override
    public void inject(CategoriesView categoriesView) {
      injectCategoriesView(categoriesView);
    }

    @CanIgnoreReturnValue
    private CategoriesView injectCategoriesView(CategoriesView instance) {
      // A new presenter per view.
      CategoriesView_MembersInjector.injectPresenter(instance, categoryPresenter());
      return instance;
    }

    private CategoryPresenter categoryPresenter() {
      return new CategoryPresenter(appComponentImpl.categoryRepositoryProvider.get());
    }
  }

  /**
   * Injects TypesView with a presenter cached per subcomponent.
   */
  private static final class TypesProposalsComponentImpl implements TypesProposalsComponent {
    private final TypesProposalsComponentImpl typesProposalsComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final TypesPresenterModule typesPresenterModule;

    /**
     * Cached type interactor over the root types repository.
     */
    private Provider<ITypeProposalInteracting> iTypeProposalInteractingProvider;

    /**
     * Cached, so every TypesView injected through one TypesProposalsComponent shares a presenter.
     */
    private Provider<ITypePresentable> iTypePresentableProvider;

    TypesProposalsComponentImpl(AppComponentImpl appComponentImplParam) {
      this.appComponentImpl = appComponentImplParam;

      this.typesPresenterModule = new TypesPresenterModule();
      initialize(typesPresenterModule);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final TypesPresenterModule typesPresenterModuleParam) {
      this.iTypeProposalInteractingProvider = DoubleCheck.provider(TypesPresenterModule_ITypeProposalInteractingFactory.create(typesPresenterModuleParam, appComponentImpl.typesRepositoryProvider));
      // Must follow the interactor provider, which it takes as input.
      this.iTypePresentableProvider = DoubleCheck.provider(TypesPresenterModule_ITypePresentableFactory.create(typesPresenterModuleParam, iTypeProposalInteractingProvider));
    }

    @Override
    public void inject(TypesView typesView) {
      injectTypesView(typesView);
    }

    @CanIgnoreReturnValue
    private TypesView injectTypesView(TypesView instance) {
      // Passes the cached presentable.
      TypesView_MembersInjector.injectPresenter(instance, iTypePresentableProvider.get());
      return instance;
    }
  }

  /**
   * Builds the post-draft presenter and its interactor anew for every fragment injected.
   */
  private static final class IPostProposalDraftComponentImpl implements IPostProposalDraftComponent {
    private final IPostProposalDraftComponentImpl iPostProposalDraftComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final PostDraftModule postDraftModule;

    IPostProposalDraftComponentImpl(AppComponentImpl appComponentImplParam) {
      this.appComponentImpl = appComponentImplParam;

      this.postDraftModule = new PostDraftModule();
    }

    @Override
    public void inject(PostProposalDraftFragment postProposalDraftFragment) {
      injectPostProposalDraftFragment(postProposalDraftFragment);
    }

    @CanIgnoreReturnValue
    private PostProposalDraftFragment injectPostProposalDraftFragment(
        PostProposalDraftFragment instance) {
      // A new presenter and interactor per fragment.
      PostProposalDraftFragment_MembersInjector.injectPresenter(instance, iPostProposalDraftPresenter());
      return instance;
    }

    /**
     * Module method called directly with the root draft repository; nothing is cached.
     */
    private IEditProposalInteracting iEditProposalInteracting() {
      return PostDraftModule_IEditProposalInteractingFactory.iEditProposalInteracting(postDraftModule, appComponentImpl.draftRepositoryProvider.get());
    }

    /**
     * Combines a new edit interactor with the shared filter-state subject.
     */
    private IPostProposalDraftPresenter iPostProposalDraftPresenter() {
      return PostDraftModule_IPostProposalDraftPresenterFactory.iPostProposalDraftPresenter(postDraftModule, iEditProposalInteracting(), appComponentImpl.replaySubjectFilterStateProvider.get());
    }
  }

  /**
   * Injects the eleven profile field views. Every field presenter shares one cached profile
   * interactor.
   */
  private static final class FieldComponentImpl implements FieldComponent {
    private final FieldComponentImpl fieldComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * Read only by the module-backed presenter methods below; nothing produced from it is cached.
     */
    private final FieldsModule fieldsModule;

    private final ProfileModule profileModule;

    /**
     * One interactor shared by all eleven field presenters this subcomponent creates.
     */
    private Provider<IProfileInteracting> profileInteractingProvider;

    FieldComponentImpl(AppComponentImpl appComponentImplParam) {
      this.appComponentImpl = appComponentImplParam;
      this.fieldsModule = new FieldsModule();
      this.profileModule = new ProfileModule();

      initialize(fieldsModule, profileModule);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final FieldsModule fieldsModuleParam,
        final ProfileModule profileModuleParam) {
      // The only cached provider here; FieldsModule contributes no cached provider.
      this.profileInteractingProvider = DoubleCheck.provider(ProfileModule_ProfileInteractingFactory.create(profileModuleParam, appComponentImpl.profileRepositoryProvider, appComponentImpl.replaySubjectFilterStateProvider));
    }

    @Override
    public void inject(Avatar avatar) {
      injectAvatar(avatar);
    }

    @Override
    public void inject(FirstName firstName) {
      injectFirstName(firstName);
    }

    @Override
    public void inject(LastName lastName) {
      injectLastName(lastName);
    }

    @Override
    public void inject(Patronymic patronymic) {
      injectPatronymic(patronymic);
    }

    @Override
    public void inject(Phone phone) {
      injectPhone(phone);
    }

    @Override
    public void inject(Email email) {
      injectEmail(email);
    }

    @Override
    public void inject(TownView townView) {
      injectTownView(townView);
    }

    @Override
    public void inject(StreetView streetView) {
      injectStreetView(streetView);
    }

    @Override
    public void inject(HouseView houseView) {
      injectHouseView(houseView);
    }

    @Override
    public void inject(NotifySettingsFragment notifySettingsFragment) {
      injectNotifySettingsFragment(notifySettingsFragment);
    }

    @Override
    public void inject(UploadAvatarDialog uploadAvatarDialog) {
      injectUploadAvatarDialog(uploadAvatarDialog);
    }

    @CanIgnoreReturnValue
    private Avatar injectAvatar(Avatar instance) {
      // Each injection creates a new presenter.
      Avatar_MembersInjector.injectPresenter(instance, avatarPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private FirstName injectFirstName(FirstName instance) {
      FirstName_MembersInjector.injectPresenter(instance, firstNamePresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private LastName injectLastName(LastName instance) {
      LastName_MembersInjector.injectPresenter(instance, lastNamePresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private Patronymic injectPatronymic(Patronymic instance) {
      Patronymic_MembersInjector.injectPresenter(instance, patronymicPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private Phone injectPhone(Phone instance) {
      Phone_MembersInjector.injectPresenter(instance, phonePresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private Email injectEmail(Email instance) {
      Email_MembersInjector.injectPresenter(instance, emailPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private TownView injectTownView(TownView instance) {
      TownView_MembersInjector.injectPresenter(instance, townViewPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private StreetView injectStreetView(StreetView instance) {
      StreetView_MembersInjector.injectPresenter(instance, streetViewPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private HouseView injectHouseView(HouseView instance) {
      HouseView_MembersInjector.injectPresenter(instance, houseViewPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private NotifySettingsFragment injectNotifySettingsFragment(NotifySettingsFragment instance) {
      NotifySettingsFragment_MembersInjector.injectPresenter(instance, iNotifySettingsPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private UploadAvatarDialog injectUploadAvatarDialog(UploadAvatarDialog instance) {
      UploadAvatarDialog_MembersInjector.injectPresenter(instance, uploadAvatarPresenter());
      return instance;
    }

    /**
     * Built through FieldsModule with the cached interactor.
     */
    private AvatarPresenter avatarPresenter() {
      return FieldsModule_GetAvatarPresenterFactory.getAvatarPresenter(fieldsModule, profileInteractingProvider.get());
    }

    /**
     * FirstName's presenter comes from the module's full-name method.
     */
    private FirstNamePresenter firstNamePresenter() {
      return FieldsModule_GetFullNamePresenterFactory.getFullNamePresenter(fieldsModule, profileInteractingProvider.get());
    }

    /**
     * Constructed directly rather than through FieldsModule.
     */
    private LastNamePresenter lastNamePresenter() {
      return new LastNamePresenter(profileInteractingProvider.get());
    }

    /**
     * Constructed directly rather than through FieldsModule.
     */
    private PatronymicPresenter patronymicPresenter() {
      return new PatronymicPresenter(profileInteractingProvider.get());
    }

    /**
     * Built through FieldsModule.
     */
    private PhonePresenter phonePresenter() {
      return FieldsModule_GetPhonePresenterFactory.getPhonePresenter(fieldsModule, profileInteractingProvider.get());
    }

    /**
     * Built through FieldsModule.
     */
    private EmailPresenter emailPresenter() {
      return FieldsModule_GetEmailPresenterFactory.getEmailPresenter(fieldsModule, profileInteractingProvider.get());
    }

    /**
     * Constructed directly with the cached interactor.
     */
    private TownViewPresenter townViewPresenter() {
      return new TownViewPresenter(profileInteractingProvider.get());
    }

    /**
     * Constructed directly with the cached interactor.
     */
    private StreetViewPresenter streetViewPresenter() {
      return new StreetViewPresenter(profileInteractingProvider.get());
    }

    /**
     * Constructed directly with the cached interactor.
     */
    private HouseViewPresenter houseViewPresenter() {
      return new HouseViewPresenter(profileInteractingProvider.get());
    }

    /**
     * Built through FieldsModule and typed by its interface.
     */
    private INotifySettingsPresenter iNotifySettingsPresenter() {
      return FieldsModule_GetNotifySettingsPresenterFactory.getNotifySettingsPresenter(fieldsModule, profileInteractingProvider.get());
    }

    /**
     * The module's upload-avatar method returns the presenter that the dialog receives.
     */
    private UploadAvatarPresenter uploadAvatarPresenter() {
      return FieldsModule_GetUploadAvatarDialogFactory.getUploadAvatarDialog(fieldsModule, profileInteractingProvider.get());
    }
  }

  /**
   * Injects the feed and event filter activities. Both presenters get the root filters repository
   * and filter-state subject.
   */
  private static final class IFiltersComponentImpl implements IFiltersComponent {
    private final IFiltersComponentImpl iFiltersComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    IFiltersComponentImpl(AppComponentImpl appComponentImplParam) {
      this.appComponentImpl = appComponentImplParam;
    }

    @Override
    public void inject(FeedFilterActivity feedFilterActivity) {
      injectFeedFilterActivity(feedFilterActivity);
    }

    @Override
    public void inject(EventFiltersActivity eventFiltersActivity) {
      injectEventFiltersActivity(eventFiltersActivity);
    }

    @CanIgnoreReturnValue
    private FeedFilterActivity injectFeedFilterActivity(FeedFilterActivity instance) {
      // A new presenter per activity.
      FeedFilterActivity_MembersInjector.injectPresenter(instance, feedFilterPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private EventFiltersActivity injectEventFiltersActivity(EventFiltersActivity instance) {
      // A new presenter per activity.
      EventFiltersActivity_MembersInjector.injectPresenter(instance, eventFiltersPresenter());
      return instance;
    }

    /**
     * The filter subject here is the same instance the feed, news, polls and events presenters
     * receive.
     */
    private FeedFilterPresenter feedFilterPresenter() {
      return new FeedFilterPresenter(appComponentImpl.filtersRepositoryProvider.get(), appComponentImpl.replaySubjectFilterStateProvider.get());
    }

    /**
     * Same inputs as the feed filter presenter.
     */
    private EventFiltersPresenter eventFiltersPresenter() {
      return new EventFiltersPresenter(appComponentImpl.filtersRepositoryProvider.get(), appComponentImpl.replaySubjectFilterStateProvider.get());
    }
  }

  /**
   * Injects both launch activities with a freshly built LaunchPresenter.
   */
  private static final class LaunchActivityComponentImpl implements LaunchActivityComponent {
    private final LaunchActivityComponentImpl launchActivityComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final ProfileModule profileModule;

    /**
     * Cached profile interactor shared by every launch presenter built here.
     */
    private Provider<IProfileInteracting> profileInteractingProvider;

    LaunchActivityComponentImpl(AppComponentImpl appComponentImplParam) {
      this.appComponentImpl = appComponentImplParam;

      this.profileModule = new ProfileModule();
      initialize(profileModule);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ProfileModule profileModuleParam) {
      this.profileInteractingProvider = DoubleCheck.provider(ProfileModule_ProfileInteractingFactory.create(profileModuleParam, appComponentImpl.profileRepositoryProvider, appComponentImpl.replaySubjectFilterStateProvider));
    }

    @Override
    public void inject(LaunchActivity launchActivity) {
      injectLaunchActivity(launchActivity);
    }

    @Override
    public void inject(NewLaunchActivity newLaunchActivity) {
      injectNewLaunchActivity(newLaunchActivity);
    }

    @CanIgnoreReturnValue
    private LaunchActivity injectLaunchActivity(LaunchActivity instance) {
      // Gets its own LaunchPresenter.
      LaunchActivity_MembersInjector.injectPresenter(instance, launchPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private NewLaunchActivity injectNewLaunchActivity(NewLaunchActivity instance) {
      // Built exactly like the LaunchActivity presenter, but as a separate object.
      NewLaunchActivity_MembersInjector.injectPresenter(instance, launchPresenter());
      return instance;
    }

    /**
     * Five inputs: a new launch repository, the cached profile interactor, and the root feed, Jkh
     * and filters repositories.
     */
    private LaunchPresenter launchPresenter() {
      return new LaunchPresenter(launchRepository(), profileInteractingProvider.get(), appComponentImpl.feedRepositoryProvider.get(), appComponentImpl.jkhRepositoryProvider.get(), appComponentImpl.filtersRepositoryProvider.get());
    }

    /**
     * A new repository per call over the shared launch storage.
     */
    private LaunchRepository launchRepository() {
      return new LaunchRepository(appComponentImpl.statLocalStorageProvider.get(), launchApi());
    }

    /**
     * A new LaunchApi on the shared REST client.
     */
    private LaunchApi launchApi() {
      return new LaunchApi(appComponentImpl.restClientProvider.get());
    }
  }

  /**
   * Injects PushProcessor with a notification manager and creator cached per subcomponent.
   */
  private static final class IPushComponentImpl implements IPushComponent {
    private final IPushComponentImpl iPushComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final PushModule pushModule;

    /**
     * Cached per push subcomponent and built from the root context.
     */
    private Provider<NotificationManagerCompat> notificationManagerProvider;

    /**
     * Cached per push subcomponent and built from the root context and Gson.
     */
    private Provider<INotificationCreator> notificationCreatorProvider;

    IPushComponentImpl(AppComponentImpl appComponentImplParam) {
      this.appComponentImpl = appComponentImplParam;

      this.pushModule = new PushModule();
      initialize(pushModule);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final PushModule pushModuleParam) {
      // Reads the root's cached context provider.
      this.notificationManagerProvider = DoubleCheck.provider(PushModule_NotificationManagerFactory.create(pushModuleParam, appComponentImpl.getContextProvider));
      // Also takes the shared Gson.
      this.notificationCreatorProvider = DoubleCheck.provider(PushModule_NotificationCreatorFactory.create(pushModuleParam, appComponentImpl.getContextProvider, appComponentImpl.gsonProvider));
    }

    @Override
    public void inject(PushProcessor pushProcessor) {
      injectPushProcessor(pushProcessor);
    }

    @CanIgnoreReturnValue
    private PushProcessor injectPushProcessor(PushProcessor instance) {
      // The push processor receives the cached notification manager.
      PushProcessor_MembersInjector.injectManager(instance, notificationManagerProvider.get());
      // It then receives the cached notification creator.
      PushProcessor_MembersInjector.injectNotificationCreator(instance, notificationCreatorProvider.get());
      return instance;
    }
  }

  /**
   * Injects the direct-line question screens. Each presenter gets its own question repository and
   * REST API.
   */
  private static final class QuestionComponentImpl implements QuestionComponent {
    private final QuestionComponentImpl questionComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final ProfileModule profileModule;

    /**
     * Cached interactor used by the create-question and choice-address presenters.
     */
    private Provider<IProfileInteracting> profileInteractingProvider;

    QuestionComponentImpl(AppComponentImpl appComponentImplParam) {
      this.appComponentImpl = appComponentImplParam;

      this.profileModule = new ProfileModule();
      initialize(profileModule);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ProfileModule profileModuleParam) {
      this.profileInteractingProvider = DoubleCheck.provider(ProfileModule_ProfileInteractingFactory.create(profileModuleParam, appComponentImpl.profileRepositoryProvider, appComponentImpl.replaySubjectFilterStateProvider));
    }

    @Override
    public void inject(QuestionListFragment questionListFragment) {
      injectQuestionListFragment(questionListFragment);
    }

    /**
     * Serves the imported direct_line QuestionDetailFragment, not the proposals.question one.
     */
    @Override
    public void inject(QuestionDetailFragment questionDetailFragment) {
      injectQuestionDetailFragment(questionDetailFragment);
    }

    @Override
    public void inject(CreateQuestionFragment createQuestionFragment) {
      injectCreateQuestionFragment(createQuestionFragment);
    }

    @Override
    public void inject(DirectLineActivity directLineActivity) {
      injectDirectLineActivity(directLineActivity);
    }

    @Override
    public void inject(ChoiceAddressActivity choiceAddressActivity) {
      injectChoiceAddressActivity(choiceAddressActivity);
    }

    @CanIgnoreReturnValue
    private QuestionListFragment injectQuestionListFragment(QuestionListFragment instance) {
      // A new presenter per fragment.
      QuestionListFragment_MembersInjector.injectPresenter(instance, questionListPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private QuestionDetailFragment injectQuestionDetailFragment(QuestionDetailFragment instance) {
      QuestionDetailFragment_MembersInjector.injectPresenter(instance, questionDetailPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private CreateQuestionFragment injectCreateQuestionFragment(CreateQuestionFragment instance) {
      // A new presenter per fragment.
      CreateQuestionFragment_MembersInjector.injectPresenter(instance, createQuestionPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private DirectLineActivity injectDirectLineActivity(DirectLineActivity instance) {
      // A new presenter per activity.
      DirectLineActivity_MembersInjector.injectPresenter(instance, directLinePresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private ChoiceAddressActivity injectChoiceAddressActivity(ChoiceAddressActivity instance) {
      // A new presenter per activity.
      ChoiceAddressActivity_MembersInjector.injectPresenter(instance, choiceAddressPresenter());
      return instance;
    }

    /**
     * Each list presenter owns its own repository.
     */
    private QuestionListPresenter questionListPresenter() {
      return new QuestionListPresenter(questionRepository());
    }

    /**
     * A new repository per call.
     */
    private QuestionRepository questionRepository() {
      return new QuestionRepository(questionRestApi());
    }

    /**
     * A new REST API on the shared client.
     */
    private QuestionRestApi questionRestApi() {
      return new QuestionRestApi(appComponentImpl.restClientProvider.get());
    }

    /**
     * Gets its own question repository.
     */
    private QuestionDetailPresenter questionDetailPresenter() {
      return new QuestionDetailPresenter(questionRepository());
    }

    /**
     * Pairs a new repository with the cached profile interactor.
     */
    private CreateQuestionPresenter createQuestionPresenter() {
      return new CreateQuestionPresenter(questionRepository(), profileInteractingProvider.get());
    }

    /**
     * Uses the root profile repository and the feed REST API directly.
     */
    private DirectLinePresenter directLinePresenter() {
      return new DirectLinePresenter(appComponentImpl.profileRepositoryProvider.get(), appComponentImpl.feedRestProvider.get());
    }

    /**
     * Wraps the cached profile interactor.
     */
    private ChoiceAddressPresenter choiceAddressPresenter() {
      return new ChoiceAddressPresenter(profileInteractingProvider.get());
    }
  }

  /**
   * Injects the organization list and detail fragments with presenters built per injection.
   */
  private static final class OrganizationComponentImpl implements OrganizationComponent {
    private final OrganizationComponentImpl organizationComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    OrganizationComponentImpl(AppComponentImpl appComponentImplParam) {
      this.appComponentImpl = appComponentImplParam;
    }

    @Override
    public void inject(OrganizationsListFragment organizationsListFragment) {
      injectOrganizationsListFragment(organizationsListFragment);
    }

    @Override
    public void inject(OrganizationDetailFragment organizationDetailFragment) {
      injectOrganizationDetailFragment(organizationDetailFragment);
    }

    @CanIgnoreReturnValue
    private OrganizationsListFragment injectOrganizationsListFragment(
        OrganizationsListFragment instance) {
      OrganizationsListFragment_MembersInjector.injectPresenter(instance, organizationsListPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private OrganizationDetailFragment injectOrganizationDetailFragment(
        OrganizationDetailFragment instance) {
      OrganizationDetailFragment_MembersInjector.injectPresenter(instance, organizationDetailPresenter());
      return instance;
    }

    /**
     * Four inputs, including the shared filter-state subject.
     */
    private OrganizationsListPresenter organizationsListPresenter() {
      return new OrganizationsListPresenter(appComponentImpl.profileRepositoryProvider.get(), appComponentImpl.organizationRepositoryProvider.get(), appComponentImpl.mixRepositoryProvider.get(), appComponentImpl.replaySubjectFilterStateProvider.get());
    }

    /**
     * Reads the root draft repository, the same one the edit and post-draft interactors use.
     */
    private OrganizationDetailPresenter organizationDetailPresenter() {
      return new OrganizationDetailPresenter(appComponentImpl.organizationRepositoryProvider.get(), appComponentImpl.draftRepositoryProvider.get(), appComponentImpl.commentsRepositoryProvider.get(), appComponentImpl.likesRepositoryProvider.get());
    }
  }

  /**
   * Injects the announcement list and detail fragments with presenters built per injection.
   */
  private static final class AnnouncementComponentImpl implements AnnouncementComponent {
    private final AnnouncementComponentImpl announcementComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    AnnouncementComponentImpl(AppComponentImpl appComponentImplParam) {
      this.appComponentImpl = appComponentImplParam;
    }

    @Override
    public void inject(AnnouncementListFragment announcementListFragment) {
      injectAnnouncementListFragment(announcementListFragment);
    }

    @Override
    public void inject(AnnouncementDetailFragment announcementDetailFragment) {
      injectAnnouncementDetailFragment(announcementDetailFragment);
    }

    @CanIgnoreReturnValue
    private AnnouncementListFragment injectAnnouncementListFragment(
        AnnouncementListFragment instance) {
      AnnouncementListFragment_MembersInjector.injectPresenter(instance, announcementListPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private AnnouncementDetailFragment injectAnnouncementDetailFragment(
        AnnouncementDetailFragment instance) {
      AnnouncementDetailFragment_MembersInjector.injectPresenter(instance, announcementDetailPresenter());
      return instance;
    }

    private AnnouncementListPresenter announcementListPresenter() {
      // Uses the shared announcement repository.
      return new AnnouncementListPresenter(appComponentImpl.announcementRepositoryProvider.get());
    }

    private AnnouncementDetailPresenter announcementDetailPresenter() {
      // Likes, comments and announcements, in that order.
      return new AnnouncementDetailPresenter(appComponentImpl.likesRepositoryProvider.get(), appComponentImpl.commentsRepositoryProvider.get(), appComponentImpl.announcementRepositoryProvider.get());
    }
  }

  /**
   * Injects the works screens; two activity overloads set nothing.
   */
  private static final class WorksComponentImpl implements WorksComponent {
    private final WorksComponentImpl worksComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    WorksComponentImpl(AppComponentImpl appComponentImplParam) {
      this.appComponentImpl = appComponentImplParam;
    }

    @Override
    public void inject(WorkListActivity workListActivity) {
      injectWorkListActivity(workListActivity);
    }

    @Override
    public void inject(WorkAllOkActivity workAllOkActivity) {
      // No members to inject.
    }

    @Override
    public void inject(WorkDetailActivity workDetailActivity) {
      injectWorkDetailActivity(workDetailActivity);
    }

    @Override
    public void inject(WorkArchiveListActivity workArchiveListActivity) {
      // No members to inject.
    }

    @Override
    public void inject(WorkArchiveListFragment workArchiveListFragment) {
      injectWorkArchiveListFragment(workArchiveListFragment);
    }

    @CanIgnoreReturnValue
    private WorkListActivity injectWorkListActivity(WorkListActivity instance) {
      // A new presenter per activity.
      WorkListActivity_MembersInjector.injectPresenter(instance, workListPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private WorkDetailActivity injectWorkDetailActivity(WorkDetailActivity instance) {
      // A new presenter per activity.
      WorkDetailActivity_MembersInjector.injectPresenter(instance, workDetailPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private WorkArchiveListFragment injectWorkArchiveListFragment(WorkArchiveListFragment instance) {
      // A new presenter per fragment.
      WorkArchiveListFragment_MembersInjector.injectPresenter(instance, workArchiveListPresenter());
      return instance;
    }

    private WorkListPresenter workListPresenter() {
      // Work map and likes repositories.
      return new WorkListPresenter(appComponentImpl.workMapRepositoryProvider.get(), appComponentImpl.likesRepositoryProvider.get());
    }

    private WorkDetailPresenter workDetailPresenter() {
      // Six shared repositories, in factory order.
      return new WorkDetailPresenter(appComponentImpl.workMapRepositoryProvider.get(), appComponentImpl.profileRepositoryProvider.get(), appComponentImpl.commentsRepositoryProvider.get(), appComponentImpl.likesRepositoryProvider.get(), appComponentImpl.onboardingRepositoryProvider.get(), appComponentImpl.contestRepositoryProvider.get());
    }

    private WorkArchiveListPresenter workArchiveListPresenter() {
      // Same inputs as the work list presenter.
      return new WorkArchiveListPresenter(appComponentImpl.workMapRepositoryProvider.get(), appComponentImpl.likesRepositoryProvider.get());
    }
  }

  /**
   * Injects the Jkh screens plus the news and poll detail activities. The address subject is
   * cached per subcomponent.
   */
  private static final class JkhComponentImpl implements JkhComponent {
    private final JkhComponentImpl jkhComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final ProfileModule profileModule;

    /**
     * PublishSubject<JkhAddress> cached per JkhComponent. The unpayment accounts, counters,
     * history and UnPayment accounts fragments injected through one instance share it, while a new
     * JkhComponent gets a new subject.
     */
    private Provider<PublishSubject<JkhAddress>> replaySubjectJkhAddressProvider;

    /**
     * Cached interactor used by the unpayment accounts and history presenters.
     */
    private Provider<IProfileInteracting> profileInteractingProvider;

    JkhComponentImpl(AppComponentImpl appComponentImplParam) {
      this.appComponentImpl = appComponentImplParam;

      this.profileModule = new ProfileModule();
      initialize(profileModule);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ProfileModule profileModuleParam) {
      // Needs only the module.
      this.replaySubjectJkhAddressProvider = DoubleCheck.provider(ProfileModule_ReplaySubjectJkhAddressFactory.create(profileModuleParam));
      this.profileInteractingProvider = DoubleCheck.provider(ProfileModule_ProfileInteractingFactory.create(profileModuleParam, appComponentImpl.profileRepositoryProvider, appComponentImpl.replaySubjectFilterStateProvider));
    }

    @Override
    public void inject(OfferActivity offerActivity) {
      // No members to inject.
    }

    @Override
    public void inject(RootJkhScreenActivity rootJkhScreenActivity) {
      injectRootJkhScreenActivity(rootJkhScreenActivity);
    }

    @Override
    public void inject(PaymentActivity paymentActivity) {
      injectPaymentActivity(paymentActivity);
    }

    @Override
    public void inject(ConnectAddressActivity connectAddressActivity) {
      injectConnectAddressActivity(connectAddressActivity);
    }

    @Override
    public void inject(ProfileJkhActivity profileJkhActivity) {
      injectProfileJkhActivity(profileJkhActivity);
    }

    @Override
    public void inject(ChoiceEntityAddressActivity choiceEntityAddressActivity) {
      injectChoiceEntityAddressActivity(choiceEntityAddressActivity);
    }

    @Override
    public void inject(ConfirmAddressActivity confirmAddressActivity) {
      injectConfirmAddressActivity(confirmAddressActivity);
    }

    @Override
    public void inject(UnpaymentAccountsFragment unpaymentAccountsFragment) {
      injectUnpaymentAccountsFragment(unpaymentAccountsFragment);
    }

    @Override
    public void inject(CountersFragment countersFragment) {
      injectCountersFragment(countersFragment);
    }

    @Override
    public void inject(UnpaymentDetailActivity unpaymentDetailActivity) {
      injectUnpaymentDetailActivity(unpaymentDetailActivity);
    }

    @Override
    public void inject(HistoryFragment historyFragment) {
      injectHistoryFragment(historyFragment);
    }

    @Override
    public void inject(NewsDetailActivity newsDetailActivity) {
      injectNewsDetailActivity(newsDetailActivity);
    }

    @Override
    public void inject(PollDetailActivity pollDetailActivity) {
      injectPollDetailActivity(pollDetailActivity);
    }

    @Override
    public void inject(UnPaymentAccountsFragment unPaymentAccountsFragment) {
      injectUnPaymentAccountsFragment(unPaymentAccountsFragment);
    }

    @Override
    public void inject(CardHolderFragment cardHolderFragment) {
      injectCardHolderFragment(cardHolderFragment);
    }

    /**
     * Like the offer activity and proposal detail activity overloads, this accepts the call and
     * sets nothing.
     */
    @Override
    public void inject(RootNewsPollsScreenActivity rootNewsPollsScreenActivity) {
      // No members to inject.
    }

    @Override
    public void inject(ProposalDetailActivity proposalDetailActivity) {
      // No members to inject.
    }

    @CanIgnoreReturnValue
    private RootJkhScreenActivity injectRootJkhScreenActivity(RootJkhScreenActivity instance) {
      // A new presenter per activity.
      RootJkhScreenActivity_MembersInjector.injectPresenter(instance, rootJkhScreenPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private PaymentActivity injectPaymentActivity(PaymentActivity instance) {
      // A new presenter per activity.
      PaymentActivity_MembersInjector.injectPresenter(instance, paymentPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private ConnectAddressActivity injectConnectAddressActivity(ConnectAddressActivity instance) {
      // A new presenter per activity.
      ConnectAddressActivity_MembersInjector.injectPresenter(instance, connectAddressPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private ProfileJkhActivity injectProfileJkhActivity(ProfileJkhActivity instance) {
      // A new presenter per activity.
      ProfileJkhActivity_MembersInjector.injectPresenter(instance, profileJkhPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private ChoiceEntityAddressActivity injectChoiceEntityAddressActivity(
        ChoiceEntityAddressActivity instance) {
      // A new presenter per activity.
      ChoiceEntityAddressActivity_MembersInjector.injectPresenter(instance, choiceEntityAddressPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private ConfirmAddressActivity injectConfirmAddressActivity(ConfirmAddressActivity instance) {
      // A new presenter per activity.
      ConfirmAddressActivity_MembersInjector.injectPresenter(instance, confirmAddressPresenter());
      return instance;
    }

    /**
     * Called only from unpaymentAccountsPresenter(), right after construction, to set the shared
     * Jkh debt subject.
     */
    @CanIgnoreReturnValue
    private UnpaymentAccountsPresenter injectUnpaymentAccountsPresenter(
        UnpaymentAccountsPresenter instance) {
      UnpaymentAccountsPresenter_MembersInjector.injectSubjectJkhDebt(instance, appComponentImpl.behaviorSubjectJkhDebtProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private UnpaymentAccountsFragment injectUnpaymentAccountsFragment(
        UnpaymentAccountsFragment instance) {
      // The fragment gets the subcomponent's address subject before its presenter.
      UnpaymentAccountsFragment_MembersInjector.injectSubjectJkhAddress(instance, replaySubjectJkhAddressProvider.get());
      UnpaymentAccountsFragment_MembersInjector.injectPresenter(instance, unpaymentAccountsPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private CountersFragment injectCountersFragment(CountersFragment instance) {
      // Here the presenter is set first and the address subject second.
      CountersFragment_MembersInjector.injectPresenter(instance, countersPresenter());
      CountersFragment_MembersInjector.injectSubjectJkhAddress(instance, replaySubjectJkhAddressProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private UnpaymentDetailActivity injectUnpaymentDetailActivity(UnpaymentDetailActivity instance) {
      // A new presenter per activity.
      UnpaymentDetailActivity_MembersInjector.injectPresenter(instance, unpaymentDetailPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private HistoryFragment injectHistoryFragment(HistoryFragment instance) {
      // The address subject is set first, then the presenter.
      HistoryFragment_MembersInjector.injectSubjectJkhAddress(instance, replaySubjectJkhAddressProvider.get());
      HistoryFragment_MembersInjector.injectPresenter(instance, historyPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private NewsDetailActivity injectNewsDetailActivity(NewsDetailActivity instance) {
      // The news detail activity observes the same Jkh debt subject as the feed screens.
      NewsDetailActivity_MembersInjector.injectSubjectJkhDebt(instance, appComponentImpl.behaviorSubjectJkhDebtProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private PollDetailActivity injectPollDetailActivity(PollDetailActivity instance) {
      // The same Jkh debt subject as the news detail activity.
      PollDetailActivity_MembersInjector.injectSubjectJkhDebt(instance, appComponentImpl.behaviorSubjectJkhDebtProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private UnPaymentAccountsFragment injectUnPaymentAccountsFragment(
        UnPaymentAccountsFragment instance) {
      // The address subject is set first, then the presenter.
      UnPaymentAccountsFragment_MembersInjector.injectSubjectJkhAddress(instance, replaySubjectJkhAddressProvider.get());
      UnPaymentAccountsFragment_MembersInjector.injectPresenter(instance, unPaymentAccountsPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private CardHolderFragment injectCardHolderFragment(CardHolderFragment instance) {
      // A new presenter per fragment.
      CardHolderFragment_MembersInjector.injectPresenter(instance, cardHolderPresenter());
      return instance;
    }

    /**
     * Jkh and profile repositories plus the shared Jkh profile and filter subjects.
     */
    private RootJkhScreenPresenter rootJkhScreenPresenter() {
      return new RootJkhScreenPresenter(appComponentImpl.jkhRepositoryProvider.get(), appComponentImpl.profileRepositoryProvider.get(), appComponentImpl.replaySubjectJkhProfileProvider.get(), appComponentImpl.replaySubjectFilterStateProvider.get());
    }

    /**
     * Jkh repository and filter subject.
     */
    private PaymentPresenter paymentPresenter() {
      return new PaymentPresenter(appComponentImpl.jkhRepositoryProvider.get(), appComponentImpl.replaySubjectFilterStateProvider.get());
    }

    /**
     * Jkh repository and filter subject.
     */
    private ConnectAddressPresenter connectAddressPresenter() {
      return new ConnectAddressPresenter(appComponentImpl.jkhRepositoryProvider.get(), appComponentImpl.replaySubjectFilterStateProvider.get());
    }

    /**
     * Same four inputs as the root Jkh screen presenter.
     */
    private ProfileJkhPresenter profileJkhPresenter() {
      return new ProfileJkhPresenter(appComponentImpl.jkhRepositoryProvider.get(), appComponentImpl.profileRepositoryProvider.get(), appComponentImpl.replaySubjectJkhProfileProvider.get(), appComponentImpl.replaySubjectFilterStateProvider.get());
    }

    /**
     * Jkh repository only.
     */
    private ChoiceEntityAddressPresenter choiceEntityAddressPresenter() {
      return new ChoiceEntityAddressPresenter(appComponentImpl.jkhRepositoryProvider.get());
    }

    /**
     * Jkh repository only.
     */
    private ConfirmAddressPresenter confirmAddressPresenter() {
      return new ConfirmAddressPresenter(appComponentImpl.jkhRepositoryProvider.get());
    }

    private UnpaymentAccountsPresenter unpaymentAccountsPresenter() {
      // Constructs the presenter through the factory with four arguments, then sets the debt
      // subject as a field.
      return injectUnpaymentAccountsPresenter(UnpaymentAccountsPresenter_Factory.newInstance(appComponentImpl.jkhRepositoryProvider.get(), profileInteractingProvider.get(), appComponentImpl.onboardingRepositoryProvider.get(), appComponentImpl.replaySubjectJkhProfileProvider.get()));
    }

    private CountersPresenter countersPresenter() {
      // The Jkh profile subject first, then the repository.
      return new CountersPresenter(appComponentImpl.replaySubjectJkhProfileProvider.get(), appComponentImpl.jkhRepositoryProvider.get());
    }

    private UnpaymentDetailPresenter unpaymentDetailPresenter() {
      // Jkh repository only.
      return new UnpaymentDetailPresenter(appComponentImpl.jkhRepositoryProvider.get());
    }

    private HistoryPresenter historyPresenter() {
      // Five inputs, including the shared date interval and download repository.
      return new HistoryPresenter(appComponentImpl.jkhRepositoryProvider.get(), appComponentImpl.dateIntervalProvider.get(), appComponentImpl.downloadRepositoryProvider.get(), profileInteractingProvider.get(), appComponentImpl.replaySubjectJkhProfileProvider.get());
    }

    private UnPaymentAccountsPresenter unPaymentAccountsPresenter() {
      // Distinct from UnpaymentAccountsPresenter; it takes only the profile subject and the
      // repository.
      return new UnPaymentAccountsPresenter(appComponentImpl.replaySubjectJkhProfileProvider.get(), appComponentImpl.jkhRepositoryProvider.get());
    }

    private CardHolderPresenter cardHolderPresenter() {
      // Jkh repository only.
      return new CardHolderPresenter(appComponentImpl.jkhRepositoryProvider.get());
    }
  }

  /**
   * Injects EdsNumbersFragment with a presenter built per injection.
   */
  private static final class EdsNumbersComponentImpl implements EdsNumbersComponent {
    private final EdsNumbersComponentImpl edsNumbersComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    EdsNumbersComponentImpl(AppComponentImpl appComponentImplParam) {
      this.appComponentImpl = appComponentImplParam;
    }

    @Override
    public void inject(EdsNumbersFragment edsNumbersFragment) {
      injectEdsNumbersFragment(edsNumbersFragment);
    }

    @CanIgnoreReturnValue
    private EdsNumbersFragment injectEdsNumbersFragment(EdsNumbersFragment instance) {
      EdsNumbersFragment_MembersInjector.injectEdsNumbersPresenter(instance, edsNumbersPresenter());
      return instance;
    }

    private EdsNumbersPresenter edsNumbersPresenter() {
      // Wraps the shared Eds numbers repository.
      return new EdsNumbersPresenter(appComponentImpl.edsNumbersRepositoryProvider.get());
    }
  }

  /**
   * Injects the urban objects list and detail fragments with presenters built per injection.
   */
  private static final class UrbanObjectsComponentImpl implements UrbanObjectsComponent {
    private final UrbanObjectsComponentImpl urbanObjectsComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    UrbanObjectsComponentImpl(AppComponentImpl appComponentImplParam) {
      this.appComponentImpl = appComponentImplParam;
    }

    @Override
    public void inject(UrbanObjectsFragment urbanObjectsFragment) {
      injectUrbanObjectsFragment(urbanObjectsFragment);
    }

    @Override
    public void inject(UrbanObjectDetailFragment urbanObjectDetailFragment) {
      injectUrbanObjectDetailFragment(urbanObjectDetailFragment);
    }

    @CanIgnoreReturnValue
    private UrbanObjectsFragment injectUrbanObjectsFragment(UrbanObjectsFragment instance) {
      UrbanObjectsFragment_MembersInjector.injectPresenter(instance, urbanObjectsPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private UrbanObjectDetailFragment injectUrbanObjectDetailFragment(
        UrbanObjectDetailFragment instance) {
      UrbanObjectDetailFragment_MembersInjector.injectPresenter(instance, urbanObjectDetailPresenter());
      return instance;
    }

    private UrbanObjectsPresenter urbanObjectsPresenter() {
      // Mix and urban objects repositories.
      return new UrbanObjectsPresenter(appComponentImpl.mixRepositoryProvider.get(), appComponentImpl.urbanObjectsRepositoryProvider.get());
    }

    private UrbanObjectDetailPresenter urbanObjectDetailPresenter() {
      // Five shared repositories, in factory order.
      return new UrbanObjectDetailPresenter(appComponentImpl.urbanObjectsRepositoryProvider.get(), appComponentImpl.commentsRepositoryProvider.get(), appComponentImpl.likesRepositoryProvider.get(), appComponentImpl.onboardingRepositoryProvider.get(), appComponentImpl.contestRepositoryProvider.get());
    }
  }

  /**
   * Injects PetitionDetailActivity with a presenter built per injection.
   */
  private static final class PetitionComponentImpl implements PetitionComponent {
    private final PetitionComponentImpl petitionComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    PetitionComponentImpl(AppComponentImpl appComponentImplParam) {
      this.appComponentImpl = appComponentImplParam;
    }

    @Override
    public void inject(PetitionDetailActivity petitionDetailActivity) {
      injectPetitionDetailActivity(petitionDetailActivity);
    }

    @CanIgnoreReturnValue
    private PetitionDetailActivity injectPetitionDetailActivity(PetitionDetailActivity instance) {
      PetitionDetailActivity_MembersInjector.injectPresenter(instance, petitionDetailPresenter());
      return instance;
    }

    private PetitionDetailPresenter petitionDetailPresenter() {
      // Petition, comments and likes repositories.
      return new PetitionDetailPresenter(appComponentImpl.petitionRepositoryProvider.get(), appComponentImpl.commentsRepositoryProvider.get(), appComponentImpl.likesRepositoryProvider.get());
    }
  }

  /**
   * Injects the event screens. Presenters are built per injection over the shared events
   * repository.
   */
  private static final class EventComponentImpl implements EventComponent {
    private final EventComponentImpl eventComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final ProfileModule profileModule;

    /**
     * Cached interactor used only by the events presenter.
     */
    private Provider<IProfileInteracting> profileInteractingProvider;

    EventComponentImpl(AppComponentImpl appComponentImplParam) {
      this.appComponentImpl = appComponentImplParam;

      this.profileModule = new ProfileModule();
      initialize(profileModule);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ProfileModule profileModuleParam) {
      this.profileInteractingProvider = DoubleCheck.provider(ProfileModule_ProfileInteractingFactory.create(profileModuleParam, appComponentImpl.profileRepositoryProvider, appComponentImpl.replaySubjectFilterStateProvider));
    }

    @Override
    public void inject(EventDetailFragment eventDetailFragment) {
      injectEventDetailFragment(eventDetailFragment);
    }

    @Override
    public void inject(FavoriteEventsFragment favoriteEventsFragment) {
      injectFavoriteEventsFragment(favoriteEventsFragment);
    }

    @Override
    public void inject(ViewedEventsFragment viewedEventsFragment) {
      injectViewedEventsFragment(viewedEventsFragment);
    }

    @Override
    public void inject(EventsWithParamsFragment eventsWithParamsFragment) {
      injectEventsWithParamsFragment(eventsWithParamsFragment);
    }

    @Override
    public void inject(TagEventsFragment tagEventsFragment) {
      injectTagEventsFragment(tagEventsFragment);
    }

    @Override
    public void inject(EventsFragment eventsFragment) {
      injectEventsFragment(eventsFragment);
    }

    @Override
    public void inject(EventsTagsSearchActivity eventsTagsSearchActivity) {
      injectEventsTagsSearchActivity(eventsTagsSearchActivity);
    }

    @Override
    public void inject(EventsTagsFavoriteActivity eventsTagsFavoriteActivity) {
      injectEventsTagsFavoriteActivity(eventsTagsFavoriteActivity);
    }

    @Override
    public void inject(DetectScreenshotFragment detectScreenshotFragment) {
      injectDetectScreenshotFragment(detectScreenshotFragment);
    }

    @Override
    public void inject(EventsSearchFragment eventsSearchFragment) {
      injectEventsSearchFragment(eventsSearchFragment);
    }

    @Override
    public void inject(LikedEventsFragment likedEventsFragment) {
      injectLikedEventsFragment(likedEventsFragment);
    }

    @CanIgnoreReturnValue
    private EventDetailFragment injectEventDetailFragment(EventDetailFragment instance) {
      EventDetailFragment_MembersInjector.injectPresenter(instance, eventDetailPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private FavoriteEventsFragment injectFavoriteEventsFragment(FavoriteEventsFragment instance) {
      FavoriteEventsFragment_MembersInjector.injectPresenter(instance, favoriteEventsPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private ViewedEventsFragment injectViewedEventsFragment(ViewedEventsFragment instance) {
      ViewedEventsFragment_MembersInjector.injectPresenter(instance, viewedEventsPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private EventsWithParamsFragment injectEventsWithParamsFragment(
        EventsWithParamsFragment instance) {
      EventsWithParamsFragment_MembersInjector.injectPresenter(instance, eventsWithParamsPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private TagEventsFragment injectTagEventsFragment(TagEventsFragment instance) {
      TagEventsFragment_MembersInjector.injectPresenter(instance, tagEventsPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private EventsFragment injectEventsFragment(EventsFragment instance) {
      EventsFragment_MembersInjector.injectPresenter(instance, eventsPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private EventsTagsSearchActivity injectEventsTagsSearchActivity(
        EventsTagsSearchActivity instance) {
      // The tags-search and tags-favorite activities each get their own EventsTagsPresenter of the
      // same kind.
      EventsTagsSearchActivity_MembersInjector.injectPresenter(instance, eventsTagsPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private EventsTagsFavoriteActivity injectEventsTagsFavoriteActivity(
        EventsTagsFavoriteActivity instance) {
      EventsTagsFavoriteActivity_MembersInjector.injectPresenter(instance, eventsTagsPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private DetectScreenshotFragment injectDetectScreenshotFragment(
        DetectScreenshotFragment instance) {
      // Takes a new EventSharerMaker from the root on each injection.
      DetectScreenshotFragment_MembersInjector.injectEventSharerMaker(instance, appComponentImpl.eventSharerMaker());
      return instance;
    }

    @CanIgnoreReturnValue
    private EventsSearchFragment injectEventsSearchFragment(EventsSearchFragment instance) {
      EventsSearchFragment_MembersInjector.injectPresenter(instance, eventsSearchPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private LikedEventsFragment injectLikedEventsFragment(LikedEventsFragment instance) {
      LikedEventsFragment_MembersInjector.injectPresenter(instance, likedEventsPresenter());
      return instance;
    }

    private EventDetailPresenter eventDetailPresenter() {
      return new EventDetailPresenter(appComponentImpl.eventsRepositoryProvider.get(), appComponentImpl.commentsRepositoryProvider.get(), appComponentImpl.likesRepositoryProvider.get(), appComponentImpl.onboardingRepositoryProvider.get(), appComponentImpl.contestRepositoryProvider.get());
    }

    private FavoriteEventsPresenter favoriteEventsPresenter() {
      return new FavoriteEventsPresenter(appComponentImpl.eventsRepositoryProvider.get());
    }

    private ViewedEventsPresenter viewedEventsPresenter() {
      return new ViewedEventsPresenter(appComponentImpl.eventsRepositoryProvider.get());
    }

    private EventsWithParamsPresenter eventsWithParamsPresenter() {
      return new EventsWithParamsPresenter(appComponentImpl.eventsRepositoryProvider.get());
    }

    private TagEventsPresenter tagEventsPresenter() {
      return new TagEventsPresenter(appComponentImpl.eventsRepositoryProvider.get());
    }

    private EventsPresenter eventsPresenter() {
      // The only event presenter that also reads filters, onboarding, the profile interactor and
      // the filter subject.
      return new EventsPresenter(appComponentImpl.filtersRepositoryProvider.get(), appComponentImpl.eventsRepositoryProvider.get(), appComponentImpl.onboardingRepositoryProvider.get(), profileInteractingProvider.get(), appComponentImpl.replaySubjectFilterStateProvider.get());
    }

    private EventsTagsPresenter eventsTagsPresenter() {
      return new EventsTagsPresenter(appComponentImpl.eventsRepositoryProvider.get());
    }

    private EventsSearchPresenter eventsSearchPresenter() {
      return new EventsSearchPresenter(appComponentImpl.eventsRepositoryProvider.get());
    }

    private LikedEventsPresenter likedEventsPresenter() {
      return new LikedEventsPresenter(appComponentImpl.eventsRepositoryProvider.get());
    }
  }

  /**
   * Injects ContestProfileActivity with a presenter built per injection.
   */
  private static final class ContestProfileComponentImpl implements ContestProfileComponent {
    private final ContestProfileComponentImpl contestProfileComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    ContestProfileComponentImpl(AppComponentImpl appComponentImplParam) {
      this.appComponentImpl = appComponentImplParam;
    }

    @Override
    public void inject(ContestProfileActivity contestProfileActivity) {
      injectContestProfileActivity(contestProfileActivity);
    }

    @CanIgnoreReturnValue
    private ContestProfileActivity injectContestProfileActivity(
        ContestProfileActivity instance) {
      ContestProfileActivity_MembersInjector.injectPresenter(instance, contestProfilePresenter());
      return instance;
    }

    private ContestProfilePresenter contestProfilePresenter() {
      // Onboarding, contest and the shared profile storage.
      return new ContestProfilePresenter(appComponentImpl.onboardingRepositoryProvider.get(), appComponentImpl.contestRepositoryProvider.get(), appComponentImpl.profileLocalStorage$app_googleProvider.get());
    }
  }

  /**
   * Injects MediaUploadActivity. Its REST API and repository are rebuilt for every injection.
   */
  private static final class MediaComponentImpl implements MediaComponent {
    private final MediaComponentImpl mediaComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final MediaModule mediaModule;

    MediaComponentImpl(AppComponentImpl appComponentImplParam) {
      this.appComponentImpl = appComponentImplParam;
      this.mediaModule = new MediaModule();
    }

    @Override
    public void inject(MediaUploadActivity mediaUploadActivity) {
      injectMediaUploadActivity(mediaUploadActivity);
    }

    @CanIgnoreReturnValue
    private MediaUploadActivity injectMediaUploadActivity(MediaUploadActivity instance) {
      MediaUploadActivity_MembersInjector.injectPresenter(instance, mediaUploadPresenter());
      return instance;
    }

    private IMediaRestApi iMediaRestApi() {
      // Module method called directly on the shared REST client; nothing is cached.
      return MediaModule_MediaRestApiFactory.mediaRestApi(mediaModule, appComponentImpl.restClientProvider.get());
    }

    private IMediaRepository iMediaRepository() {
      // A new repository per call, wrapping a new REST API.
      return MediaModule_MediaRepositoryFactory.mediaRepository(mediaModule, iMediaRestApi());
    }

    private MediaUploadPresenter mediaUploadPresenter() {
      // Each activity gets its own presenter and repository chain.
      return new MediaUploadPresenter(iMediaRepository());
    }
  }
}
