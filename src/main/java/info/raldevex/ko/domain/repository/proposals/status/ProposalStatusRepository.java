/*
 * Supplies proposal statuses from a fixed in-code list, with no storage or network access.
 * getStates builds five entries with ids 1 through 5, each paired with a Russian display label.
 */
package info.raldevex.ko.domain.repository.proposals.status;

import info.raldevex.ko.data.model.database.ProposalStatus;
import info.raldevex.ko.domain.repository.common.BaseRepository;

import java.util.ArrayList;
import java.util.List;

public class ProposalStatusRepository extends BaseRepository implements IProposalStatusRepository {

    @Override
    public List<ProposalStatus> getStates() {
        // A new list is built on every call, so a caller can change its copy without affecting
        // later calls. Entries keep the order of their ids, 1 to 5.
        ArrayList<ProposalStatus> list = new ArrayList<>();
        list.add(new ProposalStatus(1, "На рассмотрении"));
        list.add(new ProposalStatus(2, "Решено"));
        list.add(new ProposalStatus(3, "Отклонено"));
        list.add(new ProposalStatus(4, "Принято в работу"));
        list.add(new ProposalStatus(5, "Разъяснено"));
        return list;
    }
}
