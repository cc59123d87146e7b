/*
 * Implements ProposalTypeMapper by copying fields by hand. Each of the four methods creates a new
 * target and copies id and name, and nothing else. The base ProposalType sits between the other
 * two forms, so turning REST data into the Realm form takes two calls: toBase, then toRealm. A
 * null input gives a null output.
 */
package info.raldevex.ko.data.mappers;

import info.raldevex.ko.data.model.database.ProposalType;
import info.raldevex.ko.data.model.database.realm.ProposalTypeRealm;
import info.raldevex.ko.data.model.rest.ProposalTypeRest;

public class ProposalTypeMapperImpl implements ProposalTypeMapper {

    /**
     * The compiler picks the overload from the argument's static type. A bare null literal is
     * ambiguous between the two toBase methods, so callers need a typed variable or a cast.
     */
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

        // A field added to ProposalType must also be copied in each of these four methods, or that
        // conversion path drops it.
        if (proposalType != null) {
            proposalTypeRealm = new ProposalTypeRealm();

            proposalTypeRealm.setId(proposalType.getId());
            proposalTypeRealm.setName(proposalType.getName());
        }

        return proposalTypeRealm;
    }

    @Override
    public ProposalTypeRest toRest(ProposalType proposalType) {
        ProposalTypeRest proposalTypeRest = null;

        if (proposalType != null) {
            proposalTypeRest = new ProposalTypeRest();

            proposalTypeRest.setId(proposalType.getId());
            proposalTypeRest.setName(proposalType.getName());
        }

        return proposalTypeRest;
    }
}
