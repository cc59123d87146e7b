/*
 * Passes every filter read and write unchanged to an IFiltersRepository and adds no logic of its
 * own. The repository is given once through the constructor and serves every call, so all filter
 * state lives there. Several sets of filters go through it: proposal types and statuses, a date
 * picker filter, a top toggle, an active-filter count and grouped content filters.
 */
package info.raldevex.ko.presentation.filters;

import info.raldevex.ko.data.model.database.ContentFilter;
import info.raldevex.ko.data.model.database.DatePickerFilter;
import info.raldevex.ko.data.model.database.EventTopToggle;
import info.raldevex.ko.data.model.database.ProposalStatus;
import info.raldevex.ko.data.model.database.ProposalType;
import info.raldevex.ko.domain.common.ABaseInteractor;
import info.raldevex.ko.presentation.filters.repository.IFiltersRepository;

import java.util.ArrayList;

public class FilterInteractor extends ABaseInteractor implements IFilterInteractor {


    /**
     * This is the only collaborator, and it is never reassigned after construction.
     */
    private final IFiltersRepository repository;


    public FilterInteractor(IFiltersRepository repository) {
        this.repository = repository;
    }

    @Override
    public ArrayList<ProposalType> getProposalTypes() {
        return repository.getProposalTypes();
    }

    @Override
    public ArrayList<ProposalStatus> getProposalStatus() {
        return repository.getProposalStatus();
    }

    @Override
    public DatePickerFilter getDatePickerFilter() {
        return repository.getDatePickerFilter();
    }

    @Override
    public void setDatePickerFilter(DatePickerFilter filter) {
        repository.setDatePickerFilter(filter);
    }

    /**
     * The name differs from the repository call it maps to, getEventTopToggleStatus. Keep the pair
     * aligned if either one is renamed.
     */
    @Override
    public EventTopToggle getTopToggleFilter() {
        return repository.getEventTopToggleStatus();
    }

    @Override
    public void setTopToggleFilter(EventTopToggle toggle) {
        repository.setEventTopToggleStatus(toggle);
    }

    @Override
    public int getActiveFiltersCounter() {
        return repository.getActiveFiltersCounter();
    }

    /**
     * Returns only the content filters belonging to the given group.
     */
    @Override
    public ArrayList<ContentFilter> getFilters(int groupId) {
        return repository.getFilters(groupId);
    }

    @Override
    public void setFilters(ArrayList<ContentFilter> filters) {
        repository.setFilters(filters);
    }

    @Override
    public void clearFilters() {
        repository.clearFilters();
    }

    @Override
    public void updateFilterState(ContentFilter filter) {
        repository.updateFilterState(filter);
    }

    @Override
    public ContentFilter getFilter(int groupId, int filterId) {
        return repository.getFilter(groupId, filterId);
    }
}
