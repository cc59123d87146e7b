/*
 * Declares four response conversions: REST and Realm into the plain model, and the plain model
 * back out to REST and to Realm.
 */
package info.raldevex.ko.data.mappers;

import info.raldevex.ko.data.model.database.ProposalResponses;
import info.raldevex.ko.data.model.database.realm.ProposalResponsesRealm;
import info.raldevex.ko.data.model.rest.ProposalResponsesRest;

public interface ProposalResponsesMapper {

    ProposalResponses toBase(ProposalResponsesRest proposalResponsesRest);

    ProposalResponses toBase(ProposalResponsesRealm proposalResponsesRealm);

    ProposalResponsesRest toRest(ProposalResponses proposalResponses);

    ProposalResponsesRealm toRealm(ProposalResponses proposalResponses);
}
