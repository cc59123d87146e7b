/*
 * Defines the storage-facing filter operations that FilterInteractor passes calls to. They cover
 * proposal types and statuses, the date picker filter, the event top toggle, a count of active
 * filters, and content filters read by group, replaced, cleared or updated one at a time.
 */
package info.raldevex.ko.presentation.filters.repository;

import info.raldevex.ko.data.model.database.ContentFilter;
import info.raldevex.ko.data.model.database.DatePickerFilter;
import info.raldevex.ko.data.model.database.EventTopToggle;
import info.raldevex.ko.data.model.database.ProposalStatus;
import info.raldevex.ko.data.model.database.ProposalType;

import java.util.ArrayList;

import javax.annotation.Nullable;

public interface IFiltersRepository {

    ArrayList<ProposalType> getProposalTypes();
    ArrayList<ProposalStatus> getProposalStatus();

    /**
     * May return null, and FilterInteractor passes that null through unchanged.
     */
    @Nullable
    DatePickerFilter getDatePickerFilter();
    void setDatePickerFilter(DatePickerFilter filter);

    /**
     * The interactor exposes this pair as getTopToggleFilter and setTopToggleFilter.
     */
    EventTopToggle getEventTopToggleStatus();
    void setEventTopToggleStatus(EventTopToggle toggle);

    int getActiveFiltersCounter();

    ArrayList<ContentFilter> getFilters(int groupId);
    void setFilters(ArrayList<ContentFilter> filters);

    void clearFilters();

    void updateFilterState(ContentFilter filter);
    /**
     * May return null for the given group and filter ids, so callers need a null check.
     */
    @Nullable
    ContentFilter getFilter(int groupId, int filterId);
}
