/*
 * Declares conversions of a proposal type into the base ProposalType model from its Realm and REST
 * forms, and from that model back into each form.
 */
package info.raldevex.ko.data.mappers;

import info.raldevex.ko.data.model.database.ProposalType;
import info.raldevex.ko.data.model.database.realm.ProposalTypeRealm;
import info.raldevex.ko.data.model.rest.ProposalTypeRest;

public interface ProposalTypeMapper {

    ProposalType toBase(ProposalTypeRealm proposalTypeRealm);

    ProposalType toBase(ProposalTypeRest proposalTypeRest);

    ProposalTypeRealm toRealm(ProposalType proposalType);

    ProposalTypeRest toRest(ProposalType proposalType);
}
