/*
 * Coordinates the main screen: it loads dictionaries, modal forms, the housing-debt label and
 * unread proposal-response counts, checks the user's town and whether an update prompt is due, and
 * routes incoming links and intents to screens on MainActivity. Most work is asynchronous; each
 * repository or interactor call takes a SubRX callback that calls back into the view or router.
 * Deep links go through deeplinkProcessing, which either parses a URL in processAppLink or goes
 * straight to processActionDeepLink. Both routes end in processActionDeepLink, which turns the
 * RUN_KEY_ACTION extra into one screen. onStart runs the town check, then the update check, then
 * the seasonal onboarding check.
 */
package info.raldevex.ko.presentation.main;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import info.raldevex.ko.R;
import info.raldevex.ko.app.App;
import info.raldevex.ko.app.DeepLinking;
import info.raldevex.ko.app.FbRemoteCfg;
import info.raldevex.ko.app.Log;
import info.raldevex.ko.app.TmpStorage;
import info.raldevex.ko.app.event_bus.CommonEvent;
import info.raldevex.ko.app.event_bus.EventBus;
import info.raldevex.ko.app.matcher.IActionMatcher;
import info.raldevex.ko.app.matcher.MatchResult;
import info.raldevex.ko.data.OnboardingTimeouts;
import info.raldevex.ko.data.model.database.Profile;
import info.raldevex.ko.data.model.rest.DictionaryListResponse;
import info.raldevex.ko.data.model.rest.Town;
import info.raldevex.ko.data.model.rest.jkh.JkhDebtLabel;
import info.raldevex.ko.data.model.rest.jkh.UnwatchedProposalsCount;
import info.raldevex.ko.domain.common.OnboardModel;
import info.raldevex.ko.domain.deeplink.IDeepLinkRepository;
import info.raldevex.ko.domain.main.IMainInteracting;
import info.raldevex.ko.domain.profile.IProfileInteracting;
import info.raldevex.ko.domain.proposal.IProposalInteracting;
import info.raldevex.ko.domain.repository.jkh.IJkhRepository;
import info.raldevex.ko.domain.repository.modals.ModalFormRepository;
import info.raldevex.ko.domain.repository.onboarding.IOnboardingRepository;
import info.raldevex.ko.presentation.auth.AuthActivity;
import info.raldevex.ko.presentation.auth.registration.agreement.WebTextFragment;
import info.raldevex.ko.presentation.common.ABasePresenter;
import info.raldevex.ko.presentation.common.CommonExtensionsKt;
import info.raldevex.ko.presentation.direct_line.DirectLineActivity;
import info.raldevex.ko.stats.StatAttr;
import info.raldevex.ko.stats.StatEvent;
import info.raldevex.ko.stats.StatHelper;
import info.raldevex.ko.utils.Tools;
import info.raldevex.ko.utils.Utils;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.Calendar;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import soft.eac.appmvptemplate.common.RAMStorage;
import soft.eac.appmvptemplate.common.rx.SubRX;
import soft.eac.pushes.PushService;

/**
 * Serves as both the view and the router type, so getView() and getRouter() both reach
 * MainActivity.
 */
public class MainPresenter extends ABasePresenter<MainActivity, MainActivity> implements IMainPresentable<MainActivity, MainActivity>, DeepLinking.Processor {

    /**
     * Marks an intent that the default branch of processActionDeepLink has already forwarded with
     * startActivity, so that a second pass over it returns at once.
     */
    private static final String KEY_IS_PROCESSED = "KEY_IS_PROCESSED";
    /**
     * Static, so it holds for the whole process: only the first presenter built sets up
     * Crashlytics and starts push-token registration; later instances skip both.
     */
    private static final AtomicBoolean isFirstCreate = new AtomicBoolean(true);
    private final IMainInteracting mainInteractor;
    private final IProfileInteracting profileInteracting;
    private final ModalFormRepository modalFormRepository;
    private final IJkhRepository jkhRepository;
    private final IProposalInteracting proposalInteracting;
    private final IActionMatcher actionMatcher;
    private final IDeepLinkRepository deepLinkRepository;
    /**
     * Injected shared subject; the presenter only pushes counts into it, and other subscribers
     * read the latest value.
     */
    private final BehaviorSubject<UnwatchedProposalsCount> unwatchedProposalsCountSubject;
    /**
     * Shared subject that gets each label loaded by updateJkhLabel.
     */
    private final BehaviorSubject<JkhDebtLabel> jkhDebtBehaviorSubject;

