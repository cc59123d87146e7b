/*
 * Presenter contract for the main screen, covering teardown, tutorial and modal-form loading,
 * dictionary refresh, logout, avatar change from an image Uri and update-dialog callbacks, plus
 * reading a debt label.
 */
package info.raldevex.ko.presentation.main;

import android.net.Uri;

import info.raldevex.ko.data.model.rest.jkh.JkhDebtLabel;
import info.raldevex.ko.presentation.common.IPresentable;

/**
 * Интерфейс презентера главной активити.
 */
public interface IMainPresentable<View, Router> extends IPresentable<View, Router> {

    void onDestroy();

    void checkTutorial();

    void loadModalForms();

    void updateDictionary();

    void logout();

    JkhDebtLabel getJkhDebtLabel();

    void changeAvatar(Uri selectedImage);

    void onUpdateDialogUpdateClicked();

    void onUpdateDialogShowed();

    void onUpdateDialogClosed();

}
