/*
 * Holds the statistics payload that Gson parses: counts of proposals and users plus three flags.
 * The JSON keys are fixed by SerializedName and differ from the field names, so the JSON side
 * matches only the annotation values.
 */
package info.raldevex.ko.data.model.rest;

import com.google.gson.annotations.SerializedName;

public class StatisticsRest {

    /**
     * All five fields are primitives, so a missing count stays 0 and a missing flag stays false.
     */
    @SerializedName("proposals")
    private int countProposals;

    @SerializedName("users")
    private int countUsers;

    @SerializedName("is_trial_mode")
    private boolean isTrialMode;

    /**
     * The JSON key i18n_registration_buttons_enabled fills this field, which is read through
     * isForeignButtonsEnabled().
     */
    @SerializedName("i18n_registration_buttons_enabled")
    private boolean isForeignButtonsEnabled;

    @SerializedName("is_email_field_enabled")
    private boolean isEmailFieldEnabled;

    public int getCountProposals() {
        return countProposals;
    }

    public void setCountProposals(int countProposals) {
        this.countProposals = countProposals;
    }

    public int getCountUsers() {
        return countUsers;
    }

    public void setCountUsers(int countUsers) {
        this.countUsers = countUsers;
    }

    public boolean isTrialMode() {
        return isTrialMode;
    }

    public void setTrialMode(boolean trialMode) {
        isTrialMode = trialMode;
    }

    public boolean isForeignButtonsEnabled() {
        return isForeignButtonsEnabled;
    }

    public void setForeignButtonsEnabled(boolean i18nRegistrationButtonsEnabled) {
        this.isForeignButtonsEnabled = i18nRegistrationButtonsEnabled;
    }

    public void setEmailFieldEnabled(boolean emailFieldEnabled) {
        isEmailFieldEnabled = emailFieldEnabled;
    }

    public boolean isEmailFieldEnabled() {
        return isEmailFieldEnabled;
    }
}
