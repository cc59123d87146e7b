/*
 * Converts a group proposal between its REST and model forms by copying the id and children count
 * into a newly created object. A null input returns null in both directions.
 */
package info.raldevex.ko.data.mappers;

import info.raldevex.ko.data.model.database.GroupProposal;
import info.raldevex.ko.data.model.rest.GroupProposalRest;

public class ProposalGroupMapperImpl implements ProposalGroupMapper {

    @Override
    public GroupProposal toBase(GroupProposalRest groupProposalRest) {
        if (groupProposalRest == null) {
            return null;
        }

        GroupProposal groupProposal = new GroupProposal();
        // Only the id and children count are copied, and any other field of the new object keeps
        // its default value.
        groupProposal.setId(groupProposalRest.getId());
        groupProposal.setChildrenCount(groupProposalRest.getChildrenCount());

        return groupProposal;
    }

    @Override
    public GroupProposalRest toRest(GroupProposal groupProposal) {
        if (groupProposal == null) {
            return null;
        }

        GroupProposalRest rest = new GroupProposalRest();
        rest.setId(groupProposal.getId());
        rest.setChildrenCount(groupProposal.getChildrenCount());

        return rest;
    }
}
