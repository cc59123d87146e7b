/*
 * Drives the launch screen. It loads statistics and the profile together, stores feature flags
 * from the statistics, then, after a delay, routes guests to authentication and everyone else to
 * the main screen. The constructor starts the feed and jkh preloads and clears the event filters.
 * onStart sets isActive and loads; onStop clears it, clears the interactor and drops queued
 * Handler callbacks. The statistics callback sets isStatsLoaded, and the profile callback polls
 * that flag every 500 ms before scheduling the route.
 */
package info.raldevex.ko.presentation.main;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import info.raldevex.ko.app.App;
import info.raldevex.ko.app.RAMStorage;
import info.raldevex.ko.data.GlobalRegistry;
import info.raldevex.ko.data.model.database.Statistics;
import info.raldevex.ko.domain.common.ABaseInteractor;
import info.raldevex.ko.domain.launch.ILaunchInteractor;
import info.raldevex.ko.domain.profile.IProfileInteracting;
import info.raldevex.ko.domain.repository.jkh.IJkhRepository;
import info.raldevex.ko.presentation.auth.AuthActivity;
import info.raldevex.ko.presentation.common.ABasePresenter;
import info.raldevex.ko.presentation.common.CommonExtensionsKt;
import info.raldevex.ko.presentation.events.list.main.EventsPresenter;
import info.raldevex.ko.presentation.filters.IFilterInteractor;
import info.raldevex.ko.presentation.main.feed.domain.IFeedRepository;

import java.util.concurrent.atomic.AtomicBoolean;

import soft.eac.appmvptemplate.common.rx.SubRX;

public class LaunchPresenter extends ABasePresenter<LaunchActivity, LaunchActivity> implements ILaunchPresenter<LaunchActivity, LaunchActivity> {

    /**
     * Delay in milliseconds before routing: release builds wait 3000 and others wait 1500.
     */
    final static private long time = 3000;
    private final ILaunchInteractor interactor;
    private final IProfileInteracting profileInteracting;
    /**
     * Created without a Looper argument, so it binds to the constructing thread's looper, and
     * every delayed check and route runs on that thread.
     */
    private final Handler handler = new Handler();
    /**
     * Set by onStart and cleared by onStop; getStatistic and checkStatsLoaded return early while
     * it is false.
     */
    private final AtomicBoolean isActive = new AtomicBoolean();
    /**
     * Set when the statistics callback gets data or an error and never reset, so after a restart
     * the profile callback skips the wait.
     */
    private boolean isStatsLoaded = false;

    public LaunchPresenter(ILaunchInteractor interactor,
                           IProfileInteracting profileInteracting,
                           IFeedRepository feedRepository,
                           IJkhRepository jkhProfile,
                           IFilterInteractor filterInteractor) {
        super();
        this.interactor = interactor;
        this.profileInteracting = profileInteracting;
        // The no-argument SubRX subscribers here attach no callback from this class to the
        // preloads.
        feedRepository.loadWidgetFeed(new SubRX<>(), true);

        //предзагрузим данные
        jkhProfile.getJkhProfile(new SubRX<>(), false);

        // очистим фильтры
        EventsPresenter.clearFilter(filterInteractor, true);
    }

    @Override
    public void onStart() {
        isActive.set(true);
        getStatistic();
    }

    @Override
    public void onStop() {
        isActive.set(false);
        ((ABaseInteractor) interactor).clear();
        // A null token removes every pending callback and message, including queued
        // checkStatsLoaded and route runs.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void getStatistic() {
        // Does nothing unless started, so a call after onStop loads nothing.
        if (!isActive.get()) {
            return;
        }
        getView().showLoader(true);
        SubRX<Statistics> bind = new SubRX<>((s, throwable) -> {
            // Both null means no data and no error: the loader is hidden and the main screen opens
            // at once, which skips the delay and the guest check. isStatsLoaded stays false in
            // this case.
            if (s == null && throwable == null) {
                ((LaunchActivity) getView()).showLoader(false);
                goToMainScreen();
                return null;
            }
            if (s != null) {
                // Each of the three feature flags from the statistics is stored in RAMStorage
                // under its key as a boolean.
                if (s.isTrialMode()) {
                    RAMStorage.putForce("SHOW_TRIAL_CHECKBOX_AT_REGISTRATION_SCREEN", true);
                } else {
                    RAMStorage.putForce("SHOW_TRIAL_CHECKBOX_AT_REGISTRATION_SCREEN", false);
                }
                if (s.isForeignButtonsEnabled()) {
                    RAMStorage.putForce("SHOW_BUTTONS_FOR_FOREIGNERS", true);
                } else {
                    RAMStorage.putForce("SHOW_BUTTONS_FOR_FOREIGNERS", false);
                }
                if (s.isEmailFieldEnabled()) {
                    RAMStorage.putForce("SHOW_EMAIL_FIELD_AT_REGISTRATION_SCREEN", true);
                } else {
                    RAMStorage.putForce("SHOW_EMAIL_FIELD_AT_REGISTRATION_SCREEN", false);
                }
                ((LaunchActivity) getView()).setStatistics(s);
            } else {
                // An error is only logged; routing still goes ahead once the flag below is set.
                CommonExtensionsKt.logStackTrace(throwable);
            }
            isStatsLoaded = true;
            return null;
        });
        // Statistics and the profile load in parallel. The profile callback ignores both its
        // values, so a profile or an error alike starts the wait for statistics.
        interactor.getStatistics(bind);
        profileInteracting.getProfile(new SubRX<>((p, th) -> {
            checkStatsLoaded();
            return null;
        }));
    }

    /**
     * Polls every 500 ms until statistics arrive, then hides the loader and schedules route.
     * Example: the profile returns at 0 ms and statistics at 1200 ms; the checks at 0, 500 and
     * 1000 ms wait, the check at 1500 ms schedules route, and route runs at 4500 ms in a release
     * build.
     */
    private void checkStatsLoaded() {
        if (!isActive.get()) {
            return;
        }
        if (isStatsLoaded == false) {
            handler.postDelayed(this::checkStatsLoaded, 500);
            return;
        }
        getView().showLoader(false);
        handler.postDelayed(this::route, App.isRelease() ? time : time / 2);
    }

    private void route() {
        // Guest sessions go to authentication and this screen is finished; all other sessions go
        // to the main screen.
        if (GlobalRegistry.getInstance().isGuestSession()) {
            goToAuth();
            return;
        }
        goToMainScreen();
    }

    private void goToMainScreen() {
        Context context = getRouter();
        // CLEAR_TASK together with NEW_TASK starts MainActivity in a fresh task and removes the
        // launch screen from the back stack.
        context.startActivity(new Intent(context, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
    }

    /**
     * Static and taking any Context; it uses the same task-clearing flags as the main-screen
     * route.
     */
    static void goToAuthScreen(Context context) {
        context.startActivity(new Intent(context, AuthActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    private void goToAuth() {
        goToAuthScreen(getRouter());
        // Finishing after starting auth triggers the activity's overridden finish and its fade
        // transition.
        getView().finish();
    }
}
