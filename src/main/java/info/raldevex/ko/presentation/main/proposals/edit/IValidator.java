/*
 * Validation contract: a pass/fail check, its error texts, and a change listener.
 */
package info.raldevex.ko.presentation.main.proposals.edit;

import java.util.ArrayList;

public interface IValidator {

    boolean isValidated();

    void setOnChangeListener(IChanging onChange);

    ArrayList<String> getErrorMessages();
}
