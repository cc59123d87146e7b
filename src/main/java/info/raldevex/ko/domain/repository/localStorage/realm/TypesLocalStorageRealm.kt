/*
 * Keeps the list of proposal types in Realm.
 */
package info.raldevex.ko.domain.repository.localStorage.realm

import info.raldevex.ko.data.model.database.ProposalType
import info.raldevex.ko.data.model.database.realm.ProposalTypeRealm
import info.raldevex.ko.data.toBaseProposalTypes
import info.raldevex.ko.data.toRealmProposalTypes
import info.raldevex.ko.domain.repository.localStorage.ITypesLocalStorage

class TypesLocalStorageRealm : ABaseStorageRealm(), ITypesLocalStorage {
  override fun updateTypes(types: List<ProposalType>) {
    // Clears every stored type before saving, so the stored set is replaced by the given list
    // rather than merged with older entries.
    delete(ProposalTypeRealm::class.java)
    save(types.toRealmProposalTypes())
  }

  override fun getTypes(): List<ProposalType>? = query {
      it
          .where(ProposalTypeRealm::class.java)
          .findAll()
          .toBaseProposalTypes()
    }

}
