/*
 * Contract for proposal types: a load delivered through a SubRX callback, a direct synchronous
 * read, and an update whose outcome is reported as a Boolean.
 */
package info.raldevex.ko.domain.repository.proposals.type;

import info.raldevex.ko.data.model.database.ProposalType;

import java.util.List;

import soft.eac.appmvptemplate.common.rx.SubRX;

public interface ITypesRepository {

    void initTypes(SubRX<List<ProposalType>> rx);

    List<ProposalType> getTypes();

    void updateTypes(SubRX<Boolean> rx);
}
