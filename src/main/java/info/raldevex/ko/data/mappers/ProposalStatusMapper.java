/*
 * Declares four status conversions between the plain model and its REST and Realm forms, each
 * taking or returning the plain ProposalStatus.
 */
package info.raldevex.ko.data.mappers;

import info.raldevex.ko.data.model.database.ProposalStatus;
import info.raldevex.ko.data.model.database.realm.ProposalStatusRealm;
import info.raldevex.ko.data.model.rest.ProposalStatusRest;

public interface ProposalStatusMapper {

    ProposalStatus toBase(ProposalStatusRest proposalStatusRest);

    ProposalStatus toBase(ProposalStatusRealm proposalStatusRealm);

    ProposalStatusRealm toRealm(ProposalStatus proposalStatus);

    ProposalStatusRest toRest(ProposalStatus proposalStatus);
}
