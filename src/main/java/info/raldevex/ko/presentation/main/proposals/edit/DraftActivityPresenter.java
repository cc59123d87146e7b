/*
 * Presenter for DraftActivity, which acts as both its view and its router. It forwards image
 * attach and delete requests to the draft interactor with a callback that logs a stat event. It
 * also turns an onboarding deep link into a repository load and hands the result back to the
 * activity. onStop unsubscribes the interactor's pending work.
 */
package info.raldevex.ko.presentation.main.proposals.edit;

import android.content.Intent;

import info.raldevex.ko.app.DeepLinking;
import info.raldevex.ko.domain.common.OnboardModel;
import info.raldevex.ko.domain.proposal.IDraftInteracting;
import info.raldevex.ko.domain.repository.onboarding.IOnboardingRepository;
import info.raldevex.ko.presentation.common.ABasePresenter;
import info.raldevex.ko.stats.StatHelper;

import javax.inject.Inject;

import soft.eac.appmvptemplate.common.rx.SubRX;

public class DraftActivityPresenter extends ABasePresenter<DraftActivity, DraftActivity>
        implements IDraftActivityPresentable<DraftActivity, DraftActivity>, DeepLinking.Processor {

    private final IDraftInteracting interactor;
    private final IOnboardingRepository onboardingRepository;

    @Inject
    public DraftActivityPresenter(IDraftInteracting interactor,
                                  IOnboardingRepository onboardingRepository) {
        this.onboardingRepository = onboardingRepository;
        this.interactor = interactor;
    }


    @Override
    public void onStop() {
        interactor.unsubscribe();
    }

    @Override
    public void addImage(long currentDraftId, String uri) {
        // The callback only logs the attach event and returns null; it does not read the result or
        // the error.
        interactor.addImageUrl(new SubRX<>((result, error) -> {
            StatHelper.logStat(
                    "Сообщения. Успешное прикрепление фотографии (М)"
            );
            return null;
        }), currentDraftId, uri);
    }

    @Override
    public void deleteImage(long currentDraftId, String uri) {
        interactor.deleteImageUrl(new SubRX<>((result, error) -> {
            StatHelper.logStat(
                    "Сообщения. Удалил прикрепленную фотографию (М)"
            );
            return null;
        }), currentDraftId, uri);
    }

    @Override
    public void deeplinkProcessing(Intent intent) {
        // A missing action is ignored. Only ACTION_ONBOARDS has a case; any other value matches
        // nothing and does nothing.
        final String action = intent.getStringExtra("RUN_KEY_ACTION");
        if (action == null) {
            return;
        }

        switch (action) {
            case "ACTION_ONBOARDS":
                openOnboard(intent);
        }
    }


    private void openOnboard(Intent intent) {
        final String id = intent.getStringExtra("RUN_KEY_QUERY");
        // A null or empty id skips the request. The loader is shown before the load and hidden in
        // the callback whatever the outcome. The activity opens the onboarding only when there is
        // no error and the model is non-null.
        if (id == null || id.isEmpty()) {
            return;
        }

        getView().showLoader(true);
        onboardingRepository.getOnboarding(
                new SubRX<OnboardModel>((onboard, error) -> {
                    ((DraftActivity) getView()).showLoader(false);
                    if (error == null && onboard != null) {
                        ((DraftActivity) getView()).openOnboard(onboard);
                    }
                    return null;
                }),
                id,
                null
        );
    }
}
