/*
 * Contract for building an AppCompat AlertDialog from a message, a cancelable flag and a list of
 * buttons.
 */
package info.raldevex.ko.presentation.main;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

public interface IAlertDialogBuilder {

    AlertDialog buildAlertDialog(String message,
                                 boolean cancelable,
                                 ArrayList<AlertDialogButton> buttons);
}
