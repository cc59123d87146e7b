/*
 * Marker interface extending IProfileEditable, declaring nothing further.
 */
package info.raldevex.ko.presentation.main.profile.fields;

import info.raldevex.ko.presentation.main.profile.IProfileEditable;

public interface IEmail extends IProfileEditable {
}
