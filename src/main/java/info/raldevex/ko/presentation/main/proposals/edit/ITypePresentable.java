/*
 * Presenter contract for the proposal type picker: simple lifecycle plus receipt of the selected
 * type.
 */
package info.raldevex.ko.presentation.main.proposals.edit;

import info.raldevex.ko.data.model.database.ProposalType;
import info.raldevex.ko.presentation.common.ISimplePresentable;

public interface ITypePresentable<View> extends ISimplePresentable<View> {

    void onItemSelected(ProposalType proposalType);
}
