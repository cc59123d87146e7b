/*
 * Contract for fetching the list of proposal types, which is delivered to the given SubRX.
 */
package info.raldevex.ko.domain.proposal;

import info.raldevex.ko.data.model.database.ProposalType;
import info.raldevex.ko.domain.common.IInteracting;

import java.util.List;

import soft.eac.appmvptemplate.common.rx.SubRX;

public interface ITypeProposalInteracting extends IInteracting {

    void getTypes(SubRX<List<ProposalType>> rxCallback);
}
