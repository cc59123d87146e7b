/*
 * Gathers every converter a proposal needs: type, status, category, responses, comments,
 * attachments and groups. It adds the proposal's own Realm and REST conversions on top.
 */
package info.raldevex.ko.data.mappers;

import info.raldevex.ko.data.model.database.Proposal;
import info.raldevex.ko.data.model.database.realm.ProposalRealm;
import info.raldevex.ko.data.model.rest.ProposalRest;

public interface ProposalMapper extends ProposalTypeMapper, ProposalStatusMapper, CategoryMapper, ProposalResponsesMapper, CommentsMapper, AttachmentMapper, ProposalGroupMapper {

    Proposal toBase(ProposalRealm proposalRealm);

    ProposalRealm toRealm(Proposal proposal);

    Proposal toBase(ProposalRest proposalRest);

    ProposalRest toRest(Proposal proposal);

}
