/*
 * Keeps content filters, one date-picker filter and one event top toggle in Realm through the base
 * class's query and transaction helpers. Filters are identified by the pair of id and type, and
 * lists come back sorted by position ascending. Writers that replace stored values delete the old
 * rows first, within the same transaction as the write.
 */
package info.raldevex.ko.domain.repository.localStorage.realm

import info.raldevex.ko.data.model.database.ActiveFiltersCounterRealm
import info.raldevex.ko.data.model.database.ContentFilter
import info.raldevex.ko.data.model.database.DatePickerFilter
import info.raldevex.ko.data.model.database.DatePickerFilterRealm
import info.raldevex.ko.data.model.database.EventTopToggle
import info.raldevex.ko.data.model.database.EventTopToggleRealm
import info.raldevex.ko.data.model.database.realm.ContentFilterRealm
import info.raldevex.ko.data.toBase
import info.raldevex.ko.data.toBaseContentFilters
import info.raldevex.ko.domain.repository.localStorage.IContentFilterLocalStorage

import io.realm.Sort

import javax.inject.Inject

/**
 * Has no dependencies, and each method opens and closes its own Realm instance through the base
 * helpers.
 */
class ContentFilterLocalStorage @Inject constructor() : ABaseStorageRealm(), IContentFilterLocalStorage {


    /**
     * Returns a converted copy of the first row that matches both id and type, or null; if several
     * rows match, only the first is used.
     */
    override fun filter(type: Int, id: Int): ContentFilter? =
        query { it.where(ContentFilterRealm::class.java).equalTo("id", id).equalTo("type", type).findFirst()?.toBase() }

    /**
     * Any value other than -1 filters by equality on type, so an unknown type gives an empty list
     * instead of an error.
     */
    override fun filters(type: Int): List<ContentFilter> = when (type) {
        // -1 selects filters of all types
        -1 -> query { it.where(ContentFilterRealm::class.java).sort("position", Sort.ASCENDING).findAll().toBaseContentFilters() }
        else -> query { it.where(ContentFilterRealm::class.java).equalTo("type", type).sort("position", Sort.ASCENDING).findAll().toBaseContentFilters() }
    }

    /**
     * Works as a hand-written upsert: each incoming filter replaces every stored row with the same
     * id and type by one fresh row. If the input repeats a pair, the later entry wins, because its
     * iteration deletes the row the earlier one created.
     */
    override fun filters(filters: List<ContentFilter>) = transaction { realm ->
        filters.forEach { filter ->
            //Удаляем все записи по id и type
            realm.where(ContentFilterRealm::class.java)
                .equalTo("id", filter.id)
                .equalTo("type", filter.type)
                .findAll().deleteAllFromRealm()
            // Fields are copied one by one, so any ContentFilter field not listed here is not
            // taken from the input.
            realm.createObject(ContentFilterRealm::class.java).apply {
                id = filter.id
                state = filter.state
                type = filter.type
                name = filter.name
                shortName = filter.shortName
                position = filter.position
            }
        }
    }

    /**
     * Removes every filter of every type and all ActiveFiltersCounterRealm rows in one
     * transaction; the date-picker filter and the event toggle are kept.
     */
    override fun clearFilters() {
        transaction {
            val categoriesForDelete = it.where(ContentFilterRealm::class.java).findAll()
            categoriesForDelete.deleteAllFromRealm()
            val activeFiltersForDelete = it.where(ActiveFiltersCounterRealm::class.java).findAll()
            activeFiltersForDelete.deleteAllFromRealm()
        }
    }

    /**
     * Changes only state on the first row matching id and type; if nothing matches, no row is
     * written or created.
     */
    override fun updateFilterState(filter: ContentFilter) = transaction {
        it.where(ContentFilterRealm::class.java)
            .equalTo("id", filter.id)
            .equalTo("type", filter.type)
            .findFirst()?.let { realmContentFilter ->
                realmContentFilter.state = filter.state
            }
    }

    /**
     * Creates the filters that are not saved yet into realm
     * @see ContentFilter
     * @param filters - new categories from the server
     * @param type - category type
     */
    override fun updateCategoriesFilters(filters: List<ContentFilter>, type: Int) {
        //Защита от пустых категорий
        if (filters.isEmpty()) return

        // Stored filters of this type keep their state, name and position. Example: with stored
        // ids 1 and 2 and incoming ids 2 and 3, only 3 is inserted, and 1 stays even though it is
        // no longer in the incoming list.
        transaction { realm ->
            val oldRealmFilters = realm.where(ContentFilterRealm::class.java).equalTo("type", type)
                .findAll()
            //Если фильтров нет, просто добавляем новые
            if (oldRealmFilters.isEmpty()) {
                // Every incoming filter is inserted as given, so repeated pairs of id and type in
                // the input become duplicate rows.
                filters.forEach { filter ->
                    realm.createObject(ContentFilterRealm::class.java).apply {
                        id = filter.id
                        state = filter.state
                        this.type = filter.type
                        name = filter.name
                        shortName = filter.shortName
                        position = filter.position
                    }
                }
                //Иначе добавляем только те, которых ещё нет
            } else {
                // Detached copies are searched, and rows created in this loop are never added to
                // the list, so a pair repeated in the incoming list is inserted once per
                // occurrence.
                val olds = realm.copyFromRealm(oldRealmFilters)
                filters.forEach { networkFilter ->
                    //Проверка на то есть ли такой фильтр в базе
                    val old = olds.firstOrNull { old ->
                        //Ищем по id и type
                        old.id == networkFilter.id && old.type == networkFilter.type
                    }
                    //Добавляем новый фильтр в базу, так как он не найден в старых
                    if (old == null) {
                        realm.createObject(ContentFilterRealm::class.java).apply {
                            id = networkFilter.id
                            state = networkFilter.state
                            this.type = networkFilter.type
                            name = networkFilter.name
                            shortName = networkFilter.shortName
                            position = networkFilter.position
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns null both when no row exists and when the stored row's isEmpty() is true, so callers
     * see the two cases alike.
     */
    override fun getDatePickerFilter(): DatePickerFilter? = query {
        it.where(DatePickerFilterRealm::class.java).findFirst()?.let { df -> if (!df.isEmpty()) df.toBase() else null }
    }

    /**
     * All rows are deleted first, so passing null clears the stored picker, and a non-null value
     * becomes the only one stored.
     */
    override fun setDatePickerFilter(picker: DatePickerFilter?) = transaction {
        it.where(DatePickerFilterRealm::class.java).findAll().deleteAllFromRealm()
        picker?.let { it1 -> it.copyToRealmOrUpdate(it1.toRealm()) }
    }

    override fun getEventTopToggle(): EventTopToggle? = query {
        it.where(EventTopToggleRealm::class.java).findFirst()?.toBase()
    }

    /**
     * Clears all toggle rows before writing, so the findFirst in getEventTopToggle reads the value
     * just set.
     */
    override fun setEventTopToggleStatus(event: EventTopToggle) = transaction {
        it.where(EventTopToggleRealm::class.java).findAll().deleteAllFromRealm()
        it.copyToRealmOrUpdate(event.toRealm())
    }

    /**
     * Counts rows with state true across all types; ActiveFiltersCounterRealm, which clearFilters
     * also wipes, is not read here.
     */
    override fun getActiveFiltersCount(): Int = query {
        it.where(ContentFilterRealm::class.java).equalTo("state", true).count().toInt()
    }
}
