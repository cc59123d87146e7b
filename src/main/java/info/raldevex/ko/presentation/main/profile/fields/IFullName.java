/*
 * Shared marker type with no own members; LastName and Patronymic implement it.
 */
package info.raldevex.ko.presentation.main.profile.fields;

import info.raldevex.ko.presentation.main.profile.IProfileEditable;

public interface IFullName extends IProfileEditable
{
}
