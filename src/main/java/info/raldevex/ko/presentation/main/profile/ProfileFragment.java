/*
 * Runs the user's profile screen: it binds the profile field views, forwards their clicks to the
 * injected presenter, and reacts to the presenter's setEnabled and onProfileLoaded callbacks. An
 * optional edit-field code passed through newInstance is read once in onViewCreated and kept in
 * keyEditField. After the next profile load, that code opens the matching field editor and is then
 * cleared. isUpdated is set by setEnabled and gates the onboarding flags in RAMStorage: a street
 * flag becomes a pending house edit, and a house flag shows a confirmation popup. Swipe-to-refresh
 * asks the presenter to reload, and that reload comes back through onProfileLoaded.
 */
package info.raldevex.ko.presentation.main.profile;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import info.raldevex.ko.R;
import info.raldevex.ko.app.App;
import info.raldevex.ko.app.BackendSelector;
import info.raldevex.ko.data.model.database.Profile;
import info.raldevex.ko.databinding.FragmentProfileNewBinding;
import info.raldevex.ko.presentation.common.ABaseFragment;
import info.raldevex.ko.presentation.common.moxymvp.activities.ABaseActivity;
import info.raldevex.ko.presentation.works.all_ok.WorkAllOkActivity;
import info.raldevex.ko.utils.ViewUtilsKt;

import javax.inject.Inject;

import soft.eac.appmvptemplate.common.RAMStorage;

