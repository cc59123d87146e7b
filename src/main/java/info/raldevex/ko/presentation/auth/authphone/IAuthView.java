/*
 * View contract that lets the presenter read the entered number.
 */
package info.raldevex.ko.presentation.auth.authphone;

import info.raldevex.ko.presentation.common.IBaseView;

public interface IAuthView extends IBaseView {

    String getPhoneNumber();
}
