package info.raldevex.ko.presentation.main.profile.fields.settings;

import info.raldevex.ko.presentation.common.ABasePresenter;

/**
 * Adds nothing to ABasePresenter.
 */
public class NotificationFragmentPresenter extends ABasePresenter {
}
