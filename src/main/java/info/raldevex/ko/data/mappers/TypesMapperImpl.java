/*
 * Maps proposal types between the Realm, REST and base forms by copying id and name into new
 * objects. Whole lists are mapped by calling the single-item methods on each element. A null input
 * gives a null output, both for single items and for lists. The list methods keep size and order:
 * a list of three realm types becomes a new ArrayList of three base types in the same order.
 */
package info.raldevex.ko.data.mappers;

import info.raldevex.ko.data.model.database.ProposalType;
import info.raldevex.ko.data.model.database.realm.ProposalTypeRealm;
import info.raldevex.ko.data.model.rest.ProposalTypeRest;

import java.util.ArrayList;
import java.util.List;

public class TypesMapperImpl implements TypesMapper {
    @Override
    public ProposalType toBase(ProposalTypeRealm proposalTypeRealm) {
        ProposalType proposalType = null;

        if (proposalTypeRealm != null) {
            proposalType = new ProposalType();
            proposalType.setId(proposalTypeRealm.getId());
            proposalType.setName(proposalTypeRealm.getName());
        }

        return proposalType;
    }

    @Override
    public ProposalTypeRealm toRealm(ProposalType proposalType) {
        ProposalTypeRealm proposalTypeRealm = null;

        if (proposalType != null) {
            proposalTypeRealm = new ProposalTypeRealm();
            proposalTypeRealm.setId(proposalType.getId());
            proposalTypeRealm.setName(proposalType.getName());
        }

        return proposalTypeRealm;
    }

    @Override
    public ProposalType toBase(ProposalTypeRest proposalTypeRest) {
        ProposalType proposalType = null;

        if (proposalTypeRest != null) {
            proposalType = new ProposalType();

            proposalType.setId(proposalTypeRest.getId());
            proposalType.setName(proposalTypeRest.getName());
        }

        return proposalType;
    }

    @Override
    public List<ProposalType> toBase(List<ProposalTypeRealm> proposalTypeRealmList) {
        List<ProposalType> proposalTypeList = null;

        // A null list returns null, while an empty list returns a new empty ArrayList, so callers
        // must tell the two apart.
        if (proposalTypeRealmList != null) {
            proposalTypeList = new ArrayList<>();

            for (ProposalTypeRealm proposalTypeRealm : proposalTypeRealmList) {
                // A null element goes to toBase and comes back as null. The result keeps a null
                // entry at that position instead of skipping it.
                proposalTypeList.add(toBase(proposalTypeRealm));
            }
        }

        return proposalTypeList;
    }

    @Override
    public List<ProposalTypeRealm> toRealm(List<ProposalType> proposalTypeList) {
        List<ProposalTypeRealm> proposalTypeRealmList = null;

        if (proposalTypeList != null) {
            proposalTypeRealmList = new ArrayList<>();

            for (ProposalType proposalType : proposalTypeList) {
                // The same rule holds in this direction: each element maps one-to-one, and a null
                // element becomes a null entry.
                proposalTypeRealmList.add(toRealm(proposalType));
            }
        }

        return proposalTypeRealmList;
    }
}
