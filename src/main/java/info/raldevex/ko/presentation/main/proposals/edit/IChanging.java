/*
 * Callback a validator calls when its input changes.
 */
package info.raldevex.ko.presentation.main.proposals.edit;

public interface IChanging {

    void onChange();
}
