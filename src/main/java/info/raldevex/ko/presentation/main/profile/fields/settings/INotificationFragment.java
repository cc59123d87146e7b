/*
 * Deprecated alias that adds nothing to INotificationChanger.
 */
package info.raldevex.ko.presentation.main.profile.fields.settings;

@Deprecated
public interface INotificationFragment extends INotificationChanger {

}