public class ProfileFragment
        extends ABaseFragment<IProfilePresentable>
        implements IProfileView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Edit-field codes for newInstance. DEFAULT (0) means no editor is opened, and getInt also
     * returns it when the argument is absent.
     */
    public static final int KEY_EDIT_FIELD_DEFAULT = 0;
    public static final int KEY_EDIT_FIELD_TOWN = 1;
    public static final int KEY_EDIT_FIELD_STREET = 2;
    public static final int KEY_EDIT_FIELD_HOUSE = 3;
    public static final int KEY_EDIT_FIELD_PHONE = 4;

    private static final String KEY_ARG_EDIT_FIELD = "KEY_ARG_EDIT_FIELD";

    @Inject
    IProfilePresentable presenter;

    private FragmentProfileNewBinding binding;

    /**
     * Gates the notification-settings click. It is written only by setEnabled.
     */
    private boolean isEnabled = true;
    /**
     * True only from setEnabled(true) until the next onProfileLoaded, so the onboarding flags are
     * checked on the first load after enabling and on no later load.
     */
    private boolean isUpdated = false;
    /**
     * Editor to open after the next profile load, or null for none.
     */
    private Integer keyEditField = null;

    /**
     * The binding class goes to the base fragment. onViewCreated casts the base's getViewBinding()
     * result back to this type.
     */
    public ProfileFragment() {
        super(FragmentProfileNewBinding.class);
    }

    /**
     * For example, newInstance(KEY_EDIT_FIELD_PHONE) stores 4 under KEY_ARG_EDIT_FIELD, and
     * onViewCreated later moves it into keyEditField.
     */
    public static ProfileFragment newInstance(int editField) {
        ProfileFragment profileFragment = new ProfileFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_ARG_EDIT_FIELD, editField);
        profileFragment.setArguments(bundle);
        return profileFragment;
    }

    @Override
    protected IProfilePresentable getPresenter() {
        return presenter;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = (FragmentProfileNewBinding) getViewBinding();
        ((ABaseActivity) getActivity()).setToolbarTitle(R.string.toolbar_profile);
        ((ABaseActivity) getActivity()).showBackArrowAtToolbar(true);
        // Fixed app-version label text.
        binding.tvAppVersion.setText("Версия приложения 2.3.1/455");
        Bundle argumentsResult = getArguments();
        // Without arguments the method returns here, so the debug backend button and the
        // navigation-bar margin below are also skipped.
        if (argumentsResult == null) return;
        int editField = argumentsResult.getInt(KEY_ARG_EDIT_FIELD, KEY_EDIT_FIELD_DEFAULT);
        if (editField != KEY_EDIT_FIELD_DEFAULT) {
            // Removing the key makes the request one-shot: if the view is recreated with the same
            // arguments Bundle, the editor is not opened a second time.
            argumentsResult.remove(KEY_ARG_EDIT_FIELD);
            keyEditField = editField;
        }
        // Debug builds only: the button title shows the current backend host. Picking a backend
        // calls finishAffinity on the activity, if one is still attached. The lambda returns null
        // to satisfy the callback's return type.
        if (App.isDebug()) {
            binding.btnSelectBackend.setTitle("Сменить бэк{NL}" +
                    BackendSelector.getBackendHost());
            binding.btnSelectBackend.setOnClickListener(btn ->
                    BackendSelector.showSelector(btn.getContext(), backend -> {
                        FragmentActivity activity = getActivity();
                        if (activity != null) {
                            activity.finishAffinity();
                        }
                        return null;
                    }));
            binding.btnSelectBackend.visible(binding.btnSelectBackend);
        }
        ViewUtilsKt.marginFromNavigationBar(view, 0);
    }

    @Override
    protected void inject() {
        // Fills the @Inject presenter field from the app's profile component, which writes it
        // through ProfileFragment_MembersInjector.
        App.getComponents().getProfileComponent().inject(this);
    }

    @Override
    protected void initListeners() {
        binding.tvNotifySettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks are ignored while setEnabled(false) is in effect.
                if (isEnabled) {
                    presenter.launchNotifySettings();
                }
            }
        });
        binding.cbCheckBox.setOnClickListener(v -> presenter.onCheckBoxClicked());
        binding.tvRule.setOnClickListener(v -> presenter.onRuleClick());
        binding.tvAbout.setOnClickListener(v -> presenter.onAboutClick());
        binding.tvAgreement.setOnClickListener(v -> presenter.onAgreementClick());
        binding.tvPolicy.setOnClickListener(v -> presenter.onPolicyClick());
        binding.tvConsentTreatment.setOnClickListener(v -> presenter.onConsentTreatmentClick());
        binding.btnExit.setOnClickListener(v -> presenter.onExitButtonPressed());
        // Opens the link held in a string resource through an ACTION_VIEW intent.
        binding.llCopyright.setOnClickListener(v -> {
            Uri address = Uri.parse(getString(R.string.atwinta_ru));
            Intent openLinkIntent = new Intent(Intent.ACTION_VIEW, address);
            startActivity(openLinkIntent);
        });
        // A swipe calls onRefresh, which asks the presenter to reload. The spinner is stopped in
        // onProfileLoaded.
        binding.profileSwipeToRefresh.setOnRefreshListener(this);
    }

    @Override
    public void showLoader(boolean isShow) {

    }

    @Override
    public void setEnabled(boolean enabled) {
        // If the photo field view is absent, the method returns before touching any field or
        // either flag.
        if (binding.profilePhoto == null) return;
        binding.profilePhoto.setEnabled(enabled);
        binding.profileFirstName.setEnabled(enabled);
        binding.profileLastName.setEnabled(enabled);
        binding.profilePatronymic.setEnabled(enabled);
        binding.profilePhone.setEnabled(enabled);
        binding.profileEmail.setEnabled(enabled);
        binding.profileTown.setEnabled(enabled);
        binding.profileStreet.setEnabled(enabled);
        binding.profileHouse.setEnabled(enabled);
        isEnabled = enabled;
        // Enabling also arms the one-time onboarding checks in the next onProfileLoaded.
        isUpdated = enabled;
    }

    @Override
    public void onProfileLoaded(Profile profile) {
        // A null profile or an absent field view leaves everything unchanged, including the
        // refresh spinner and keyEditField.
        if ((profile != null)) {
            if (binding.profilePhoto != null) {
                binding.profilePhoto.initFields(profile);
                binding.profileFirstName.initFields(profile);
                binding.profileLastName.initFields(profile);
                binding.profilePatronymic.initFields(profile);
                binding.profilePhone.initFields(profile);
                binding.profileEmail.initFields(profile);
                binding.profileTown.initFields(profile);
                binding.profileStreet.initFields(profile);
                binding.profileHouse.initFields(profile);
                binding.profileSwipeToRefresh.setRefreshing(false);
                // If any one of town, street or house is missing, the enter-address block replaces
                // the private-sector block.
                if (profile.getTown() == null
                        || profile.getStreet() == null
                        || profile.getHouse() == null) {
                    binding.llPrivateSector.setVisibility(View.GONE);
                    binding.llEnterAddress.setVisibility(View.VISIBLE);
                } else {
                    binding.llPrivateSector.setVisibility(View.VISIBLE);
                    binding.llEnterAddress.setVisibility(View.GONE);
                }
                // StreetViewPresenter sets this flag after a street change. The next enabled load
                // turns it into a pending house edit and removes the flag, so it fires once.
                if (isUpdated && RAMStorage.has("IS_STREET_ONBOARDING_SUCCESS")) {
                    keyEditField = KEY_EDIT_FIELD_HOUSE;
                    RAMStorage.remove("IS_STREET_ONBOARDING_SUCCESS");
                }
                // The house flag is not removed here but in the popup's hide listener, so the
                // popup can show again on later enabled loads until it is hidden.
                if (isUpdated && RAMStorage.has("IS_HOUSE_ONBOARDING_SUCCESS")) {
                    showPopUp();
                }
                // Reset so that later reloads, such as a swipe refresh, skip the onboarding checks
                // until setEnabled runs again.
                isUpdated = false;
                binding.cbCheckBox.setChecked(profile.getPrivateSector());
                // The fields' click handlers are called with a null view to open their editors.
                // DEFAULT and unknown codes match no case.
                if (keyEditField != null) {
                    switch (keyEditField) {
                        case KEY_EDIT_FIELD_TOWN:
                            binding.profileTown.onClick(null);
                            break;
                        case KEY_EDIT_FIELD_STREET:
                            binding.profileStreet.onClick(null);
                            break;
                        case KEY_EDIT_FIELD_HOUSE:
                            binding.profileHouse.onClick(null);
                            break;
                        case KEY_EDIT_FIELD_PHONE:
                            // Opens the phone editor once the layout has been laid out
                            binding.profilePhone.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    binding.profilePhone.onClick(null);
                                    // The listener removes itself after its first callback, so the
                                    // editor opens once rather than on every layout pass.
                                    binding.profilePhone.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                }
                            });
                            break;
                    }
                    // Cleared after dispatch so that reloads do not reopen the editor.
                    keyEditField = null;
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        presenter.refreshProfile();
    }

    /**
     * The popup is shown only when a fragment manager exists. Hiding it removes the house flag and
     * opens WorkAllOkActivity, but only if the fragment still has a context.
     */
    private void showPopUp() {
        PopUpAddressConfirmedFragment addressConfirmedFragment = new PopUpAddressConfirmedFragment();
        addressConfirmedFragment.setMessage(
                "Теперь вы всегда в курсе плановых и аварийных работ в своём доме! " +
                        "Посмотрите, есть ли сейчас у вас отключения."
        );
        if (getFragmentManager() != null)
            addressConfirmedFragment.show(getFragmentManager(), "poUp");
        addressConfirmedFragment.setOnHideListener(dialogFragment -> {
            RAMStorage.remove("IS_HOUSE_ONBOARDING_SUCCESS");
            if (this.getContext() != null) WorkAllOkActivity.show(getContext());
        });
    }
}
