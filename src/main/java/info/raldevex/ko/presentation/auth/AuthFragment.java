/*
 * Hosts the sign-in and registration tabs in a pager built by AuthPagerAdapter and ties them to
 * the hosting activity. onViewCreated binds the foreign-language buttons, shows a logout snackbar
 * when the argument asks for it, logs a stat on each tab switch and opens the registration tab on
 * first launch. Activity results arrive here and are forwarded to whichever page fragments the
 * adapter holds. Social-registry mode and state resets go down to the adapter, which hands them to
 * the registration page.
 */
package info.raldevex.ko.presentation.auth;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;

import info.raldevex.ko.R;
import info.raldevex.ko.app.App;
import info.raldevex.ko.app.Log;
import info.raldevex.ko.app.RAMStorage;
import info.raldevex.ko.presentation.auth.authphone.AuthPagerAdapter;
import info.raldevex.ko.presentation.auth.registration.PopUpForForeign;
import info.raldevex.ko.presentation.common.ABaseTabFragment;
import info.raldevex.ko.presentation.common.IPresentable;
import info.raldevex.ko.presentation.common.moxymvp.activities.ABaseActivity;
import info.raldevex.ko.stats.StatAttr;
import info.raldevex.ko.stats.StatHelper;

/**
 * Экран авторизации и регистрации
 */
@Deprecated
public class AuthFragment extends ABaseTabFragment implements IControlModeSocialRegistry {

    /**
     * Argument key read in onViewCreated; create the fragment through newInstance, because
     * onViewCreated calls getArguments() without a null check.
     */
    private static final String SHOW_LOGOUT_MESSAGE = "show_logout_message";

    private AuthPagerAdapter authPagerAdapter;
    protected LinearLayout llBtnsContainer;
    protected ImageButton ibBritishBtn;
    protected ImageButton ibChineseBtn;

    public static AuthFragment newInstance(boolean isShowLogoutMessage) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(SHOW_LOGOUT_MESSAGE, isShowLogoutMessage);
        AuthFragment fragment = new AuthFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public AuthFragment() {
        super(R.layout.base_tab_fragment);
    }

    @Override
    protected PagerAdapter createPagerAdapter() {
        // Kept in a field because onActivityResult, setModeSocialRegistry and resetStateFields
        // reach the page fragments through it.
        authPagerAdapter = new AuthPagerAdapter(getChildFragmentManager());
        return authPagerAdapter;
    }

    private void initToolBar() {

        AuthActivity activity = (AuthActivity) getActivity();
        if (activity != null) activity.showBackArrowAtToolbar(false);
    }

    private void showLogoutMessage() {
        Log.d(getClass().getSimpleName(), "Logout!");
        if (getView() != null) Snackbar.make(getView(), R.string.auth_logout, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each page field is null until the adapter has created or found that page, so results go
        // only to pages that exist.
        if (authPagerAdapter.authPageFragment != null) {
            authPagerAdapter.authPageFragment.onActivityResult(requestCode, resultCode, data);
        }
        if (authPagerAdapter.registrationPageFragment != null) {
            authPagerAdapter.registrationPageFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected IPresentable getPresenter() {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initToolBar();
        // Looked up through getView(); these ids must exist in base_tab_fragment, otherwise the
        // setOnClickListener calls below throw.
        llBtnsContainer = getView().findViewById(R.id.llBtnsContainer);
        ibBritishBtn = getView().findViewById(R.id.ibBritishBtn);
        ibChineseBtn = getView().findViewById(R.id.ibChineseBtn);

        if (getArguments().getBoolean(SHOW_LOGOUT_MESSAGE)) {
            showLogoutMessage();
        }

        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override public void onTabSelected(TabLayout.Tab tab) {
                ((ABaseActivity) requireActivity()).hideKeyboard();
                // Position 0 is the sign-in page and 1 the registration page, as in
                // AuthPagerAdapter.getItem. The foreign-language buttons are hidden on sign-in and
                // shown on registration only when the RAMStorage flag is Boolean.TRUE.
                switch (tab.getPosition()) {
                    case 0:
                        llBtnsContainer.setVisibility(View.INVISIBLE);
                        StatHelper.logStat("Запуск экрана авторизации (М)");
                        break;
                    case 1:
                        if (RAMStorage.get("SHOW_BUTTONS_FOR_FOREIGNERS") == Boolean.TRUE) {
                            llBtnsContainer.setVisibility(View.VISIBLE);
                        }
                        StatHelper.logStat("Запуск экрана регистрации (М)");
                        break;
                }
            }

            @Override public void onTabUnselected(TabLayout.Tab tab) { }

            @Override public void onTabReselected(TabLayout.Tab tab) { }
        });

        // При первом запуске переходим на вкладку регистрации
        if (App.getStorage().getBoolean("FIRST_LAUNCH_KEY", true) && authPagerAdapter.getCount() > 0) {
            // One-time jump to the registration tab: it runs while FIRST_LAUNCH_KEY is missing or
            // true, then stores false so later launches open on sign-in.
            viewPager.setCurrentItem(1);
            App.getStorage().putBoolean("FIRST_LAUNCH_KEY", false).apply();
        }

        ibBritishBtn.setOnClickListener(v -> {
            StatHelper.logStat("Нажал мультиязычную кнопку на экране регистрации (М)",
                    new StatAttr().put("Язык", "английский"));
            showForeignPopup("ENGLISH ");
        });
        ibChineseBtn.setOnClickListener(v -> {
            StatHelper.logStat("Нажал мультиязычную кнопку на экране регистрации (М)",
                    new StatAttr().put("Язык", "китайский"));
            showForeignPopup("CHINA");
        });
    }

    @Override
    public void setModeSocialRegistry(boolean isActive) {
        // The views or the adapter may still be null if this runs before onViewCreated or
        // createPagerAdapter. Active mode hides the tabs and locks swiping, keeping the user on
        // the current page.
        if (tabLayout != null) tabLayout.setVisibility(isActive ? View.GONE : View.VISIBLE);
        if (viewPager != null) viewPager.setDisableSwipe(isActive);
        if (authPagerAdapter != null) {
            authPagerAdapter.setModeSocialRegistry(isActive);
        }
    }

    @Override
    public void resetStateFields() {
        // Has no null check, so it may only be called after createPagerAdapter has run.
        authPagerAdapter.resetStateFields();
    }

    private void showForeignPopup(String lng) {
        PopUpForForeign dialog = new PopUpForForeign(lng);
        // Back press and outside taps do not dismiss the dialog. Its finish callback calls
        // finishAffinity, which closes this activity and every activity below it in the task.
        dialog.setCancelable(false);
        dialog.setOnFinishClicked(() -> {
            getActivity().finishAffinity();
            return null;
        });
        dialog.show(getFragmentManager(), "FOREIGN_POPUP_SHOWED");
    }
}
