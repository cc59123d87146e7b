/*
 * Declares proposal type conversions between the Realm form and the base ProposalType model, both
 * for single items and for whole lists, plus one REST-to-base conversion. It has no method that
 * produces the REST form.
 */
package info.raldevex.ko.data.mappers;

import info.raldevex.ko.data.model.database.ProposalType;
import info.raldevex.ko.data.model.database.realm.ProposalTypeRealm;
import info.raldevex.ko.data.model.rest.ProposalTypeRest;

import java.util.List;

public interface TypesMapper {
    ProposalType toBase(ProposalTypeRealm proposalTypeRealm);

    ProposalTypeRealm toRealm(ProposalType proposalType);

    List<ProposalType> toBase(List<ProposalTypeRealm> proposalTypeRealmList);

    List<ProposalTypeRealm> toRealm(List<ProposalType> proposalTypeList);

    ProposalType toBase(ProposalTypeRest proposalTypeRest);
}
