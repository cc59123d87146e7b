/*
 * Pager adapter for the two auth tabs, sign-in at position 0 and registration at 1. It remembers
 * the page fragments it creates so AuthFragment can reach them. Social-registry mode and state
 * resets are forwarded to the registration page, which is looked up in the fragment manager when
 * the adapter did not create it itself.
 */
package info.raldevex.ko.presentation.auth.authphone;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import info.raldevex.ko.R;
import info.raldevex.ko.app.App;
import info.raldevex.ko.presentation.auth.IControlModeSocialRegistry;
import info.raldevex.ko.presentation.auth.registration.RegistrationPageFragment;

@Deprecated
public class AuthPagerAdapter extends FragmentPagerAdapter implements IControlModeSocialRegistry {

    private final FragmentManager fragmentManager;
    public AuthPageFragment authPageFragment;
    public RegistrationPageFragment registrationPageFragment;

    public AuthPagerAdapter(FragmentManager frm) {
        super(frm);
        fragmentManager = frm;
    }

    @Override
    public int getCount() {
        return 2;
    }


    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new AuthPageFragment();
                // FragmentPagerAdapter calls getItem only when the page is not already in the
                // fragment manager, so after recreation these fields can stay null.
                authPageFragment = (AuthPageFragment) fragment;
                break;
            case 1:
                fragment = new RegistrationPageFragment();
                registrationPageFragment = (RegistrationPageFragment) fragment;
                break;
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return App.getContext().getString(R.string.auth_tab);
            case 1:
                return App.getContext().getString(R.string.registration_tab);
            default:
                return null;
        }

    }

    @Override
    public void setModeSocialRegistry(boolean isActive) {
        // Recovers a registration page restored by the fragment manager, since getItem may not
        // have run for it.
        updateRegistrationPageFragmentFromFragmentManager();
        if (registrationPageFragment != null) {
            registrationPageFragment.setModeSocialRegistry(isActive);
        }
    }

    @Override
    public void resetStateFields() {
        if (registrationPageFragment != null) {
            registrationPageFragment.resetStateFields();
        }
    }

    private void updateRegistrationPageFragmentFromFragmentManager() {
        if (registrationPageFragment != null) return;

        for (Fragment f : fragmentManager.getFragments()) {
            // Exact class match, so subclasses of RegistrationPageFragment are not picked.
            if (f.getClass() == RegistrationPageFragment.class) {
                registrationPageFragment = (RegistrationPageFragment) f;
                break;
            }
        }
    }
}
