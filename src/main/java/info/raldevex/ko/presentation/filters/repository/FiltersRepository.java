/*
 * Gathers the data behind the filter settings in one class. Proposal types and statuses come from
 * their own repositories. Content filters, the event-top toggle, the date-picker filter and the
 * active-filter count are read from and written to the content-filter local storage. Almost every
 * call goes straight through to its source on the caller's thread; only updateFilterState wraps
 * its storage write in an Rx Single and hands it to RxExtensionsKt.standardIO. The list getters
 * copy the source collection into a new ArrayList, so callers can add or remove elements without
 * touching the collection the source returned.
 */
package info.raldevex.ko.presentation.filters.repository;

import info.raldevex.ko.data.model.database.ContentFilter;
import info.raldevex.ko.data.model.database.DatePickerFilter;
import info.raldevex.ko.data.model.database.EventTopToggle;
import info.raldevex.ko.data.model.database.ProposalStatus;
import info.raldevex.ko.data.model.database.ProposalType;
import info.raldevex.ko.domain.repository.common.BaseRepository;
import info.raldevex.ko.domain.repository.localStorage.IContentFilterLocalStorage;
import info.raldevex.ko.domain.repository.proposals.status.IProposalStatusRepository;
import info.raldevex.ko.domain.repository.proposals.type.ITypesRepository;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;

import javax.annotation.Nullable;

import soft.eac.appmvptemplate.common.rx.RxExtensionsKt;
import soft.eac.appmvptemplate.common.rx.SubRX;

public class FiltersRepository extends BaseRepository {

    private final ITypesRepository typesRepository;
    private final IProposalStatusRepository proposalStatusRepository;
    private final IContentFilterLocalStorage contentFilterLocalStorage;

    public FiltersRepository(ITypesRepository typesRepository,
                             IProposalStatusRepository proposalStatusRepository,
                             IContentFilterLocalStorage contentFilterLocalStorage) {
        this.typesRepository = typesRepository;
        this.proposalStatusRepository = proposalStatusRepository;
        this.contentFilterLocalStorage = contentFilterLocalStorage;
    }

    public ArrayList<ProposalType> getProposalTypes() {
        // The copy gives the caller a mutable list of its own; adding or removing elements here
        // does not change the collection returned by getTypes.
        return new ArrayList<>(typesRepository.getTypes());
    }

    public ArrayList<ProposalStatus> getProposalStatus() {
        return new ArrayList<>(proposalStatusRepository.getStates());
    }

    public EventTopToggle getEventTopToggleStatus() {
        return contentFilterLocalStorage.getEventTopToggle();
    }

    public void setEventTopToggleStatus(EventTopToggle eventTopToggle) {
        contentFilterLocalStorage.setEventTopToggleStatus(eventTopToggle);
    }

    public void setDatePickerFilter(DatePickerFilter filter) {
        contentFilterLocalStorage.setDatePickerFilter(filter);
    }

    /**
     * Can be null, so callers must check before reading any field of the result.
     */
    @Nullable
    public DatePickerFilter getDatePickerFilter() {
        return contentFilterLocalStorage.getDatePickerFilter();
    }

    /**
     * filterType picks which group of stored filters is returned. Edits to the returned copy reach
     * storage only through setFilters or updateFilterState.
     */
    public ArrayList<ContentFilter> getFilters(int filterType) {
        return new ArrayList<>(contentFilterLocalStorage.filters(filterType));
    }

    public void setFilters(ArrayList<ContentFilter> filters) {
        contentFilterLocalStorage.filters(filters);
    }

    public void clearFilters() {
        contentFilterLocalStorage.clearFilters();
    }

    public void updateFilterState(ContentFilter filter) {
        // The write is put inside Single.fromCallable and subscribed through standardIO with a
        // SubRX subscriber, so it runs when standardIO subscribes it rather than inline. The
        // callable returns true only because a Single must emit a value.
        RxExtensionsKt.standardIO(
                Single.fromCallable(() -> {
                    contentFilterLocalStorage.updateFilterState(filter);
                    return true;
                }),
                new SubRX()
        );
    }

    /**
     * May be null, as the annotation marks, so callers must check the result for this type and id
     * before use.
     */
    @Nullable
    public ContentFilter getFilter(int filterType, int id) {
        return contentFilterLocalStorage.filter(filterType, id);
    }

    public int getActiveFiltersCounter() {
        return contentFilterLocalStorage.getActiveFiltersCount();
    }
}