    public MainPresenter(
            IMainInteracting mainInteractor,
            IProfileInteracting profileInteracting,
            ModalFormRepository modalFormRepository,
            IJkhRepository jkhRepository,
            IProposalInteracting proposalInteracting,
            BehaviorSubject<JkhDebtLabel> jkhDebtBehaviorSubject,
            IOnboardingRepository onboardingRepository,
            BehaviorSubject<UnwatchedProposalsCount> unwatchedProposalsCountSubject,
            IActionMatcher actionMatcher,
            IDeepLinkRepository deepLinkRepository
    ) {
        super();
        this.mainInteractor = mainInteractor;
        this.profileInteracting = profileInteracting;
        this.modalFormRepository = modalFormRepository;
        this.jkhRepository = jkhRepository;
        this.proposalInteracting = proposalInteracting;

        this.jkhDebtBehaviorSubject = jkhDebtBehaviorSubject;

        this.onboardingRepository = onboardingRepository;
        this.unwatchedProposalsCountSubject = unwatchedProposalsCountSubject;
        this.actionMatcher = actionMatcher;
        this.deepLinkRepository = deepLinkRepository;

        // getAndSet flips the flag in one atomic step, so even two constructions racing run this
        // block just once.
        if (isFirstCreate.getAndSet(false)) {
            // Crash reports are collected only in release builds.
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(App.isRelease());
            // Fetches the current token now, and the listener below sends every later token; each
            // path gets its own retry budget of 10.
            sendPushToken();
            PushService.addOnTokenListener(token -> {
                sendPushToken(token);
                return null;
            });
        }
    }

    @Override
    public void updateDictionary() {
        // Only errors are handled; a successful response is left to the interactor.
        mainInteractor.updateDictionary(new SubRX<DictionaryListResponse>()
                .setError(t -> {
                    Log.e(tag, "Error update dictionary", t);
                    super.errorProcessing(t);
                    return null;
                }));
    }

    @Override
    public void loadModalForms() {
        modalFormRepository.getModalForms(new SubRX<>((modalForms, throwable) -> {
            // A null or empty list leaves the view untouched, so the modals stay hidden.
            if (modalForms != null && !modalForms.isEmpty())
                getView().onLoadModals(modalForms);
            return null;
        }));
    }

    @Override
    public void onDestroy() {
        // onStop does the same, so unsubscribing twice must be harmless for the interactor.
        mainInteractor.unsubscribe();
    }

    @Override
    public void changeAvatar(Uri uri) {
        // The router owns the upload; this callback runs after it. On failure the dialog is closed
        // and an error is shown; on success the user goes on to organizations.
        getRouter().goToUploadAvatarDialog(new SubRX<>((response, t) -> {
            getRouter().hideProcessWaiting();
            if (t != null) {
                getRouter().closeUploadAvatarDialog();
                getView().showError("Не удалось загрузить аватар на сервер");
            } else {
                getRouter().goToOrganizations();
            }
            return null;
        }), uri);
    }

    @Override
    public void onStart() {
        // The order is fixed: the town check may send the user to the unsupported-town screen
        // before either prompt appears.
        checkProfileTown();
        checkNeedUpdate();
        checkVictoryDayOnboarding();
    }

    public void updateJkhLabel() {
        updateJkhLabel(null);
    }

