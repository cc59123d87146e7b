/*
 * Declares local storage for proposals: reading my and other proposal lists, updating proposals
 * with a boolean flag choosing the set, adding lists, storing and reading a detail proposal by id,
 * and adding a comment under a proposal id.
 */
package info.raldevex.ko.domain.repository.localStorage;

import info.raldevex.ko.data.model.database.Comment;
import info.raldevex.ko.data.model.database.Proposal;

import java.util.List;

public interface IProposalLocalStorage {

    List<Proposal> getMyProposals();

    List<Proposal> getOtherProposals();

    void updateProposals(List<Proposal> proposals, boolean my);

    void addProposals(List<Proposal> proposals);

    Proposal getDetailProposal(long id);

    void addDetailProposal(Proposal proposal);

    void addComment(long id, Comment comment);
}
