/*
 * Declares the two-way conversion between the group proposal model and its REST form.
 */
package info.raldevex.ko.data.mappers;

import info.raldevex.ko.data.model.database.GroupProposal;
import info.raldevex.ko.data.model.rest.GroupProposalRest;

public interface ProposalGroupMapper {
    GroupProposal toBase(GroupProposalRest groupProposalRest);

    GroupProposalRest toRest(GroupProposal groupProposal);
}
