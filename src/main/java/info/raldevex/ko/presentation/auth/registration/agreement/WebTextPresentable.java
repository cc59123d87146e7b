/*
 * Presenter contract for a web-text screen, adding one request for the text at a given link.
 */
package info.raldevex.ko.presentation.auth.registration.agreement;

import info.raldevex.ko.presentation.common.IPresentable;

public interface WebTextPresentable<View, Router> extends IPresentable<View, Router> {

    void getText(String link);
}
