/*
 * Hosts the app's main screen: a bottom navigation bar swaps the feed, events, proposals and menu
 * fragments, while a presenter injected in onCreate drives loading, deep links, modal forms,
 * onboarding and the first-run tutorial through the view and router methods implemented here.
 * Intents from launch and from onNewIntent go to the presenter for deep-link processing, and the
 * package-private open… methods turn an intent into a target screen, logging a push-opened stat
 * with entity, id and optional label when asked to track. The isShowFakeView state, written only
 * by setShowFakeView, records which full-screen overlay is up; it toggles the bottom bar and
 * toolbar back arrow and steers back presses and tab navigation. onCreate must inject and attach
 * the presenter before the view, router or listener code here calls it.
 */
package info.raldevex.ko.presentation.main;

import static info.raldevex.ko.presentation.common.CommonExtensionsKt.dpToPx;
import static info.raldevex.ko.presentation.common.CommonExtensionsKt.logStackTrace;
import static info.raldevex.ko.stats.StatHelper.logStat;
import static info.raldevex.ko.utils.ViewUtilsKt.marginFromNavigationBar;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.takusemba.spotlight.Spotlight;

import info.raldevex.ko.R;
import info.raldevex.ko.app.App;
import info.raldevex.ko.app.DeepLinking;
import info.raldevex.ko.app.FbRemoteCfg;
import info.raldevex.ko.data.model.database.Attachment;
import info.raldevex.ko.data.model.database.Profile;
import info.raldevex.ko.data.model.database.Proposal;
import info.raldevex.ko.data.model.rest.jkh.JkhAddress;
import info.raldevex.ko.data.model.rest.jkh.JkhDebtLabel;
import info.raldevex.ko.data.model.rest.jkh.JkhWidgetCounter;
import info.raldevex.ko.data.model.rest.jkh.UnwatchedProposalsCount;
import info.raldevex.ko.data.model.rest.modals.ModalForm;
import info.raldevex.ko.data.model.rest.work.Work;
import info.raldevex.ko.databinding.ActivityMainBinding;
import info.raldevex.ko.domain.common.OnboardModel;
import info.raldevex.ko.domain.common.OnboardingShareInfo;
import info.raldevex.ko.domain.injections.components.ComponentProvider;
import info.raldevex.ko.domain.injections.components.ProposalListComponent;
import info.raldevex.ko.domain.push.NotificationCreator;
import info.raldevex.ko.presentation.auth.registration.agreement.WebTextFragment;
import info.raldevex.ko.presentation.auth.sms.SmsFragment;
import info.raldevex.ko.presentation.bugreport.BugReportActivity;
import info.raldevex.ko.presentation.common.AWebViewArgs;
import info.raldevex.ko.presentation.common.EvaluationDialogFragment;
import info.raldevex.ko.presentation.common.EvaluationStartView;
import info.raldevex.ko.presentation.common.ITabLayoutHost;
import info.raldevex.ko.presentation.common.WebFragment;
import info.raldevex.ko.presentation.common.WebViewOnboarding;
import info.raldevex.ko.presentation.design.feed.FeedFragment;
import info.raldevex.ko.presentation.design.menu.MenuFragment;
import info.raldevex.ko.presentation.direct_line.DirectLineActivity;
import info.raldevex.ko.presentation.events.EventsActivity;
import info.raldevex.ko.presentation.events.list.main.EventsFragment;
import info.raldevex.ko.presentation.feedback.FeedbackActivity;
import info.raldevex.ko.presentation.images.CropImageFragment;
import info.raldevex.ko.presentation.images.IImageRouter;
import info.raldevex.ko.presentation.images.ShowImagesActivity;
import info.raldevex.ko.presentation.images.ShowImagesSelector;
import info.raldevex.ko.presentation.jkh.AActivityWithLabel;
import info.raldevex.ko.presentation.jkh.profile.ProfileJkhActivity;
import info.raldevex.ko.presentation.jkh.root.RootJkhScreenActivity;
import info.raldevex.ko.presentation.main.feed.all.EnableDeeplinkChecker;
import info.raldevex.ko.presentation.main.feed.all.FeedAllFragment;
import info.raldevex.ko.presentation.main.feed.all.OnboardingWelcomeFragment;
import info.raldevex.ko.presentation.main.feed.news.NewsDetailActivity;
import info.raldevex.ko.presentation.main.feed.news_polls.RootNewsPollsScreenActivity;
import info.raldevex.ko.presentation.main.feed.news_polls.RootNewsPollsScreenFragment;
import info.raldevex.ko.presentation.main.feed.polls.PollDetailActivity;
import info.raldevex.ko.presentation.main.feed.widgets.contest.profile.ContestProfileActivity;
import info.raldevex.ko.presentation.main.feed.widgets.petitions.detail.PetitionDetailActivity;
import info.raldevex.ko.presentation.main.feed.widgets.sliders.proposals.ProposalsLastItemView;
import info.raldevex.ko.presentation.main.modals.ModalDialogFragment;
import info.raldevex.ko.presentation.main.profile.UploadAvatarDialog;
import info.raldevex.ko.presentation.main.profile.root.ProfileActivity;
import info.raldevex.ko.presentation.main.proposals.detail.ProposalDetailActivity;
import info.raldevex.ko.presentation.main.proposals.edit.DraftActivity;
import info.raldevex.ko.presentation.main.proposals.page.ProposalsPageFragment;
import info.raldevex.ko.presentation.main.spotlight.SpotlightHelper;
import info.raldevex.ko.presentation.main.spotlight.SpotlightOverlay;
import info.raldevex.ko.presentation.organizations.OrganizationActivity;
import info.raldevex.ko.presentation.organizations.OrganizationsListFragment;
import info.raldevex.ko.presentation.update.OnboardingUpdateFragment;
import info.raldevex.ko.presentation.urban_objects.UrbanObjectsActivity;
import info.raldevex.ko.presentation.works.detail.WorkDetailActivity;
import info.raldevex.ko.services.location.GeoZoneService;
import info.raldevex.ko.stats.StatAttr;
import info.raldevex.ko.utils.Tools;
import info.raldevex.ko.utils.Utils;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import soft.eac.appmvptemplate.common.RAMStorage;
import soft.eac.appmvptemplate.common.rx.SubRX;

/**
 * Главное окно
 */
