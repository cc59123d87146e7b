/*
 * Dagger module for the launch screen. It builds a LaunchInteractor from an ILaunchRepository, and
 * a LaunchPresenter from that interactor plus profile, feed, jkh and filter dependencies. Neither
 * method is scoped, so each request creates a new object.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.Provides;

import info.raldevex.ko.domain.launch.ILaunchInteractor;
import info.raldevex.ko.domain.launch.LaunchInteractor;
import info.raldevex.ko.domain.profile.IProfileInteracting;
import info.raldevex.ko.domain.repository.jkh.IJkhRepository;
import info.raldevex.ko.domain.repository.launch.ILaunchRepository;
import info.raldevex.ko.presentation.filters.IFilterInteractor;
import info.raldevex.ko.presentation.main.ILaunchPresenter;
import info.raldevex.ko.presentation.main.LaunchPresenter;
import info.raldevex.ko.presentation.main.feed.domain.IFeedRepository;

@dagger.Module
public class LaunchActivityModule {

    /**
     * Arguments go to LaunchPresenter in this fixed order: interactor, profile interactor, feed
     * repository, jkh repository, filter interactor.
     */
    @Provides
    public ILaunchPresenter
    getPresenter(ILaunchInteractor launchInteractor,
                 IProfileInteracting profileRepo,
                 IFeedRepository feedRepository,
                 IJkhRepository jkhRepository,
                 IFilterInteractor filterInteracting) {
        return new LaunchPresenter(launchInteractor, profileRepo, feedRepository, jkhRepository,
                filterInteracting);
    }


    /**
     * Supplies the ILaunchInteractor that getPresenter receives as its first argument.
     */
    @Provides
    public ILaunchInteractor getInteractor(ILaunchRepository launchRepository) {
        return new LaunchInteractor(launchRepository);
    }

}
