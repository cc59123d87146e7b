/*
 * Declares storage for ProposalType entries, which are read and written as a whole list.
 */
package info.raldevex.ko.domain.repository.localStorage;

import info.raldevex.ko.data.model.database.ProposalType;

import java.util.List;

public interface ITypesLocalStorage {

    List<ProposalType> getTypes();

    void updateTypes(List<ProposalType> types);
}
