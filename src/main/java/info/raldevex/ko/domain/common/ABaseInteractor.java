/*
 * Gathers the Rx subscriptions that subclasses add into one CompositeDisposable, so they can all
 * be dropped at once.
 */
package info.raldevex.ko.domain.common;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

public class ABaseInteractor implements IInteracting {

    private CompositeDisposable disposables;

    public ABaseInteractor() {
        disposables = new CompositeDisposable();
    }

    protected  <R> void addSubscription(Disposable disposable){
        disposables.add(disposable);
    }

    @Override
    public void unsubscribe() {
        disposables.dispose();
        // A disposed container also disposes anything added to it later, so a fresh one keeps the
        // interactor usable.
        disposables = new CompositeDisposable();
    }

    @Override
    public void clear() {
        disposables.clear();
    }
}
