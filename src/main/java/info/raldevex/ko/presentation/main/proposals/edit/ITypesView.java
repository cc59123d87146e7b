/*
 * Contract for the proposal type picker view, validated through IValidator. It is filled with
 * types, reports the selection, and can be preset from a type name or object.
 */
package info.raldevex.ko.presentation.main.proposals.edit;

import android.view.View;

import info.raldevex.ko.data.model.database.ProposalType;

import java.util.List;

public interface ITypesView extends IValidator {

    void fillData(List<ProposalType> types);

    void setOnClickListener(View.OnClickListener onClickListener);

    ProposalType getSelectedItem();

    void setProposalType(String type);

    void setFilledProposal(boolean flag);

    void setSelectedItem(ProposalType type);
}
