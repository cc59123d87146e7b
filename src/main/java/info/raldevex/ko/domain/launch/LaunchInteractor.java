/*
 * Meets the statistics contract by registering the caller's subscriber with the base interactor,
 * then handing the fetch to an injected launch repository that reports back through the same
 * subscriber.
 */
package info.raldevex.ko.domain.launch;

import info.raldevex.ko.data.model.database.Statistics;
import info.raldevex.ko.domain.common.ABaseInteractor;
import info.raldevex.ko.domain.repository.launch.ILaunchRepository;

import soft.eac.appmvptemplate.common.rx.SubRX;

public class LaunchInteractor extends ABaseInteractor implements ILaunchInteractor {

    private final ILaunchRepository repository;

    public LaunchInteractor(ILaunchRepository repository) {
        this.repository = repository;
    }

    @Override
    public void getStatistics(SubRX<Statistics> rx) {
        // The subscriber is registered before the repository request starts.
        addSubscription(rx);
        repository.getStatistics(rx);
    }
}
