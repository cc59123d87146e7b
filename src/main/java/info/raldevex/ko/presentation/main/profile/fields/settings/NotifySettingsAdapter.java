/*
 * Pager adapter for two fixed tabs, push at position 0 and email at 1, each a NotificationFragment
 * built from the matching list of the Notifications object. It caches each created page and
 * answers the change queries for all of them together: changed if any page is, the union of their
 * changed items, and a reset applied to every page.
 */
package info.raldevex.ko.presentation.main.profile.fields.settings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import info.raldevex.ko.R;
import info.raldevex.ko.app.App;
import info.raldevex.ko.data.model.database.Notifications;
import info.raldevex.ko.data.model.rest.NotificationItem;

import java.util.ArrayList;

public class NotifySettingsAdapter
        extends FragmentStatePagerAdapter
        implements INotificationChanger {
    /**
     * Pages in creation order, so the change queries only see tabs the pager has already
     * requested.
     */
    private ArrayList<NotificationFragment> fragments;
    /**
     * Indexed by position; its size matches the count of 2 from getCount.
     */
    private NotificationFragment[] pages = new NotificationFragment[2];
    private Notifications notifications;

    public NotifySettingsAdapter(FragmentManager fm, Notifications notifications) {
        super(fm);
        this.notifications = notifications;
        fragments = new ArrayList<>();
    }

    @Override
    public Fragment getItem(int position) {
        return getNotificationFragment(position);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position == 0 ? App.getContext().getString(R.string.notification_push) :
                App.getContext().getString(R.string.notification_email);
    }

    @Override
    public boolean isChanged() {
        for (NotificationFragment fragment : fragments) {
            if (fragment.isChanged()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public ArrayList<NotificationItem> getNotifications() {
        // Example: two push changes and one mail change give a three-item list, with the items of
        // whichever page was created first coming first.
        ArrayList<NotificationItem> notifications = new ArrayList<>();
        for (NotificationFragment fragment : fragments) {
            if (fragment.isChanged()) {
                notifications.addAll(fragment.getNotifications());
            }
        }
        return notifications;
    }

    private NotificationFragment getNotificationFragment(int position) {
        // Reuses the fragment for that position so its pending changes survive repeated getItem calls.
        // Created pages are kept by position in pages and also listed in fragments.
        if (pages[position] != null) {
            return pages[position];
        } else {
            // Position 0 takes the push list and any other position the mail list.
            NotificationFragment fragment = (position == 0) ?
                    NotificationFragment.newInstance(notifications.getPush(), position) :
                    NotificationFragment.newInstance(notifications.getMail(), position);
            pages[position] = fragment;
            fragments.add(fragment);
            return fragment;
        }
    }

    @Override
    public void resetChanges() {
        for (NotificationFragment fragment : fragments) {
            fragment.resetChanges();
        }
    }
}
