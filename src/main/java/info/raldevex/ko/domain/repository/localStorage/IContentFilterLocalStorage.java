/*
 * Keeps content filters grouped by an integer type, along with one date-picker filter and one
 * event-top toggle. getFilter, getDatePickerFilter and getEventTopToggle are marked nullable, so
 * callers must handle a missing value, and setDatePickerFilter accepts null.
 */
package info.raldevex.ko.domain.repository.localstorage;

import info.raldevex.ko.data.model.database.ContentFilter;
import info.raldevex.ko.data.model.database.DatePickerFilter;
import info.raldevex.ko.data.model.database.EventTopToggle;

import java.util.List;

import javax.annotation.Nullable;

public interface IContentFilterLocalStorage {

  void setFilters(List<ContentFilter> result);

  List<ContentFilter> getFilters(int type);

  @Nullable
  ContentFilter getFilter(int type, int id);

  void updateCategoriesFilters(List<ContentFilter> mRssCategorySource, int type);

  @Nullable
  DatePickerFilter getDatePickerFilter();

  void setDatePickerFilter(@Nullable DatePickerFilter datePickerFilter);

  void clearFilters();

  @Nullable
  EventTopToggle getEventTopToggle();

  void setEventTopToggleStatus(EventTopToggle eventTopToggle);

  void updateFilterState(ContentFilter filter);

  int getActiveFiltersCount();

}