    /**
     * Failures and null labels are dropped quietly; the callback runs only after a label has been
     * stored, sent on the event bus and pushed to the subject, so getJkhDebtLabel already returns
     * it.
     */
    public void updateJkhLabel(Function1<JkhDebtLabel, Void> callback) {
        jkhRepository.getJkhDebtLabel(new SubRX<>((label, throwable) -> {
            if (throwable == null && label != null) {
                this.jkhDebtLabel = label;
                EventBus.send(new CommonEvent.JkhDebtLabelUpdate(getClass().getName(), label, false));
                jkhDebtBehaviorSubject.onNext(label);
                StatHelper.logStat("ЖКХ. Отображение ярлыка (М)");
                if (callback != null) callback.invoke(label);
            }
            return null;
        }));
    }

    public void getUnwatchedResponsesCount() {
        // A null count, as on error, is not sent, so subscribers keep the last value.
        proposalInteracting.getUnwatchedResponsesCount(new SubRX<>((unwatchedResponsesCount, throwable) -> {
            if (unwatchedResponsesCount != null) {
                unwatchedProposalsCountSubject.onNext(unwatchedResponsesCount);
            }
            return null;
        }));
    }

    @Override
    public void onStop() {
        mainInteractor.unsubscribe();
    }

    @Override
    public void logout() {
        // Logout is fired with an empty callback and not awaited; the auth screen opens at once.
        profileInteracting.logout(new SubRX<>());
        getRouter().goToAuth();
    }

    private void sendPushToken() {
        sendPushToken(10, null);
    }

    private void sendPushToken(String token) {
        sendPushToken(10, token);
    }

    /**
     * Retries with a budget. Each token fetch and each failed upload uses one try. Example: start
     * at 10 with no token, a fetch gives a token at 9, two failed uploads bring it to 7, and a
     * successful upload stops there. At 0 it gives up quietly.
     */
    private void sendPushToken(int countTry, String token) {
        if (countTry == 0) return;

        if (token != null) {
            sendPushToken(token, error -> {
                if (error != null) {
                    sendPushToken(countTry - 1, token);
                }
                return null;
            });
        } else {
            // A null newToken from a failed fetch comes back here with the count lowered and
            // fetches again, so repeated fetch errors also use up the budget.
            PushService.getToken((newToken, error) -> {
                sendPushToken(countTry - 1, newToken);
                CommonExtensionsKt.logStackTrace(error);
                return null;
            });
        }
    }

    private void sendPushToken(String token, Function1<Throwable, Unit> callback) {
        // Passes the upload's throwable, or null on success, to the retry callback above.
        profileInteracting.updatePushToken(new SubRX<>((unit, throwable) -> {
            callback.invoke(throwable);
            return null;
        }), token);
    }

    private void checkProfileTown() {
        // Uses the cached profile only; with no cached profile nothing is checked, not even
        // Crashlytics tagging.
        Profile profile = profileInteracting.getProfileWithoutRest();
        if (profile != null) {
            FirebaseCrashlytics.getInstance().setUserId(profile.getId() + "_" + profile.getFullName());
            FirebaseCrashlytics.getInstance().setCustomKey("full_address", profile.getFullAddress());
            // The events-tab setting comes from the cached profile and is applied before the town
            // is checked.
            getView().setEventsTabOpenFirst(profile.openEvents);
            Town town = profile.getTown();
            if (town != null) {
                // An active cached town needs no network call; an inactive one sends the user to
                // the unsupported screen.
                if (!town.isActive()) {
                    getView().goToUnsupportedDummy(profile);
                }
            } else {
                // With no town cached, the profile is fetched from the server; a missing town
                // there counts as unsupported, and a failed fetch (null profile) leaves the user
                // where they are.
                profileInteracting.getProfile(new SubRX<>((profile1, throwable) -> {
                    if (profile1 != null) {
                        Town town1 = profile1.getTown();
                        if (town1 == null || !town1.isActive()) {
                            getView().goToUnsupportedDummy(profile1);
                        }
                    }
                    return null;
                }));
            }
        }
    }

    //region Update dialog
    private static final String UPDATE_DIALOG_LAST_SHOWING_DATE_KEY = "UPDATE_DIALOG_LAST_SHOWING_DATE_KEY";

