/*
 * Contract for getting the complete list of proposal statuses as ProposalStatus objects.
 */
package info.raldevex.ko.domain.repository.proposals.status;

import info.raldevex.ko.data.model.database.ProposalStatus;

import java.util.List;

public interface IProposalStatusRepository {

    List<ProposalStatus> getStates();
}
