/*
 * Presenter for the notification settings screen. On the first start it loads notifications
 * through the profile interactor and hands them to the fragment to build tabs. On save it sends
 * the fragment's changed items, then clears them and returns to the profile. A waiting indicator
 * on the ProfileActivity router is shown before each request and hidden in its callback.
 */
package info.raldevex.ko.presentation.main.profile.fields.settings;

import info.raldevex.ko.R;
import info.raldevex.ko.data.model.database.Notifications;
import info.raldevex.ko.domain.profile.IProfileInteracting;
import info.raldevex.ko.presentation.common.ABasePresenter;
import info.raldevex.ko.presentation.common.ErrorProcessor;
import info.raldevex.ko.presentation.main.profile.root.ProfileActivity;
import info.raldevex.ko.stats.StatAttr;
import info.raldevex.ko.stats.StatHelper;

import javax.inject.Inject;

import soft.eac.appmvptemplate.common.rx.SubRX;

public class NotifySettingsPresenter
  extends ABasePresenter<NotifySettingsFragment, ProfileActivity>
  implements INotifySettingsPresenter {
    private IProfileInteracting profileInteracting;
    /**
     * Set to true by the first onStart, so later starts return early without reloading
     * notifications or rebuilding tabs.
     */
    private boolean isFirstAttach = false;

    @Inject
    public NotifySettingsPresenter(IProfileInteracting profileInteracting) {
        this.profileInteracting = profileInteracting;
    }

    @Override
    public void onStart() {
        if (isFirstAttach) {
            return;
        }

        isFirstAttach = true;
        ProfileActivity router = getRouter();
        router.showProcessWaiting();

        profileInteracting.getNotifications(new SubRX<>(
          (notifications, error) -> {
              router.hideProcessWaiting();

              if (error != null) {
                  errorProcessing(error);
              } else {
                  // The callback gets either an error or a result; on error the tabs stay unbuilt
                  // and the error goes to errorProcessing.
                  getView().doInitTabs(notifications);
              }
              return null;
          }
        ));
    }

    @Override
    public void updateNotification() {
        ProfileActivity router = getRouter();
        router.showProcessWaiting();
        StatHelper.logStat("Уведомления. Сохранить настройки уведомлений (М)");
        profileInteracting.updateNotification(new SubRX<>(
          (result, error) -> {
              router.hideProcessWaiting();

              if (error != null) {
                  errorProcessing(error);
                  StatHelper.logStat("Уведомления. Сохранить настройки уведомлений. Ошибка (М)", new StatAttr().put("BE. Сообщение", ErrorProcessor.getMessage(error)));
              } else {
                  // Changes are cleared only after a successful save; on error they stay pending,
                  // so saving again resends them.
                  getView().resetChanges();
                  router.goToProfile();
                  router.hideProcessWaiting();
                  router.showToast(router.getString(R.string.notifications_saved));
              }

              return null;
          }
        ), getView().getNotifications());
    }

    @Override
    public void goToProfile() {
        getRouter().goToProfile();
    }
}
