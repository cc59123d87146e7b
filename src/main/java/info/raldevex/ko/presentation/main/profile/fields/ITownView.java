/*
 * Marker interface extending IProfileEditable, declaring no members of its own.
 */
package info.raldevex.ko.presentation.main.profile.fields;

import info.raldevex.ko.presentation.main.profile.IProfileEditable;

public interface ITownView extends IProfileEditable
{
}