public class MainActivity extends AActivityWithLabel implements
        IMainRouter, IImageRouter, IMainView, ITabLayoutHost, IAlertDialogBuilder
        , DeepLinking.Processor, ProposalsLastItemView.OnNavigationTabClickListener {

    /**
     * Values for isShowFakeView. NOT_SHOW_FRAGMENT means no overlay, so the bottom bar is visible.
     * Each other value names a full-screen screen pushed over the tabs, and onBackPressed,
     * goToProposals and goToOrganizations(int) branch on them. PROFILE is handled like
     * NOT_SHOW_FRAGMENT by setShowFakeView, but onBackPressed leaves it in place.
     */
    public static final int NOT_SHOW_FRAGMENT = 0;
    public static final int SHOW_FRAGMENT_EDITOR = 1;
    public static final int SHOW_FRAGMENT_CROPPER = 2;
    public static final int SHOW_FRAGMENT_IMAGES = 3;
    public static final int SHOW_FRAGMENT_NOTIFY_SETTINGS = 4;
    public static final int SHOW_FRAGMENT_PROFILE = 5;
    public static final int SHOW_FRAGMENT_SMS = 6;

    /**
     * Looked up in onCreate. The listener set there maps each tab id to a fragment swap, and
     * setSelectedItemId drives it from code.
     */
    BottomNavigationView bottomNavigationView;
    RelativeLayout rlUnsupportedTownDummy;
    Button btnSelectTown;
    Button btnExit;
    MaterialButton mbCreateProposal;
    /**
     * Extra margin for the create-proposal button on top of the navigation-bar inset, passed to
     * marginFromNavigationBar in initEdgeToEdge.
     */
    private static final int WRITE_PROPOSAL_BUTTON_MARGIN = 20;

    /**
     * Filled by the main component's inject call in onCreate, together with the presenter below.
     * Both stay null until that call.
     */
    @NonNull
    @Inject
    public BehaviorSubject<UnwatchedProposalsCount> unwatchedProposalsCountBehaviorSubject;
    @Inject
    MainPresenter presenter;

    /**
     * Pending image waiting to be cropped. onResume checks it and cropAfterOnResume clears it
     * before opening the cropper, so each value is used once. It is volatile, so a write from
     * another thread is seen by the main thread.
     */
    private volatile Uri imageUri = null;
    /**
     * Set by the first back press on the feed tab with an empty back stack. While it is set, a
     * second press falls through to the normal exit. App.post clears it later, so a slow second
     * press only shows the toast again.
     */
    private boolean hasCloseRequest = false;
    /**
     * Current overlay state, one of the SHOW_FRAGMENT_* constants or NOT_SHOW_FRAGMENT. Change it
     * through setShowFakeView so the bottom bar and toolbar stay in step with it.
     */
    private int isShowFakeView = NOT_SHOW_FRAGMENT;

    /**
     * Created the first time they are needed and then reused. Later openings show the same
     * instance with its state intact.
     */
    private ProposalsPageFragment proposalsPageFragment;
    private RootNewsPollsScreenFragment rootNewsPollsScreenFragment;
    private OrganizationsListFragment organizationsFragment;

    @NonNull
    private final EventsFragment eventsFragment = EventsFragment.create();
    /**
     * Chooses the first tab in onCreate. Only a value set through setEventsTabOpenFirst before
     * that selection runs, for example by the presenter during onStart, affects the initial tab.
     */
    private boolean openEventsFirst = false;
    /**
     * Counts tutorial steps reached, starting at 1 for the start page. Every forward click adds
     * one, spotlightPrevious() subtracts one and finishing sets it back to 1. At 1 there is nothing
     * to step back to, so a back press falls through to normal handling.
     */
    private int spotLightTargetsRemain = 1;
    /**
     * Created with the activity and reused for every visit to their tab. goToFeed chooses between
     * the two feed fragments each time it runs.
     */
    private final FeedAllFragment feedAllFragment = new FeedAllFragment();
    private final FeedFragment feedFragment = new FeedFragment();
    private final MenuFragment menuFragment = new MenuFragment();

    private UploadAvatarDialog uploadAvatarDialog;
    /**
     * Set by setSelectedItemId just before a programmatic selection. The bottom bar listener skips
     * the navigation stat while it is set and then clears it, so only user taps are logged.
     */
    private boolean isBottomNavigationTriggerBySystem;

    /**
     * Null until showTutorial runs. After the tutorial finishes it stays non-null, and back-press
     * stepping is stopped by resetting spotLightTargetsRemain to 1 instead.
     */
    private Spotlight spotlight;


    /**
     * Didplay main window
     */
    public static void show() {
        // Get application context
        Context context = App.getContext();

        // start activity
        context.startActivity(new Intent(context, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
    }

    /**
     * Constructor
     */
    public MainActivity() {
        // Send constructor
        super(ActivityMainBinding.class);
    }

    /**
     * Launch intents are handled in onCreate. getIntent() still returns that launch intent here,
     * so the identity check stops the same object from being processed twice while any new intent
     * goes to the presenter.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        // Send
        super.onNewIntent(intent);

        // If intent is exist
        if (intent != null && getIntent() != intent)

            // Processing
            presenter.deeplinkProcessing(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order below matters. Views are looked up, the presenter is injected and attached,
        // and only then do listeners and the launch intent use it.
        ComponentProvider componentProvider = App.getComponents();

        // Get GUI
        rlUnsupportedTownDummy = findViewById(R.id.rlUnsupportedTownDummy);
        btnSelectTown = findViewById(R.id.btnSelectTown);
        btnExit = findViewById(R.id.btnExit);
        bottomNavigationView = findViewById(R.id.bottom_navigation);

        // Dependency injection
        componentProvider.getMainComponent().inject(this);

        // If presentation is exist
        if (presenter != null) {
            // setView and setRouter must come before onStart, because the presenter may call back
            // into the view or router as soon as it starts loading.
            presenter.setView(this);
            presenter.setRouter(this);
            presenter.onStart();
            presenter.updateDictionary();
            presenter.loadModalForms();

            // Start geo services
            GeoZoneService.loadGeoZones(zones -> {
                // Geofencing runs only when zones exist and location permission is granted. With
                // no zones, or without permission, the service is stopped so a previous run does
                // not linger. Each Kotlin-style callback returns null to satisfy its function
                // type.
                if (!zones.isEmpty())
                    GeoZoneService.checkPermissions(hasPermissions -> {
                        logStat("Geofence", new StatAttr().put("разрешение", hasPermissions));
                        if (hasPermissions) {
                            GeoZoneService.start();
                            GeoZoneService.sync();
                        } else
                            GeoZoneService.stop();
                        return null;
                    });
                else
                    GeoZoneService.stop();
                return null;
            });
        }

        mbCreateProposal = findViewById(R.id.mbCreateProposal);
        // Logs the opening of the create-proposal form and opens a blank draft; a null map means
        // no prefilled query values.
        mbCreateProposal.setOnClickListener(v -> {
            logStat("Открытие формы создания сообщения из табов (М)");
            goToNewProposal(null);
        });
        // Click to "Select Town"
        btnSelectTown.setOnClickListener(view -> {
            // Hide layout
            rlUnsupportedTownDummy.setVisibility(View.GONE);

            // Set visibility of menu
            bottomNavigationView.setVisibility(View.VISIBLE);
        });
        // Click to "Logout"
        btnExit.setOnClickListener((l) -> presenter.logout());
        // Handles a deep link or push carried by the launch intent. Later intents arrive through
        // onNewIntent.
        Intent intent = getIntent();
        if (intent != null) presenter.deeplinkProcessing(intent);

        // Each branch checks its own item and swaps the fragment. The listener then returns false,
        // so the bar does not apply a second selection of its own. An id not in the switch leaves
        // action empty and still logs when a user tapped it.
        bottomNavigationView.setOnItemSelectedListener(item -> {
            String action = "";
            switch (item.getItemId()) {
                case R.id.tab_events -> {
                    item.setChecked(true);
                    goToEvents();
                    action = "переход_в_раздел_афиша_из_таббар";
                }
                case R.id.tab_feed -> {
                    item.setChecked(true);
                    goToFeed();
                    action = "переход_в_раздел_главная_из_таббар";
                }
                case R.id.tab_menu -> {
                    item.setChecked(true);
                    openMenu();
                    action = "переход_в_раздел_меню_из_таббар";
                }
                case R.id.tab_propolsals -> {
                    item.setChecked(true);
                    goToProposals("other");
                    action = "переход_в_раздел_сообщений_из_таббар";
                }
            }

            // After a programmatic setSelectedItemId the flag is true, so no stat is logged, and
            // it is then cleared so the next user tap is logged again.
            if (!isBottomNavigationTriggerBySystem)
                logStat("переход_в_раздел", new StatAttr().put("action", action));

            isBottomNavigationTriggerBySystem = false;
            return false;
        });

        presenter.getUnwatchedResponsesCount();

        bottomNavigationView.setVisibility(View.VISIBLE);
        mbCreateProposal.setVisibility(View.VISIBLE);

        // The initial tab goes through setSelectedItemId, which runs the listener above and opens
        // that tab's fragment without logging a user navigation.
        setSelectedItemId(openEventsFirst
                ? R.id.tab_events
                : R.id.tab_feed);

        // The tutorial highlights the create button, bottom tabs and toolbar burger, so its check
        // waits for the first layout pass. The listener removes itself on that first call, so the
        // check runs only once per activity creation.
        bottomNavigationView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            @SuppressWarnings("deprecation")
            public void onGlobalLayout() {
                bottomNavigationView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                presenter.checkTutorial();
            }
        });

        // Notification permission is requested only on Android 13 (TIRAMISU) and later. The result
        // callback ignores the status.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, status -> null);
    }

    /**
     * Runs the parent's edge-to-edge setup, then raises the create button by the navigation-bar
     * inset plus WRITE_PROPOSAL_BUTTON_MARGIN.
     */
    @Override
    protected void initEdgeToEdge() {
        super.initEdgeToEdge();

        // The field may still be null here if this runs before onCreate assigns it, so the button
        // is looked up directly when missing.
        if (mbCreateProposal == null)
            mbCreateProposal = findViewById(R.id.mbCreateProposal);

        marginFromNavigationBar(mbCreateProposal, WRITE_PROPOSAL_BUTTON_MARGIN);
    }

    /**
     * Wires the forward and back controls inside each overlay's tpvCard. Forward fades the card,
     * bumps the step counter and advances Spotlight. Back fades it and steps back through
     * spotlightPrevious. The counter must move together with spotlight.next and previous, or back
     * presses would stop at the wrong step.
     */
    private void setOverlayClickListeners(Spotlight spotlight, List<SpotlightOverlay> list) {
        for (SpotlightOverlay page : list) {
            page.getView().findViewById(R.id.tpvCard).findViewById(R.id.flGoForward)
                    .setOnClickListener(view -> {
                        setOverlayGoneAnimation(page.getView());
                        spotLightTargetsRemain++;
                        spotlight.next();
                        logStat("Туториал: Вперед (М)",
                                new StatAttr().put("страница", page.getName()));
                    });
            page.getView().findViewById(R.id.tpvCard).findViewById(R.id.tvGoBack)
                    .setOnClickListener(view -> {
                        setOverlayGoneAnimation(page.getView());
                        spotlightPrevious();
                        logStat("Туториал: Назад (М)",
                                new StatAttr().put("страница", page.getName()));
                    });
        }
    }

    /**
     * Only fades the view to alpha 0 over 500 ms. Visibility is not changed, and the fade is not
     * undone here.
     */
    private void setOverlayGoneAnimation(View view) {
        view.animate()
                .alpha(0f)
                .setDuration(500);
    }

    /**
     * inflate with a non-null root attaches the layout to it and returns that root. The result is
     * therefore a fresh FrameLayout wrapping the overlay, and findViewById on it reaches the inner
     * views.
     */
    private View getOverlayView(int id) {
        return getLayoutInflater().inflate(id, new FrameLayout(this));
    }

    /**
     * Read only by onCreate's initial tab selection, so a later call does not switch tabs by
     * itself.
     */
    @Override
    public void setEventsTabOpenFirst(boolean isOpen) {
        openEventsFirst = isOpen;
    }

    @Override
    public void showTutorial() {
        // The helper is given the screen plus status-bar height, which it receives for placing
        // spots and overlay cards.
        SpotlightHelper spotlightHelper = new SpotlightHelper(
                Tools.getScreenAndStatusBarHeight(getWindowManager(),
                        this));
        SpotlightOverlay startPage = new SpotlightOverlay(getOverlayView(R.layout.tutorial_screen_start), "Начало");
        SpotlightOverlay messagePage = new SpotlightOverlay(getOverlayView(R.layout.first_overlay), "Сообщить о проблеме");
        SpotlightOverlay newsPage = new SpotlightOverlay(getOverlayView(R.layout.second_overlay), "Главная страница");
        SpotlightOverlay eventPage = new SpotlightOverlay(getOverlayView(R.layout.third_overlay), "Афиша");
        SpotlightOverlay messagesPage = new SpotlightOverlay(getOverlayView(R.layout.fourth_overlay), "Сообщения");
        SpotlightOverlay feedPage = new SpotlightOverlay(getOverlayView(R.layout.five_overlay), "Новости, опросы");
        SpotlightOverlay menuPage = new SpotlightOverlay(getOverlayView(R.layout.sixth_overlay), "Меню");
        SpotlightOverlay jkhPage = new SpotlightOverlay(getOverlayView(R.layout.seventh_overlay), "ЖКХ");
        SpotlightOverlay finishOverlay = new SpotlightOverlay(getOverlayView(R.layout.tutorial_screen_finish), "Завершение");

        // Targets run in the order added: the start page without a spot, five spots (create
        // button, feed tab, events tab, proposals tab, toolbar burger), then the JKH page and the
        // finish page without spots. spotLightTargetsRemain counts steps in this same sequence.
        spotlightHelper.addTargetWithoutSpot(startPage);
        spotlightHelper.addSpotTarget(mbCreateProposal, messagePage,
                140, SpotlightHelper.AnchorViewGravity.BOTTOM);
        spotlightHelper.addSpotTarget(bottomNavigationView.findViewById(R.id.tab_feed), newsPage,
                120, SpotlightHelper.AnchorViewGravity.BOTTOM);
        spotlightHelper.addSpotTarget(bottomNavigationView.findViewById(R.id.tab_events), eventPage,
                120, SpotlightHelper.AnchorViewGravity.BOTTOM);
        spotlightHelper.addSpotTarget(bottomNavigationView.findViewById(R.id.tab_propolsals), messagesPage,
                120, SpotlightHelper.AnchorViewGravity.BOTTOM);
        spotlightHelper.addSpotTarget(findViewById(R.id.toolbar).findViewById(R.id.miBurger), menuPage,
                120, SpotlightHelper.AnchorViewGravity.TOP);
        spotlightHelper.addTargetWithoutSpot(jkhPage);
        spotlightHelper.addTargetWithoutSpot(finishOverlay);

        spotlight = spotlightHelper.buildSpotlight(this,
                getResources().getColor(R.color.spotlight_background));
        // These overlays get shared forward and back handlers. The start page has only a begin
        // control, and the finish page gets its own back handler and a finish handler, so both are
        // wired separately below.
        List<SpotlightOverlay> spotlightOverlays = Arrays.asList(messagePage, newsPage, eventPage, messagesPage, feedPage, menuPage, jkhPage);
        startPage.getView().findViewById(R.id.ivBegin).setOnClickListener(view -> {
            setOverlayGoneAnimation(startPage.getView());
            spotLightTargetsRemain++;
            spotlight.next();
            logStat("Туториал: Начало (М)");
        });
        setOverlayClickListeners(spotlight, spotlightOverlays);
        // Finishing unblocks the screen, closes Spotlight and resets the counter to 1, so later
        // back presses no longer step through the tutorial.
        finishOverlay.getView().findViewById(R.id.ivFinish).setOnClickListener(view -> {
            blockScreen(false);
            spotlight.finish();
            spotLightTargetsRemain = 1;
            logStat("Туториал: Завершение (М)");
        });
        finishOverlay.getView().findViewById(R.id.tvGoBack).setOnClickListener(view -> {
            setOverlayGoneAnimation(finishOverlay.getView());
            spotlightPrevious();
            logStat("Туториал: Назад (М)", new StatAttr().put("страница", "Завершение"));
        });
        logStat("Туториал: Запуск (М)");
        spotlight.start();
    }

    /**
     * Shows or hides the full-screen blocker. If the layout has no flScreenBlocker, the call does
     * nothing.
     */
    @Override
    public void blockScreen(boolean status) {
        FrameLayout screenBlocker = findViewById(R.id.flScreenBlocker);
        if (screenBlocker != null) screenBlocker.setVisibility(status ? View.VISIBLE : View.GONE);
    }


    /**
     * Event when view is resumed
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The toolbar elevation is turned off on every resume.
        setToolbarElevation(false);

        // If crop
        if (imageUri != null) {
            // After crop
            cropAfterOnResume();
            return;
        } else if (DraftActivity.isNeedEvaluation()) {
            EvaluationStartView evaluationStartView = new EvaluationStartView(this);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) Utils.dp2px(35, this));
            params.topMargin = (int) Utils.dp2px(12, this);
            new EvaluationDialogFragment()
                    .setTitle("Сообщение зарегистрировано")
                    .setMessage("Спасибо, что делаете наш город лучше. Помогите и нам сделать это приложение круче, оставьте отзыв")
                    .cancelable(false)
                    .addGrayButton("ПОЗЖЕ", (dialog, which) -> {
                        dialog.dismiss();
                        if (FeedbackActivity.hasSavedFeedback())
                            FeedbackActivity.clearFeedback();
                    })
                    .addGreenButton("ОЦЕНИТЬ", (dialog, which) -> {
                        // The star value is read before dismissing. A rating of 4 or 5 tries to
                        // open the store page and, if that works, drops saved feedback. Any lower
                        // rating, or a failed store launch, sends the rating as feedback; for
                        // example a 3 calls sendFeedback(this, 3).
                        int evaluation = evaluationStartView.getEvaluation();
                        dialog.dismiss();
                        if (evaluation >= 4 && Utils.openPlayMarket(this, "info.raldevex.ko"))
                            FeedbackActivity.clearFeedback();
                        else
                            FeedbackActivity.sendFeedback(this, evaluation);
                    })
                    .addViewToList(evaluationStartView, params)
                    .show(getSupportFragmentManager(), "PROPOSAL_REGISTERED_SUCCESS");
            DraftActivity.needEvaluation(false);
        }

        // The callback updates both the toolbar label and the menu tab badge from the same result,
        // which may be null.
        presenter.updateJkhLabel((label) -> {

            setJkhDebtLabel(label);

            setJkhDebtBadge(label);
            return null;
        });
    }

    /**
     * Gets or creates the menu-tab badge. It is visible only when a label exists and its sum is
     * above 0; a null label or a zero sum hides it. Text, colour and offsets are reapplied on
     * every call.
     */
    private void setJkhDebtBadge(JkhDebtLabel label) {
        BadgeDrawable badgeDrawable = bottomNavigationView.getOrCreateBadge(R.id.tab_menu);

        badgeDrawable.setVisible(label != null && label.getSum() > 0);
        badgeDrawable.setText("₽");
        badgeDrawable.setBackgroundColor(ContextCompat.getColor(this, R.color.red_error_100));
        badgeDrawable.setHorizontalOffset(dpToPx(2));
        badgeDrawable.setVerticalOffset(dpToPx(4));
    }

    @Override
    public void showLoader(boolean isShow) {
        if (isShow) {
            showProcessWaiting();
        } else {
            hideProcessWaiting();
        }
    }

    @Override
    public void hideKeyboard() {
        super.hideKeyboard();
    }

    /**
     * Shows the proposals page with the requested tab, reusing one fragment instance, unless an
     * overlay is up.
     */
    @Override
    public void goToProposals(String tab) {
        // While the editor or cropper is shown, this pops that screen instead of opening the tab,
        // and the tab is not applied.
        if (isShowFakeView == SHOW_FRAGMENT_EDITOR || isShowFakeView == SHOW_FRAGMENT_CROPPER) {
            setShowFakeView(NOT_SHOW_FRAGMENT);
            getSupportFragmentManager().popBackStack();
        } else {
            if (proposalsPageFragment == null) {
                proposalsPageFragment = new ProposalsPageFragment();
            }
            // The page fragment is created once and reused. The tab is set before it is shown
            // again.
            proposalsPageFragment.showPage(tab);
            replace(proposalsPageFragment, false, "propolsals");
            setShowFakeView(NOT_SHOW_FRAGMENT);
        }
    }

    /**
     * Opens organizations as a separate activity, unlike goToOrganizations(int), which swaps a
     * fragment in this one.
     */
    @Override
    public void goToOrganizations() {
        OrganizationActivity.show(this);
    }

    /**
     * Reuses the single events fragment and clears any overlay state, which shows the bottom bar
     * again.
     */
    @Override
    public void goToEvents() {
        replace(eventsFragment, false, "events");
        setShowFakeView(NOT_SHOW_FRAGMENT);
    }

    /**
     * Creates the news and polls fragment on first use and reuses it afterwards.
     */
    private void goToPollsNews() {
        if (rootNewsPollsScreenFragment == null)
            rootNewsPollsScreenFragment = new RootNewsPollsScreenFragment();

        replace(rootNewsPollsScreenFragment, false, "news_and_polls");
        setShowFakeView(NOT_SHOW_FRAGMENT);
    }

    /**
     * Each branch acts by overlay state instead of navigating. Editor and cropper are popped and
     * the state cleared. Notify settings pops one entry. SMS pops two entries, because SMS is
     * added to the back stack on top of another screen. With no overlay the organizations fragment
     * is created once and shown.
     */
    @Override
    public void goToOrganizations(int categoryId) {
        switch (isShowFakeView) {
            case SHOW_FRAGMENT_EDITOR:
            case SHOW_FRAGMENT_CROPPER: {
                setShowFakeView(NOT_SHOW_FRAGMENT);
                getSupportFragmentManager().popBackStack();
                break;
            }
            case SHOW_FRAGMENT_NOTIFY_SETTINGS: {
                getSupportFragmentManager().popBackStack();
                break;
            }
            case SHOW_FRAGMENT_SMS: {
                getSupportFragmentManager().popBackStack();
                getSupportFragmentManager().popBackStack();
                break;
            }
            default: {
                if (organizationsFragment == null) {
                    organizationsFragment = new OrganizationsListFragment();
                }
                replace(organizationsFragment, false, "organizations");
            }
        }
    }

    /**
     * A remote config flag picks the feed fragment on every call, so a changed flag takes effect
     * the next time the tab opens. The deep-link check runs after each switch to the feed.
     */
    @Override
    public void goToFeed() {
        var fragment = FbRemoteCfg.isNewMainRibbonWidget() ? feedFragment : feedAllFragment;
        replace(fragment, false, "feed");
        setShowFakeView(NOT_SHOW_FRAGMENT);
        EnableDeeplinkChecker.checkAndFixLinks(this);
    }

    /**
     * Swaps in the menu fragment. Overlay state is left as it is.
     */
    @Override
    public void openMenu() {
        replace(menuFragment, false, "menu");
    }

    /**
     * Stores the state and schedules the bottom bar change with post, so it applies on a later
     * main-thread pass. Calls run in order, so the last call wins. Editor, cropper, images and
     * notify settings hide the bar and show the back arrow. SMS only hides the bar. Every other
     * value, including PROFILE, shows the bar and hides the arrow; errors there are logged, not
     * thrown.
     */
    private void setShowFakeView(int isShowFakeView) {
        this.isShowFakeView = isShowFakeView;

        switch (isShowFakeView) {
            case SHOW_FRAGMENT_EDITOR,
                    SHOW_FRAGMENT_CROPPER,
                    SHOW_FRAGMENT_IMAGES,
                    SHOW_FRAGMENT_NOTIFY_SETTINGS -> {
                bottomNavigationView.post(() -> {
                    bottomNavigationView.setVisibility(View.GONE);

                    showBackArrowAtToolbar(true);
                });
            }
            case SHOW_FRAGMENT_SMS -> {
                bottomNavigationView.post(() -> bottomNavigationView.setVisibility(View.GONE));
            }
            default -> {
                bottomNavigationView.post(() -> {
                    try {
                        bottomNavigationView.setVisibility(View.VISIBLE);

                        showBackArrowAtToolbar(false);
                    } catch (Exception e) {
                        logStackTrace(e);
                    }
                });
            }
        }
    }

    /**
     * A null map opens a blank draft, otherwise the map's values go to DraftActivity.
     */
    @Override
    public void goToNewProposal(Map<String, String> queryStringMap) {
        DraftActivity.show(this, queryStringMap);
    }

    @Override
    public void goToEditDraftProposal(long draftProposalId) {
        DraftActivity.show(this, draftProposalId);
    }

    @Override
    public void goToWebText(String textKey, String title) {
        WebTextFragment.show(this, textKey, title);
    }

    /**
     * The town picker button appears only when the profile has no town. The dummy covers the
     * screen and the bottom bar is hidden until Select Town is pressed.
     */
    @Override
    public void goToUnsupportedDummy(Profile profile) {
        btnSelectTown.setVisibility((profile.getTown() == null) ? View.VISIBLE : View.GONE);
        rlUnsupportedTownDummy.setVisibility(View.VISIBLE);
        bottomNavigationView.setVisibility(View.GONE);
    }

    /**
     * Restarts this activity in a cleared task, so the current screen and its back stack are
     * discarded.
     */
    @Override
    public void goToAuth() {
        // Restart main activity
        startActivity(new Intent(this, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
    }

    /**
     * When coming from the editor, its state is cleared first. Both posted bar updates then run in
     * order, and the SMS state's hide applies last. SMS is added to the back stack.
     */
    @Override
    public void showSmsFragment(String phone, long smsExpired, String route) {
        if (isShowFakeView == SHOW_FRAGMENT_EDITOR) {
            setShowFakeView(NOT_SHOW_FRAGMENT);
        }

        replace(SmsFragment.create(phone, smsExpired, route), true, "SMS");
        setShowFakeView(SHOW_FRAGMENT_SMS);
    }

    @Override
    public void goToDetailProposal(Proposal proposal) {
        ProposalDetailActivity.open(this, proposal.getId(), proposal.isPrivate());
    }


    /**
     * Event when view is destroyed
     */
    @Override
    protected void onDestroy() {
        // Send
        super.onDestroy();

        // Reset view presentation
        presenter.onDestroy();
    }

    /**
     * The overlay state is handled first: the editor only hides the keyboard and clears state, the
     * cropper hands off to its fragment and stops, and notify settings and profile keep their
     * state. After that a running tutorial steps back, then the tab and exit rules apply.
     */
    @Override
    public void onBackPressed() {
        switch (isShowFakeView) {
            case SHOW_FRAGMENT_EDITOR: {
                hideKeyboard();
                setShowFakeView(NOT_SHOW_FRAGMENT);
                break;
            }
            case SHOW_FRAGMENT_CROPPER: {
                CropImageFragment f = (CropImageFragment) getSupportFragmentManager().
                        findFragmentByTag(CropImageFragment.class.getCanonicalName());
                if (f != null) f.onBackPressed();
                return;
            }
            case SHOW_FRAGMENT_NOTIFY_SETTINGS, SHOW_FRAGMENT_PROFILE: {
                break;
            }
            default:
                setShowFakeView(NOT_SHOW_FRAGMENT);
        }

        // Once the tutorial is finished the counter is 1, so spotlightPrevious returns false and
        // normal handling continues.
        if (spotlight != null && spotlightPrevious()) return;
        // With an empty back stack, back from any tab returns to the feed first. On the feed, the
        // first press only warns and the second press exits.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            if (bottomNavigationView.getSelectedItemId() != R.id.tab_feed) {
                setSelectedItemId(R.id.tab_feed);
                return;
            }

            if (!hasCloseRequest) {
                hasCloseRequest = true;
                App.post(2000, () -> hasCloseRequest = false);

                toast(R.string.repeat_for_exit);
                return;
            }
        }

        super.onBackPressed();
    }

    /**
     * Steps back one target only when the counter is above 1, keeping counter and Spotlight in
     * step. For example, after two forward clicks the counter is 3, and two calls step back to the
     * start page; a third call returns false.
     */
    private boolean spotlightPrevious() {
        if (spotLightTargetsRemain > 1) {
            spotLightTargetsRemain--;
            spotlight.previous();
            return true;
        }
        return false;
    }

    @Override
    public void showError(int resMessage) {
        this.showErrorSnackBar(resMessage);
    }

    /**
     * The uri is copied and cleared before use, so a later resume does not open the cropper again.
     */
    private void cropAfterOnResume() {
        Uri tmp = imageUri;
        imageUri = null;

        hideProcessWaiting();

        CropImageFragment fragment = CropImageFragment.create(tmp);
        // The cropper calls this on back. It asks for confirmation; on discard it deletes the
        // cropped file, clears the overlay state, and reruns onBackPressed, which now takes the
        // normal path instead of the cropper branch.
        fragment.setOnBackPressed(() -> {
            View digNotify = getLayoutInflater().inflate(R.layout.ad_message, null);
            TextView tvMessage = digNotify.findViewById(R.id.tvMessage);
            tvMessage.setText("Отказаться от изменений?");

            AlertDialog alertDialog = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AlertDialogCustom))
                    .setView(digNotify)
                    .setCancelable(false)
                    .setNegativeButton("Продолжить", (dialog, which) -> dialog.dismiss())
                    .setPositiveButton("Отказаться", (dialog, which) -> {
                        info.raldevex.ko.utils.Utils.delete(fragment.getFile());
                        dialog.dismiss();
                        setShowFakeView(NOT_SHOW_FRAGMENT);
                        onBackPressed();
                    }).create();

            alertDialog.show();
            return false;
        });

        // Added to the back stack under the tag onBackPressed uses to look it up.
        replace(fragment, true, CropImageFragment.class.getCanonicalName());
        setShowFakeView(SHOW_FRAGMENT_CROPPER);
    }

    @Override
    public void deleteImage(Uri uri) {
    }

    /**
     * The dialog keeps this activity as its router. Only the last dialog is kept, and
     * closeUploadAvatarDialog closes it once and drops the reference.
     */
    @Override
    public void goToUploadAvatarDialog(SubRX<Attachment> onDone, Uri photo) {
        uploadAvatarDialog = new UploadAvatarDialog(onDone, photo, this)
                .setRouter(this);
        uploadAvatarDialog.run();
    }

    @Override
    public void closeUploadAvatarDialog() {
        if (uploadAvatarDialog != null) {
            uploadAvatarDialog.close();
            uploadAvatarDialog = null;
        }
    }

    @Override
    public void showImages(ShowImagesSelector showImagesSelector) {
        ShowImagesActivity.show(this, showImagesSelector);
    }


    @Override
    public void showError(String msg) {
        this.showErrorSnackBar(msg);
    }

    public ProposalListComponent getProposalListComponent() {
        return App.getComponents().getProposalListComponent();
    }

    /**
     * Returns -1 when the proposals page has never been opened, otherwise that page's selected tab
     * index.
     */
    @Override
    public int getSelectedTabIndex() {
        return proposalsPageFragment != null ? proposalsPageFragment.getSelectedTabIndex() : -1;
    }

    /**
     * Builds the dialog but does not show it; the caller does. A button's title string wins over
     * its resource id. Buttons that are neither positive nor negative are skipped, and a later
     * button of the same type replaces the earlier one.
     */
    @Override
    public AlertDialog buildAlertDialog(String message, boolean cancelable, ArrayList<AlertDialogButton> buttonList) {
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AlertDialogCustom));

        View digNotify = LayoutInflater.from(this).inflate(R.layout.ad_message, null);
        TextView tvMessage = digNotify.findViewById(R.id.tvMessage);
        tvMessage.setText(message);

        builder.setCancelable(cancelable)
                .setView(digNotify);

        if (buttonList != null) {
            for (var button : buttonList) {
                String title = button.getTitle() == null ? getString(button.getTitleId()) : button.getTitle();
                if (button.getType() == AlertDialogButton.Type.POSITIVE) {
                    builder.setPositiveButton(title, button.getListener());
                } else if (button.getType() == AlertDialogButton.Type.NEGATIVE) {
                    builder.setNegativeButton(title, button.getListener());
                }
            }
        }

        AlertDialog dialog = builder.create();

        return dialog;
    }

    /**
     * Marks the selection as programmatic so the listener does not log it as a user navigation.
     */
    private void setSelectedItemId(int id) {
        isBottomNavigationTriggerBySystem = true;
        bottomNavigationView.setSelectedItemId(id);
    }

    /**
     * Routes links found in web views, which receive this activity as their processor, to the same
     * presenter handling as intents.
     */
    @Override
    public void deeplinkProcessing(Intent intent) {
        presenter.deeplinkProcessing(intent);
    }

    /**
     * An id of 0 or a missing id opens the proposals tab instead of a proposal. Otherwise, when a
     * comment id is present, the detail screen opens scrolled to it.
     */
    void openProposal(Intent i, boolean track) {
        int pId = i.getIntExtra("RUN_KEY_ID", 0);
        if (pId == 0)
            setSelectedItemId(R.id.tab_propolsals);
        else {
            if (track) {
                StatAttr l = new StatAttr()
                        .put("entity", "proposal")
                        .put("ID", pId);

                String label = i.getStringExtra("RUN_KEY_LABEL");
                if (label != null)
                    l.put("label", label);

                logStat("Открыл push-уведомление", l);
            }

            long commentId = getCommentId(i);
            if (commentId != 0)
                ProposalDetailActivity.openAndScrollToAnswer(this, pId, commentId);
            else
                ProposalDetailActivity.open(this, pId);
        }
    }

    /**
     * Null or empty addresses are ignored. Links inside the page come back through this activity's
     * deeplinkProcessing.
     */
    void openWebView(String uri) {
        if (uri != null && !uri.isEmpty())
            WebFragment.show(this, uri, null, new AWebViewArgs() {
                @Override
                public DeepLinking.Processor getDeeplinkProcessor() {
                    return MainActivity.this;
                }
            }, null);
    }


    /**
     * Switches to the proposals tab first, so that tab is shown when the new draft activity
     * closes.
     */
    void createNewProposal(Map<String, String> args) {
        setSelectedItemId(R.id.tab_propolsals);
        goToNewProposal(args);
    }

    void showProfile(Intent i, boolean track) {
        if (track) {
            StatAttr l = new StatAttr().put("entity", "profile");
            String label = i.getStringExtra("RUN_KEY_LABEL");
            if (label != null)
                l.put("label", label);

            logStat("Открыл push-уведомление", l);
        }

        ProfileActivity.Companion.show(this, 0);
    }

    void showFeedback(Intent i, boolean track) {
        if (track) {
            StatAttr l = new StatAttr().put("entity", "feedback");
            String label = i.getStringExtra("RUN_KEY_LABEL");
            if (label != null)
                l.put("label", label);

            logStat("Открыл push-уведомление", l);
        }

        BugReportActivity.show(this);
    }

    /**
     * Without an id, the news list opens instead. Tracking runs in either case, logging ID 0 when
     * none was given.
     */
    void openNews(Intent i, boolean track) {
        int nId = i.getIntExtra("RUN_KEY_ID", 0);
        if (nId != 0) {
            long commentId = getCommentId(i);
            if (commentId != 0) {
                NewsDetailActivity.openAndScrollToAnswer(this, nId, commentId);
            } else {
                NewsDetailActivity.open(this, nId);
            }
        } else {
            RootNewsPollsScreenActivity.show(this, false);
        }

        if (track) {
            StatAttr l = new StatAttr()
                    .put("entity", "news")
                    .put("ID", nId);

            String label = i.getStringExtra("RUN_KEY_LABEL");
            if (label != null)
                l.put("label", label);

            logStat("Открыл push-уведомление", l);
        }
    }

    /**
     * As with news, a missing id opens the combined screen with its flag set to true. Tracking
     * always runs when requested.
     */
    void openPoll(Intent i, boolean track) {
        int pId = i.getIntExtra("RUN_KEY_ID", 0);

        if (pId != 0) {
            long commentId = getCommentId(i);
            if (commentId != 0)
                PollDetailActivity.openAndScrollToAnswer(this, pId, commentId);
            else
                PollDetailActivity.open(this, pId);
        } else {
            RootNewsPollsScreenActivity.show(this, true);
        }

        if (track) {
            StatAttr l = new StatAttr()
                    .put("entity", "poll")
                    .put("ID", pId);

            String label = i.getStringExtra("RUN_KEY_LABEL");
            if (label != null)
                l.put("label", label);

            logStat("Открыл push-уведомление", l);
        }
    }

    /**
     * Without an id, a forced RAMStorage value is left under ROUTING_TO_DIRECTLINE and the feed
     * opens instead of a direct-line screen.
     */
    void openQuestion(Intent i, boolean track) {
        int qId = i.getIntExtra("RUN_KEY_ID", 0);
        if (qId != 0) {
            DirectLineActivity.show(this, qId);
        } else {
            RAMStorage.putForce("ROUTING_TO_DIRECTLINE", true);
            goToFeed();
        }

        if (track) {
            StatAttr l = new StatAttr()
                    .put("entity", "question")
                    .put("ID", qId);

            String label = i.getStringExtra("RUN_KEY_LABEL");
            if (label != null)
                l.put("label", label);

            logStat("Открыл push-уведомление", l);
        }
    }

    /**
     * With no id nothing opens, but tracking still logs with ID 0.
     */
    void openWork(Intent i, boolean track) {
        int wid = i.getIntExtra("RUN_KEY_ID", 0);
        if (wid != 0) {
            long commentId = getCommentId(i);
            if (commentId != 0) {
                WorkDetailActivity.openAndScrollToAnswer(this, Work.initWork(wid), commentId);
            } else {
                WorkDetailActivity.show(this, Work.initWork(wid), track, false, 0);
            }
        }

        if (track) {
            StatAttr l = new StatAttr()
                    .put("entity", "workmap")
                    .put("ID", wid);

            String label = i.getStringExtra("RUN_KEY_LABEL");
            if (label != null)
                l.put("label", label);

            logStat("Открыл push-уведомление", l);
        }
    }

    /**
     * Same rules as openWork: no id opens nothing, and tracking still logs with ID 0.
     */
    void openGradplan(Intent i, boolean track) {
        int gid = i.getIntExtra("RUN_KEY_ID", 0);
        if (gid != 0) {
            long commentId = getCommentId(i);
            if (commentId != 0) {
                UrbanObjectsActivity.openAndScrollToAnswer(this, gid, commentId);
            } else {
                UrbanObjectsActivity.show(this, gid);
            }
        }

        if (track) {
            StatAttr l = new StatAttr()
                    .put("entity", "gradplans")
                    .put("ID", gid);

            String label = i.getStringExtra("RUN_KEY_LABEL");
            if (label != null)
                l.put("label", label);

            logStat("Открыл push-уведомление", l);
        }
    }

    /**
     * A non-empty query in RUN_KEY_QUERY opens the events activity with those parameters and
     * returns early, with no tab switch and no tracking.
     */
    void openEvent(Intent i, boolean track) {
        int eId = i.getIntExtra("RUN_KEY_ID", 0);
        if (i.getStringExtra("RUN_KEY_QUERY") != null) {
            Map<String, String> map = DeepLinking.query2params(i.getStringExtra("RUN_KEY_QUERY"));
            if (!map.isEmpty()) {
                EventsActivity.showWithParams(this, eId, map);
                return;
            }
        }

        setSelectedItemId(R.id.tab_events);

        if (eId != 0) {
            EventsActivity.show(this, eId, getCommentId(i));
        } else {
            // Without an id the date query is read as day-month-year, and the filter covers that
            // day up to the next: a date d gives the range from d to d plus one day. A missing or
            // malformed value throws, the error is logged, and no filter is applied.
            try {
                String d = DeepLinking.getQuery(i).get("date");
                SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
                Date dateFrom = format.parse(d);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(format.parse(d));
                calendar.add(Calendar.DATE, 1);
                Date dateTo = calendar.getTime();

                eventsFragment.applyDateFilters(dateFrom, dateTo);
            } catch (Throwable th) {
                logStackTrace(th);
            }
        }

        if (track) {
            StatAttr l = new StatAttr()
                    .put("entity", "events")
                    .put("ID", eId);

            String label = i.getStringExtra("RUN_KEY_LABEL");
            if (label != null)
                l.put("label", label);

            logStat("Открыл push-уведомление", l);
        }
    }

    /**
     * Unlike most openers, this one and openFavouriteEvents take no track flag and always log the
     * push stat.
     */
    void openViewedEvents(Intent i) {
        EventsActivity.showViewed(this);
        StatAttr l = new StatAttr()
                .put("entity", "viewed_events");

        String label = i.getStringExtra("RUN_KEY_LABEL");
        if (label != null)
            l.put("label", label);

        logStat("Открыл push-уведомление", l);
    }

    void openFavouriteEvents(Intent i) {
        EventsActivity.showFavourites(this);

        StatAttr l = new StatAttr()
                .put("entity", "favourite_events");
        String label = i.getStringExtra("RUN_KEY_LABEL");
        if (label != null)
            l.put("label", label);

        logStat("Открыл push-уведомление", l);
    }

    /**
     * No id opens nothing, and tracking still logs with ID 0 under the question entity.
     */
    void openPetition(Intent i, boolean track) {
        int qId = i.getIntExtra("RUN_KEY_ID", 0);
        if (qId != 0) {
            PetitionDetailActivity.show(this, qId);
        }

        if (track) {
            StatAttr l = new StatAttr()
                    .put("entity", "question")
                    .put("ID", qId);

            String label = i.getStringExtra("RUN_KEY_LABEL");
            if (label != null)
                l.put("label", label);

            logStat("Открыл push-уведомление", l);
        }
    }

    /**
     * Opens the contest profile, and tracking logs the referral entity.
     */
    void openContestWebView(Intent i, boolean track) {
        ContestProfileActivity.showAndGetWebViewInfo(this);
        if (track) {
            StatAttr l = new StatAttr()
                    .put("entity", "referral");

            String label = i.getStringExtra("RUN_KEY_LABEL");
            if (label != null)
                l.put("label", label);

            logStat("Открыл push-уведомление", l);
        }
    }

    void openContestWebViewWithScroll(Intent i, boolean track) {
        ContestProfileActivity.openFromPushAndScroll(this);
        if (track) {
            StatAttr l = new StatAttr()
                    .put("entity", "referral_scroll");

            String label = i.getStringExtra("RUN_KEY_LABEL");
            if (label != null)
                l.put("label", label);

            logStat("Открыл push-уведомление", l);
        }
    }

    /**
     * A missing address id returns before anything opens or is logged.
     */
    void openSendCounters(Intent i, boolean track) {
        int addressId = i.getIntExtra("RUN_KEY_ID", 0);
        if (addressId == 0) return;

        RootJkhScreenActivity.showCounters(this, JkhWidgetCounter.create(addressId));
        if (track) {
            StatAttr l = new StatAttr()
                    .put("entity", "referral_scroll");

            String label = i.getStringExtra("RUN_KEY_LABEL");
            if (label != null)
                l.put("label", label);

            logStat("Открыл push-уведомление", l);
        }
    }

    /**
     * Without an address id the JKH root screen opens and nothing is logged. Tracking applies only
     * to the payment-screen path.
     */
    void openPaymentScreen(Intent i, boolean track) {
        int addressId = i.getIntExtra("RUN_KEY_ID", 0);
        if (addressId == 0) {
            RootJkhScreenActivity.show(this);
        } else {
            RootJkhScreenActivity.showPaymentScreen(this, JkhAddress.create(addressId));
            if (track) {
                StatAttr l = new StatAttr()
                        .put("entity", "money_in_uk");

                String label = i.getStringExtra("RUN_KEY_LABEL");
                if (label != null)
                    l.put("label", label);

                logStat("Открыл push-уведомление", l);
            }
        }
    }

    void openJkhHistoryScreen(Intent i) {
        RootJkhScreenActivity.showHistoryScreen(this);
    }

    void openProfileJkh() {
        ProfileJkhActivity.show(this);
    }

    void openAddJkhAddress() {
        ProfileJkhActivity.show(this, true);
    }

    /**
     * Empty or missing view content skips the dialog. Stat names come from the id: an id of 7
     * gives onboard_7_click, onboard_7_close and onboard_7_share, and the base name is both the
     * dialog tag and the shown stat.
     */
    void openOnboard(OnboardModel model) {
        String view = model.getView();
        if (view == null || view.isEmpty()) return;

        String baseTrack = "onboard_" + model.getId();

        OnboardingWelcomeFragment fragment = OnboardingWelcomeFragment.create(
                baseTrack + "_click",
                baseTrack + "_close",
                baseTrack + "_share",
                view,
                model.isFullscreen()
        );
        // Links tapped inside the onboarding dialog go straight to the presenter.
        fragment.setDeeplinkProcessor(presenter);

        fragment.show(getSupportFragmentManager(), baseTrack);

        logStat(baseTrack);
    }

    /**
     * Forms are shown one at a time. The list is copied so removals do not touch the caller's
     * list. For forms A and B, A is shown; when it hides, A is removed and B is shown; when B
     * hides, the list is empty and the chain stops.
     */
    public void onLoadModals(@Nullable List<ModalForm> list) {
        if (list == null || list.isEmpty()) return;

        showModalForm(new ArrayList<>(list), list.get(0));
    }

    /**
     * Required forms cannot be dismissed by cancelling. Each tag includes the form id, so
     * different forms get different tags.
     */
    private void showModalForm(List<ModalForm> list, ModalForm currentForm) {
        ModalDialogFragment.create(currentForm)
                .cancelable(!currentForm.isRequired())
                .setOnHideListener(me -> {
                    list.remove(currentForm);
                    onLoadModals(list);
                })
                .show(getSupportFragmentManager(), "ModalDialog-" + currentForm.getId());
    }

    /**
     * Only a null view skips the dialog. Both buttons report back to the presenter, and it is told
     * the dialog was shown right after show is called.
     */
    public void launchUpdateOnboarding(OnboardModel model) {
        String view = model.getView();
        if (view == null) return;

        OnboardingShareInfo share = model.getShare();
        OnboardingUpdateFragment.show(
                getSupportFragmentManager(),
                () -> {
                    presenter.onUpdateDialogUpdateClicked();
                    return null;
                },
                () -> {
                    presenter.onUpdateDialogClosed();
                    return null;
                },
                share == null ? null : share.getButtonTitle(),
                view
        );

        presenter.onUpdateDialogShowed();
    }

    /**
     * The deep-link comment id wins over the push one, and 0 means none. A deep-link id of 12
     * returns 12 even when the push id is 30. Callers treat 0 as scroll to nothing.
     */
    private long getCommentId(Intent i) {
        Long deepLinkingCommentId = DeepLinking.getCommentId(i);
        Long pushCommentId = NotificationCreator.getCommentId(i);

        if (deepLinkingCommentId != null) {
            return deepLinkingCommentId;
        } else if (pushCommentId != null) {
            return pushCommentId;
        } else {
            return 0;
        }
    }

    /**
     * Switches through setSelectedItemId, so the listener opens the proposals page and this
     * programmatic switch is not logged as a user tap.
     */
    @Override
    public void goOnProposalTab() {
        setSelectedItemId(R.id.tab_propolsals);
    }

    /**
     * Hands the onboarding model to a web-view dialog on this activity's fragment manager.
     */
    public void showVictoryDayOnboarding(@NonNull OnboardModel model) {
        WebViewOnboarding.show(getSupportFragmentManager(), model);
    }
}
