/*
 * Serves proposal types from an injected ITypesLocalStorage. initTypes and getTypes read the same
 * storage. The first delivers the list through a callback, and the second returns it directly to
 * the caller.
 */
package info.raldevex.ko.domain.repository.proposals.type;

import info.raldevex.ko.data.model.database.ProposalType;
import info.raldevex.ko.domain.repository.common.BaseRepository;
import info.raldevex.ko.domain.repository.localStorage.ITypesLocalStorage;

import java.util.List;

import soft.eac.appmvptemplate.common.rx.SubRX;

public class TypesRepository extends BaseRepository implements ITypesRepository {

    /**
     * The single source of types for both read methods. It is set once in the constructor and
     * never replaced.
     */
    private final ITypesLocalStorage localStorage;

    public TypesRepository(ITypesLocalStorage localStorage) {
        this.localStorage = localStorage;
    }

    @Override
    public void initTypes(SubRX<List<ProposalType>> rx) {
        // The list is read and passed to rx.onComplete right away on the calling thread, with no
        // network step before it.
        rx.onComplete(localStorage.getTypes());
    }

    @Override
    public List<ProposalType> getTypes() {
        return localStorage.getTypes();
    }

    @Override
    public void updateTypes(SubRX<Boolean> rx) {

    }
}
