/*
 * Wires the main screen's presentation layer for dependency injection. It builds a MainInteractor
 * around the dictionary repository. It then hands that interactor to a single MainPresenter,
 * together with profile, proposal, JKH, onboarding, modal-form, deep-link and action-matching
 * collaborators. Both bindings carry @PerActivity, and the presenter's first parameter is the
 * interactor binding, so the interactor is resolved before mainPresentable is called.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.Module;
import dagger.Provides;

import info.raldevex.ko.app.matcher.IActionMatcher;
import info.raldevex.ko.data.model.rest.jkh.JkhDebtLabel;
import info.raldevex.ko.data.model.rest.jkh.UnwatchedProposalsCount;
import info.raldevex.ko.domain.deeplink.IDeepLinkRepository;
import info.raldevex.ko.domain.injections.annotations.PerActivity;
import info.raldevex.ko.domain.main.IMainInteracting;
import info.raldevex.ko.domain.main.MainInteractor;
import info.raldevex.ko.domain.profile.IProfileInteracting;
import info.raldevex.ko.domain.proposal.IProposalInteracting;
import info.raldevex.ko.domain.repository.dictionaty.IDictionaryRepository;
import info.raldevex.ko.domain.repository.jkh.IJkhRepository;
import info.raldevex.ko.domain.repository.modals.ModalFormRepository;
import info.raldevex.ko.domain.repository.onboarding.IOnboardingRepository;
import info.raldevex.ko.presentation.main.MainPresenter;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * Including these modules makes their bindings resolvable for the presenter's parameters without
 * listing them here, such as IProfileInteracting from ProfileModule.
 */
@Module(includes = {
        ProfileModule.class,
        FeedModule.class,
        ProposalsListModule.class
})
public class MainActivityModule {

    @PerActivity
    @Provides
    IMainInteracting mainInteracting(IDictionaryRepository dictionaryRepository) {
        return new MainInteractor(dictionaryRepository);
    }

    // The two BehaviorSubject parameters come from outside this module, so the presenter shares
    // them with every other holder of the same bindings. A BehaviorSubject hands its latest value
    // to each new subscriber.
    @PerActivity
    @Provides
    MainPresenter mainPresentable(IMainInteracting mainInteracting,
                                  IProfileInteracting profileInteracting,
                                  ModalFormRepository modalFormRepository,
                                  IJkhRepository jkhRepository,
                                  IProposalInteracting proposalInteracting,
                                  BehaviorSubject<JkhDebtLabel> subjectJkhDebt,
                                  IOnboardingRepository onboardingRepository,
                                  BehaviorSubject<UnwatchedProposalsCount> unwatchedProposalsCount,
                                  IActionMatcher actionMatcher,
                                  IDeepLinkRepository deepLinkRepository) {
        // Arguments are passed by position in the order they are declared, so any change to the
        // MainPresenter constructor must be mirrored here.
        return new MainPresenter(mainInteracting, profileInteracting, modalFormRepository,
                jkhRepository, proposalInteracting, subjectJkhDebt, onboardingRepository,
                unwatchedProposalsCount, actionMatcher, deepLinkRepository);
    }
}
