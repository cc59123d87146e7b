/*
 * Declares no members; it only fixes the view type parameter of ISimplePresentable for the address
 * field.
 */
package info.raldevex.ko.presentation.main.profile.fields.address;

import info.raldevex.ko.presentation.common.ISimplePresentable;

public interface IProfileAddressPresentable<View> extends ISimplePresentable<View> {
}
