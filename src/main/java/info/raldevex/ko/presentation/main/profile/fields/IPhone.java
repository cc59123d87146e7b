/*
 * Marker type with no own members; Phone implements it.
 */
package info.raldevex.ko.presentation.main.profile.fields;

import info.raldevex.ko.presentation.main.profile.IProfileEditable;

public interface IPhone extends IProfileEditable {
}