    private void checkVictoryDayOnboarding() {
        // OnboardingTimeouts decides whether the block runs at all; inside, the onboarding is
        // loaded by its fixed key and shown only when a model comes back.
        OnboardingTimeouts.showVictoryDay(() -> {
            onboardingRepository.getOnboarding(new SubRX<OnboardModel>((model, error) -> {
                if (error != null) error.printStackTrace();

                if (model != null) {
                    getView().showVictoryDayOnboarding(model);
                }
                return null;
            }), "victory_day_onboard", null);
            return null;
        });
    }

    private void checkNeedUpdate() {
        // At most one update check per day, gated by the date stored in onUpdateDialogShowed.
        if (!canShowUpdateDialog()) return;

        profileInteracting.checkUpdate(new SubRX<>((response, throwable) -> {
            if (throwable != null) {
                throwable.printStackTrace();
            } else {
                // Reached only when throwable is null, which assumes response is then non-null.
                // The update onboarding opens only when needUpdate is exactly true and an onboard
                // model is present.
                Boolean needUpdate = response.getNeedUpdate();
                OnboardModel onboard = response.getOnboard();
                if (needUpdate != null && needUpdate && onboard != null) {
                    getRouter().launchUpdateOnboarding(onboard);
                }
            }
            return null;
        }), "google", "2.3.1");
    }

    /**
     * Compares the day of month and the month of the stored timestamp with today. Stored 5 March,
     * today 7 March: 5 < 7, so true. Stored 7 March, today 7 March: false. Stored 31 January,
     * today 1 February: the days give false but the months differ, so true. The year is not
     * compared.
     */
    private boolean canShowUpdateDialog() {
        Calendar savedCalendar = Calendar.getInstance();
        // With nothing stored, the default 0 is read as that instant in milliseconds.
        savedCalendar.setTimeInMillis(App.getStorage().getLong(UPDATE_DIALOG_LAST_SHOWING_DATE_KEY, 0));

        Calendar currentDate = Calendar.getInstance();

        return savedCalendar.get(Calendar.DAY_OF_MONTH) < currentDate.get(Calendar.DAY_OF_MONTH) ||
                savedCalendar.get(Calendar.MONTH) != currentDate.get(Calendar.MONTH);
    }
    //endregion

    //region Handling DeepLinks
    @Override
    public void deeplinkProcessing(@NonNull Intent intent) {
        Profile profile = profileInteracting.getProfileWithoutRest();
        // Without a cached profile, only a referral link (with a user_id query) may go on; any
        // other link logs out and closes the activity.
        if (profile == null && !isReferralLink(intent)) {
            logOut();
            return;
        }

        Uri data = intent.getData();
        if (data != null) {
            String appUrl = data.toString();
            // A URL in the data is parsed at once; anything else is dispatched later through
            // App.post.
            if (Tools.isUrl(appUrl)) {
                processAppLink(appUrl, intent);
                return;
            }
        }

        App.post(() -> processActionDeepLink(intent));
    }

