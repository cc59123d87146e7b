/*
 * One tab of notification settings. It reads a list of notification items and its tab position
 * from its arguments, adds one CustomSwitch per item to a container, and records each toggle in a
 * map keyed by item id. The map holds only net changes, so an owner can ask isChanged, collect the
 * changed items for saving, and clear them after a save.
 */
package info.raldevex.ko.presentation.main.profile.fields.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import info.raldevex.ko.data.model.rest.NotificationItem;
import info.raldevex.ko.databinding.FragmentSettingsNotifyBinding;
import info.raldevex.ko.presentation.common.ABaseFragment;
import info.raldevex.ko.stats.StatHelper;
import info.raldevex.ko.utils.ViewUtilsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NotificationFragment
  extends ABaseFragment<NotificationFragmentPresenter>
  implements INotificationChanger, View.OnClickListener {

    private static final String KEY_NOTIFICATION_LIST = "KEY_NOTIFICATION_LIST";
    private static final String KEY_PAGE_POSITION = "KEY_PAGE_POSITION";

    private FragmentSettingsNotifyBinding binding;
    private int pagePosition = 0;
    /**
     * Pending changes keyed by notification id; each value carries only the id and the new active
     * state, with no title or description.
     */
    private HashMap<Integer, NotificationItem> changed = new HashMap<>();

    public NotificationFragment() {
        super(FragmentSettingsNotifyBinding.class);
    }

    public static NotificationFragment newInstance(List<NotificationItem> list, int pagePosition) {
        NotificationFragment fragment = new NotificationFragment();
        Bundle args = new Bundle();
        // The list is copied into an ArrayList because the Bundle stores parcelable lists only in
        // that form.
        args.putParcelableArrayList(KEY_NOTIFICATION_LIST, new ArrayList<>(list));
        args.putInt(KEY_PAGE_POSITION, pagePosition);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = (FragmentSettingsNotifyBinding) getViewBinding();
        Bundle args = getArguments();
        if (args != null) {
            // Position 0 means the push tab and any other value the email tab; it only changes the
            // label written to the stats log on each toggle.
            pagePosition = args.getInt(KEY_PAGE_POSITION, 0);
        }
        Context context = getContext();
        List<NotificationItem> notifications = getArgsNotifications();
        for (NotificationItem notification : notifications) {
            CustomSwitch customSwitch = new CustomSwitch(context);
            customSwitch.setOnClickListener(this);
            customSwitch.setTitle(notification.getTitle());
            customSwitch.setHint(notification.getDescription());
            customSwitch.setChecked(notification.getActive());
            // The notification id becomes the switch id, which onClick uses as the map key.
            customSwitch.setId(notification.getId());

            binding.llContainer.addView(customSwitch,
              new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        ViewUtilsKt.marginFromNavigationBar(binding.cvContent, 0);
    }

    @Override
    public boolean isChanged() {
        return changed.size() > 0;
    }

    @Override
    public ArrayList<NotificationItem> getNotifications() {
        ArrayList<NotificationItem> notifications = new ArrayList<>();
        // The order follows HashMap iteration, not the order on screen.
        for (NotificationItem it : changed.values()) {
            notifications.add(it);
        }
        return notifications;
    }

    @Override
    protected NotificationFragmentPresenter getPresenter() {
        return null;
    }

    @Override
    public void onClick(View view) {
        CustomSwitch customSwitch = (CustomSwitch) view;
        // The switch has already flipped when this runs, so isChecked gives the new state, and
        // that state is both logged and stored.
        StatHelper.logStat(((pagePosition == 0) ? "Push-уведомление." : "По эл.почте.")
          + " " + customSwitch.evTitle.getText().toString()
          + " " + ((customSwitch.isChecked()) ? "(вкл)" : "(выкл)") + " (М)");
        // toggling a switch back to its original state cancels the pending change
        if (changed.containsKey(customSwitch.getId())) {
            changed.remove(customSwitch.getId());
        } else {
            // Example: item 7 starts on; the first tap stores {7: off}, and a second tap removes
            // key 7, so isChanged is false again.
            NotificationItem ni = new NotificationItem();
            ni.setId(customSwitch.getId());
            ni.setActive(customSwitch.isChecked());
            changed.put(customSwitch.getId(), ni);
        }
    }

    @Override
    public void resetChanges() {
        // Only the record is cleared; the switches keep their current states, which become the new
        // baseline for later toggles.
        changed.clear();
    }

    private List<NotificationItem> getArgsNotifications() {
        // Missing arguments or a missing list yield an empty list, so onViewCreated then adds no
        // switches.
        List<NotificationItem> list = new ArrayList<>();
        Bundle args = getArguments();
        if (args != null) {
            ArrayList<NotificationItem> notifications =
              args.getParcelableArrayList(KEY_NOTIFICATION_LIST);
            if (notifications != null) {
                list.addAll(notifications);
            }
        }
        return list;
    }
}
