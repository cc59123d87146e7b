/*
 * Converts a proposal status between three forms: the REST object used with the server, the app's
 * ProposalStatus model and the ProposalStatusRealm storage form. ProposalStatus sits in the
 * middle. REST or stored data enters through one of the toBase overloads and leaves through
 * toRealm or toRest. Each method creates a new target object and copies only id and name. A null
 * input gives a null result instead of throwing, so every caller has to handle null.
 */
package info.raldevex.ko.data.mappers;

import info.raldevex.ko.data.model.database.ProposalStatus;
import info.raldevex.ko.data.model.database.realm.ProposalStatusRealm;
import info.raldevex.ko.data.model.rest.ProposalStatusRest;

public class ProposalStatusMapperImpl implements  ProposalStatusMapper {

    @Override
    public ProposalStatus toBase(ProposalStatusRest proposalStatusRest) {
        // Stays null unless a source object is given, so there is no default empty status.
        ProposalStatus proposalStatus = null;

        if (proposalStatusRest != null) {
            proposalStatus = new ProposalStatus();

            proposalStatus.setId(proposalStatusRest.getId());
            proposalStatus.setName(proposalStatusRest.getName());
        }

        return proposalStatus;
    }

    @Override
    public ProposalStatus toBase(ProposalStatusRealm proposalStatusRealm) {
        ProposalStatus proposalStatus = null;

        if (proposalStatusRealm != null) {
            proposalStatus = new ProposalStatus();

            proposalStatus.setId(proposalStatusRealm.getId());
            proposalStatus.setName(proposalStatusRealm.getName());
        }

        return proposalStatus;
    }

    @Override
    public ProposalStatusRealm toRealm(ProposalStatus proposalStatus) {
        ProposalStatusRealm proposalStatusRealm = null;

        if (proposalStatus != null) {
            proposalStatusRealm = new ProposalStatusRealm();

            proposalStatusRealm.setId(proposalStatus.getId());
            proposalStatusRealm.setName(proposalStatus.getName());
        }

        return proposalStatusRealm;
    }

    @Override
    public ProposalStatusRest toRest(ProposalStatus proposalStatus) {
        ProposalStatusRest proposalStatusRest = null;

        if (proposalStatus != null) {
            proposalStatusRest = new ProposalStatusRest();

            proposalStatusRest.setId(proposalStatus.getId());
            proposalStatusRest.setName(proposalStatus.getName());
        }

        return proposalStatusRest;
    }
}
