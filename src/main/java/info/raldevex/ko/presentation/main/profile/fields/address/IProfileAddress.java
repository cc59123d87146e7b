/*
 * Declares no members of its own beyond the editable profile field contract it extends.
 */
package info.raldevex.ko.presentation.main.profile.fields.address;

import info.raldevex.ko.presentation.main.profile.IProfileEditable;

public interface IProfileAddress extends IProfileEditable {
}
