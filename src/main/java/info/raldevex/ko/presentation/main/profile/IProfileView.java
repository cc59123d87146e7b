/*
 * Profile screen view contract: receives the loaded Profile and toggles enabled state.
 */
package info.raldevex.ko.presentation.main.profile;

import info.raldevex.ko.data.model.database.Profile;
import info.raldevex.ko.presentation.common.IBaseView;

public interface IProfileView extends IBaseView {
    void onProfileLoaded(Profile profile);
    void setEnabled(boolean enabled);
}
