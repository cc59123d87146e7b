/*
 * Caches proposals in Realm, split into the current user's and everyone else's by comparing
 * author.id with the stored profile id. The list methods store only proposals with draftId 0.
 * updateProposals replaces one side of that split and leaves the other untouched.
 */
package info.raldevex.ko.domain.repository.localStorage.realm

import info.raldevex.ko.data.model.database.Comment
import info.raldevex.ko.data.model.database.Proposal
import info.raldevex.ko.data.model.database.realm.ProposalRealm
import info.raldevex.ko.data.toBase
import info.raldevex.ko.data.toBaseProposals
import info.raldevex.ko.data.toRealm
import info.raldevex.ko.data.toRealmProposals
import info.raldevex.ko.domain.repository.localStorage.IProposalLocalStorage
import io.realm.Sort

class ProposalLocalStorageRealm : ABaseStorageRealm(), IProposalLocalStorage {
  override fun getMyProposals(): List<Proposal> {
      // With no stored profile or a null query result, this returns an empty list; results are
      // ordered newest dateAt first.
      val profile = getProfile() ?: return arrayListOf()
      val proposalList = query { realm ->
        realm.where(ProposalRealm::class.java)
            .equalTo("author.id", profile.id)
            .sort("dateAt", Sort.DESCENDING)
            .findAll().toBaseProposals()
      }

      return proposalList ?: arrayListOf()
    }

  override fun getOtherProposals(): List<Proposal> {
      val profile = getProfile() ?: return arrayListOf()
      val proposalList = query { realm ->
        realm.where(ProposalRealm::class.java)
            .notEqualTo("author.id", profile.id)
            .sort("dateAt", Sort.DESCENDING)
            .findAll().toBaseProposals()
      }

      return proposalList ?: arrayListOf()
    }

  override fun addProposals(proposals: List<Proposal>) {
    // Passes on only proposals with draftId 0; the others are skipped.
    save(proposals.filter { it.draftId == 0L }.toRealmProposals())
  }

  override fun updateProposals(proposals: List<Proposal>, isMy: Boolean) {
    // Does nothing when no profile is stored.
    getProfile()?.also { profile ->
      val filteredProposals = proposals.filter { it.draftId == 0L }
      transaction { realm ->
        realm.where(ProposalRealm::class.java)
            .apply {
              // Deletes the stored proposals on the chosen side of the split, then upserts the new
              // list, so proposals absent from the list disappear from that side.
              if (isMy) equalTo("author.id", profile.id)
              else notEqualTo("author.id", profile.id)
            }
            .findAll()
            .deleteAllFromRealm()

        realm.copyToRealmOrUpdate(filteredProposals.map { it.toRealm() })
      }
    }
  }

  override fun addComment(proposalId: Long, comment: Comment) {
    // Appends the converted comment to the stored proposal; an unknown id or a null comment list
    // leaves it unchanged.
    transaction { realm ->
      realm.where(ProposalRealm::class.java)
          .equalTo("id", proposalId)
          .findFirst()
          ?.let { proposalRealm ->
            proposalRealm
                .comments
                ?.add(comment.toRealm())
          }
    }
  }

  override fun getDetailProposal(proposalId: Long): Proposal? {
    return query { realm ->
      realm
          .where(ProposalRealm::class.java)
          .equalTo("id", proposalId)
          .findFirst()?.toBase()
    }
  }

  override fun addDetailProposal(proposal: Proposal?) {
    proposal?.toRealm()?.let { save(it) }
  }
}
