/*
 * Presenter contract for the phone page's enter and guest buttons.
 */
package info.raldevex.ko.presentation.auth.authphone;

import info.raldevex.ko.presentation.common.IPresentable;

public interface IAuthPagePresentable<View, Router> extends IPresentable<View, Router> {

    void onEnterButtonClick(boolean isGoogleApiAvailable);

    void onGuestButtonClick();
}