    /**
     * Turns a URL into RUN_KEY_ACTION and RUN_KEY_ID extras on refIntent, then dispatches it. Any
     * exception, such as a non-numeric id, still dispatches refIntent with whatever extras it has
     * by then.
     */
    public void processAppLink(@NonNull String appUrl, Intent refIntent) {
        try {
            Uri uri = Uri.parse(appUrl);
            // A leading slash gives an empty first element: the path /news/42 splits into "",
            // "news", "42".
            final String[] arr = (uri.getPath()).split("/");
            int entityId = -1;
            String entity = "",
                    action = "";

            StatHelper.logStat("Открыл диплинк.", new StatAttr().put("url", appUrl));

            // When the matcher asks for a backend request, the server resolves the link and none
            // of the local parsing below runs.
            MatchResult result = actionMatcher.validate(appUrl);
            if (result instanceof MatchResult.MakeBackendRequest) {
                MatchResult.MakeBackendRequest mbr = (MatchResult.MakeBackendRequest) result;
                handleBackendRequest(mbr.getUrl());
                return;
            }

            // Share links take the last two segments: /go/share/proposals/7 gives entity proposals
            // and id 7.
            if (uri.getPath().contains("go/share")) {
                entity = arr[arr.length - 2];
                entityId = Integer.parseInt(arr[arr.length - 1]);
            } else if (arr.length > 2) {
                // With three or more segments, a first segment of view opens a web view and
                // profile makes a URL request; both return before any dispatch.
                if (arr[1].equalsIgnoreCase("view")) {
                    getRouter().openWebView(appUrl);
                    return;
                }
                entity = arr[1];
                if (entity.equals("profile")) {
                    Utils.makeUrlRequest(appUrl);
                    return;
                }
                // For /news/42, entity news and id 42.
                entityId = Integer.parseInt(arr[2]);
            }

            // A single segment such as /polls names the entity; the id stays -1, so no RUN_KEY_ID
            // is added.
            if (arr.length == 2) entity = arr[1];

            // A user_id query wins over the path: it sets the id, stores the referral and, with no
            // cached profile, logs out.
            String referralId = uri.getQueryParameter("user_id");

            if (referralId != null) {
                try {
                    entityId = Integer.parseInt(referralId);
                    // A parsed referral id replaces the entity of the link
                    entity = "user_id";
                    TmpStorage.setReferralId(Integer.parseInt(referralId));
                    if (profileInteracting.getProfileWithoutRest() == null) {
                        logOut();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Empty entity means no path mapping; action stays empty.
            if (!entity.isEmpty())
                action = getActionWithEntity(entity, uri.getFragment());

            if (entityId >= 0)
                refIntent.putExtra("RUN_KEY_ID", entityId);

            // Only consulted when the path gave no action; create-message is the only value that
            // maps to one.
            if (action.isEmpty()) {
                String type = uri.getQueryParameter("action");

                if ("create-message".equals(type))
                    action = "ACTION_PROPOSALS_NEW";
            }

            refIntent.putExtra("RUN_KEY_ACTION", action);
            StatHelper.logStat("Диплинк с шаринга (М)", new StatAttr()
                    .put("entity", entity)
                    .put("entityId", entityId));

            if ("ACTION_SBERPAY".equals(action))
                StatHelper.logStat("ЖКХ. Успешная оплата через Sber Pay (М)", new StatAttr().put("addressId", entityId));
            // Dispatch is posted, not run inline, the same as for intents without URL data.
            App.post(() -> processActionDeepLink(refIntent));
        } catch (Exception e) {
            CommonExtensionsKt.logStackTrace(e);
            App.post(() -> processActionDeepLink(refIntent));
        }
    }

    /**
     * Asks the repository to resolve the URL into an action string, turns it into an intent with
     * DeepLinking and starts it; a null or empty answer does nothing.
     */
    private void handleBackendRequest(String url) {
        DeepLinking deepLinking = new DeepLinking(getRouter());
        deepLinkRepository.getDeepLink(new SubRX<>((action, throwable) -> {
            if (action != null && !action.isEmpty()) {
                deepLinking.setDeepLink(action);
                getRouter().startActivity(deepLinking.getIntent());
            }
            return null;
        }), url);
    }

    /**
     * Joins entity and fragment with # and matches case-insensitively. /profile#jkh gives the key
     * profile#jkh, which maps to the same action as sberpay. Unknown keys give an empty action.
     */
    private String getActionWithEntity(String entity, String maybeFragment) {
        String key;
        if (maybeFragment != null && !maybeFragment.isBlank()) {
            key = entity + "#" + maybeFragment;
        } else {
            key = entity;
        }

        switch (key.toLowerCase()) {
            case "proposals":
                return "ACTION_PROPOSALS";
            case "news":
                return "ACTION_NEWS";
            case "profile#jkh":
            case "sberpay":
                return "ACTION_SBERPAY";
            case "questions":
                return "ACTION_QUESTION";
            case "polls":
                return "ACTION_POLL";
            case "workmap":
                return "ACTION_WORK";
            case "petition":
                return "ACTION_PETITION";
            case "gradplans":
                return "ACTION_GRAD_PLAN";
            case "events":
                return "ACTION_EVENT";
            default:
                return "";
        }
    }

    /**
     * A referral link is any intent whose data URI has a user_id query; parse errors count as not
     * referral.
     */
    private boolean isReferralLink(Intent intent) {
        try {
            if (intent != null) {
                Uri uri = intent.getData();
                if (uri != null && uri.getQueryParameter("user_id") != null) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Clears auth state and then finishes the main activity.
     */
    private void logOut() {
        AuthActivity.logout();
        MainActivity activity = getRouter();
        activity.finish();
    }

    /**
     * Runs one intent's action once. The KEY_IS_PROCESSED check stops an intent forwarded by the
     * default branch from being handled again.
     */
    public void processActionDeepLink(@NonNull Intent intent) {
        String action = intent.getStringExtra("RUN_KEY_ACTION");
        if (intent.hasExtra(KEY_IS_PROCESSED)) return;

        // No action and a component pointing at MainActivity means a plain launch of this screen,
        // so nothing is opened; otherwise the empty action falls through to the default branch.
        if (action == null) {
            ComponentName cn = intent.getComponent();
            if (cn != null) {
                if (cn.getClassName().equals(MainActivity.class.getName()))
                    return;
            }
            action = "";
        }

        boolean isFromPush = intent.hasExtra("FROM_PUSH");
        if (isFromPush) {
            StatHelper.logStat(new StatEvent(64, "notification_open_custom", new StatAttr().put("push_at", action)));
            // Sets a session flag that checkTutorial reads, so a push-opened session skips the
            // tutorial if this runs first.
            RAMStorage.put("is_from_push", true);
        }

        MainActivity activity = getRouter();

        switch (action) {
            case "ACTION_DOCUMENTS":
                openDocument(intent);
                break;
            case "ACTION_EVENT":
                activity.openEvent(intent, isFromPush);
                break;
            case "ACTION_FEEDBACK":
                activity.showFeedback(intent, isFromPush);
                break;
            case "ACTION_PROPOSALS":
                activity.openProposal(intent, isFromPush);
                break;
            case "ACTION_WORK":
                activity.openWork(intent, isFromPush);
                break;
            case "ACTION_ORGANIZATION":
                activity.goToOrganizations();
                break;
            case "ACTION_REFERRALL":
                activity.openContestWebView(intent, isFromPush);
                break;
            case "ACTION_REFERRALL_WITH_SCROLL":
                activity.openContestWebViewWithScroll(intent, isFromPush);
                break;
            case "ACTION_SEND_COUNTERS":
                activity.openSendCounters(intent, isFromPush);
                break;
            case "ACTION_GRAD_PLAN":
                activity.openGradplan(intent, isFromPush);
                break;
            case "ACTION_PROPOSALS_NEW":
                // Query parameters carried in RUN_KEY_QUERY prefill the new proposal.
                String query = intent.getStringExtra("RUN_KEY_QUERY");
                activity.createNewProposal(DeepLinking.query2params(query));
                break;
            case "ACTION_FEED":
                activity.bottomNavigationView.setSelectedItemId(R.id.tab_feed);
                break;
            case "ACTION_QUESTION":
                activity.openQuestion(intent, isFromPush);
                break;
            case "ACTION_NEWS":
                activity.openNews(intent, isFromPush);
                break;
            case "ACTION_PROFILE":
                activity.showProfile(intent, isFromPush);
                break;
            case "ACTION_POLL":
                activity.openPoll(intent, isFromPush);
                break;
            case "ACTION_PETITION":
                activity.openPetition(intent, isFromPush);
                break;
            case "ACTION_MONEY_IN_UK":
            case "ACTION_SBERPAY":
                activity.openPaymentScreen(intent, isFromPush);
                break;
            case "ACTION_JKH_HISTORY":
                activity.openJkhHistoryScreen(intent);
                break;
            case "ACTION_ONBOARDS":
                openOnboard(intent);
                break;
            case "ACTION_VIEWED_EVENTS":
                activity.openViewedEvents(intent);
                break;
            case "ACTION_FAVOURITE_EVENTS":
                activity.openFavouriteEvents(intent);
                break;
            case "ACTION_DIRECT_LINE":
                openDirectLine(intent);
                break;
            case "ACTION_PROFILE_JKH":
                activity.openProfileJkh();
                break;
            case "ACTION_ADD_ADDRESS_JKH":
                activity.openAddJkhAddress();
                break;
            case "ACTION_WEB_VIEW":
            default:
                try {
                    // Forwards the intent as is, tagged as processed; a failed start is only
                    // logged.
                    activity.startActivity(intent.putExtra(KEY_IS_PROCESSED, true));
                } catch (Throwable e) {
                    e.printStackTrace();
                }
        }
    }

    @Override
    public void onUpdateDialogShowed() {
        StatHelper.logStat("Отображение онбординга для обновления приложения (М)", new StatAttr());
        // Stores now as the last time shown, so canShowUpdateDialog returns false for the rest of
        // the day.
        App.getStorage().put(UPDATE_DIALOG_LAST_SHOWING_DATE_KEY, App.now()).apply();
    }

    @Override
    public void onUpdateDialogUpdateClicked() {
        StatHelper.logStat("Перешел на обновление приложения с онбординга (М)", new StatAttr());
        Tools.openAppInStore(getRouter().getApplicationContext());
    }

    @Override
    public void onUpdateDialogClosed() {
        StatHelper.logStat("Скрыл онбординг для обновления приложения (М)", new StatAttr());
    }
    //endregion

    //region Geofence
    private final IOnboardingRepository onboardingRepository;

    /**
     * Hard-coded to true; nothing here depends on other state.
     */
    public boolean isGeofenceActive() {
        return true;
    }
    //endregion

    @Override
    public void checkTutorial() {
        // The tutorial is requested only when the remote-config flag is off and the session did
        // not come from a push; it is shown only when a model loads without error.
        if (!FbRemoteCfg.isNewMainRibbonWidget() && !RAMStorage.has("is_from_push")) {
            onboardingRepository.getOnboarding(new SubRX<OnboardModel>((result, throwable) -> {
                if (throwable == null) {
                    if (result != null)
                        getView().showTutorial();
                }
                return null;
            }),"onboard-tutorial", null);
        }
    }

    private void openOnboard(Intent intent) {
        // RUN_KEY_QUERY holds the onboarding key; a missing or empty key opens nothing.
        String id = intent.getStringExtra("RUN_KEY_QUERY");
        if (id == null || id.isEmpty()) return;

        onboardingRepository.getOnboarding(new SubRX<OnboardModel>((result, throwable) -> {
            if (throwable == null && result != null) {
                getView().openOnboard(result);
            }
            return null;
        }), id, null);
    }

    private void openDocument(Intent intent) {
        String id = intent.getStringExtra("RUN_KEY_QUERY");
        if (id == null || id.isEmpty()) return;

        // A title in the intent's query wins; otherwise the fallback table below is used.
        String title = DeepLinking.getQuery(intent).get("title");
        if (title == null) {
            title = getDocumentTitle(id);
        }

        WebTextFragment.show(getRouter(), id, title);
    }

    private void openDirectLine(Intent intent) {
        String query = intent.getStringExtra("RUN_KEY_QUERY");
        int id = query != null ? Integer.parseInt(query) : 1;
        DirectLineActivity.showById(getRouter(), id);
    }

    @Deprecated
    private String getDocumentTitle(String id) {
        // Only stories-rules has a fallback title; any other id gets an empty title.
        switch (id) {
            case "stories-rules":
                return "Правила модерации";
        }
        return "";
    }

    @Nullable
    private JkhDebtLabel jkhDebtLabel;

    @Override
    @Nullable
    public JkhDebtLabel getJkhDebtLabel() {
        return jkhDebtLabel;
    }
}
