/*
 * Declares the filter operations the presentation layer calls. These read proposal types and
 * statuses, read and write the date picker filter and the top toggle, count active filters, and
 * read, replace, clear or update content filters.
 */
package info.raldevex.ko.presentation.filters;

import info.raldevex.ko.data.model.database.ContentFilter;
import info.raldevex.ko.data.model.database.DatePickerFilter;
import info.raldevex.ko.data.model.database.EventTopToggle;
import info.raldevex.ko.data.model.database.ProposalStatus;
import info.raldevex.ko.data.model.database.ProposalType;

import java.util.ArrayList;

public interface IFilterInteractor {

    ArrayList<ProposalType> getProposalTypes();
    ArrayList<ProposalStatus> getProposalStatus();

    DatePickerFilter getDatePickerFilter();
    void setDatePickerFilter(DatePickerFilter filter);

    EventTopToggle getTopToggleFilter();
    void setTopToggleFilter(EventTopToggle toggle);

    int getActiveFiltersCounter();

    ArrayList<ContentFilter> getFilters(int groupId);
    void setFilters(ArrayList<ContentFilter> filters);

    void clearFilters();

    void updateFilterState(ContentFilter filter);
    /**
     * A single filter is looked up by two keys, its group id and its filter id.
     */
    ContentFilter getFilter(int groupId, int filterId);


}
