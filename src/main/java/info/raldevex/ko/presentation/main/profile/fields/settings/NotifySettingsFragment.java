/*
 * Tabbed screen for notification settings that waits for its presenter to deliver notifications,
 * then builds the pager through its base class and hands change tracking to NotifySettingsAdapter.
 * The Save menu item either sends the changes or, when nothing changed, just returns to the
 * profile. A back press with pending changes shows a save-or-leave dialog instead.
 */
package info.raldevex.ko.presentation.main.profile.fields.settings;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.viewpager.widget.PagerAdapter;

import info.raldevex.ko.R;
import info.raldevex.ko.app.App;
import info.raldevex.ko.data.model.database.Notifications;
import info.raldevex.ko.data.model.rest.NotificationItem;
import info.raldevex.ko.presentation.common.ABaseTabFragment;
import info.raldevex.ko.presentation.images.IOnBackPressed;

import java.util.ArrayList;

import javax.inject.Inject;

public class NotifySettingsFragment extends ABaseTabFragment<INotifySettingsPresenter>
  implements INotifySettingsFragment, IOnBackPressed {
    @Inject
    INotifySettingsPresenter presenter;

    private Notifications notifications;
    /**
     * Stays false until doInitTabs runs, so any earlier initTabs call does nothing.
     */
    private boolean isDoInitTabs;
    /**
     * Null until createPagerAdapter runs; resetChanges and getNotifications dereference it without
     * a check.
     */
    private NotifySettingsAdapter adapter;
    private AlertDialog dialog;

    public NotifySettingsFragment() {
        super(R.layout.base_tab_fragment);
    }

    public static NotifySettingsFragment newInstance() {
        return new NotifySettingsFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without this, onCreateOptionsMenu is not called and the save item never appears.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.save, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_item_save:
                if (isChanged()) {
                    presenter.updateNotification();
                } else {
                    presenter.goToProfile();
                }
                // The save item is consumed on both branches, so it is not passed on to super.
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected PagerAdapter createPagerAdapter() {
        // Uses the notifications field, which stays null until doInitTabs stores it.
        adapter = new NotifySettingsAdapter(getChildFragmentManager(), notifications);
        return adapter;
    }

    @Override
    protected INotifySettingsPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void inject() {
        App.getComponents().getFieldComponent().inject(this);
    }

    // tabs are built only after the notifications have been loaded
    @Override
    protected void initTabs() {
        if (isDoInitTabs) {
            super.initTabs();
        }
    }

    @Override
    public boolean isChanged() {
        // False while no adapter exists, so a back press before loading is not intercepted.
        return adapter != null && adapter.isChanged();
    }

    @Override
    public void resetChanges() {
        adapter.resetChanges();
    }

    @Override
    public void doInitTabs(Notifications notifications) {
        // The data and the flag are set before initTabs, so the guarded override lets the base
        // class build the tabs.
        this.notifications = notifications;
        isDoInitTabs = true;
        initTabs();
    }

    @Override
    public boolean onBackPressed() {
        if (isChanged()) {
            View linearLayout = LayoutInflater.from(getContext()).inflate(R.layout.ad_message, null);
            TextView tvMessage = linearLayout.findViewById(R.id.tvMessage);
            tvMessage.setText(R.string.text_is_save_changes);

            // A dialog built earlier is reused, and its buttons still call the same presenter.
            if (dialog != null) {
                dialog.show();
                return true;
            }

            // Not cancelable, so the user must pick a button: save sends the changes, and cancel
            // goes to the profile without saving.
            dialog = new AlertDialog.Builder(new ContextThemeWrapper(getContext(), R.style.AlertDialogCustom))
                    .setView(linearLayout)
                    .setCancelable(false)
                    .setPositiveButton(R.string.btn_save, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            presenter.updateNotification();
                        }
                    })
                    .setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            presenter.goToProfile();
                        }
                    })
                    .create();
            dialog.show();
            return true;
        }
        // False is returned only when there are no pending changes.
        return false;
    }

    @Override
    public ArrayList<NotificationItem> getNotifications() {
        return adapter.getNotifications();
    }
}
