/*
 * Provides the profile feature's interactor and presenter and a named subject for JKH addresses,
 * all marked @PerActivity. The presenter is built on the interactor binding. The interactor
 * receives a named Boolean PublishSubject from outside this module, so filter-state events reach
 * it from whoever emits on that shared subject.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.Module;
import dagger.Provides;

import info.raldevex.ko.data.model.rest.jkh.JkhAddress;
import info.raldevex.ko.domain.injections.annotations.PerActivity;
import info.raldevex.ko.domain.profile.IProfileInteracting;
import info.raldevex.ko.domain.profile.ProfileInteractor;
import info.raldevex.ko.domain.repository.profile.IProfileRepository;
import info.raldevex.ko.presentation.main.profile.IProfilePresentable;
import info.raldevex.ko.presentation.main.profile.ProfilePresenter;

import io.reactivex.rxjava3.subjects.PublishSubject;

import javax.inject.Named;

@Module
public class ProfileModule {

    @Provides
    @PerActivity
    IProfileInteracting profileInteracting(IProfileRepository profileRepository,
                                           @Named("NAMED_SUBJECT_FILTER_CONTENT_STATE") PublishSubject<Boolean> filterContentState) {
        return new ProfileInteractor(profileRepository, filterContentState);
    }

    @Provides
    @PerActivity
    IProfilePresentable profilePresentable(IProfileInteracting profileInteracting) {
        // Takes the interactor binding above, so within one scope the presenter and any other
        // consumer can share the same interactor.
        return new ProfilePresenter(profileInteracting);
    }

    @PerActivity
    @Provides
    @Named(NAMED_SUBJECT_JKH_ADDRESS)
    PublishSubject<JkhAddress> replaySubjectJkhAddress() {
        return PublishSubject.create();
    }

    public static final String NAMED_SUBJECT_JKH_ADDRESS = "NAMED_SUBJECT_JKH_ADDRESS";
}
