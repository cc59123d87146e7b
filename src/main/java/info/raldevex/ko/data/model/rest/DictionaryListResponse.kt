/*
 * Carries the lookup lists that one JSON response returns, which Gson fills by matching each
 * SerializedName key to a constructor property. Categories, proposal types, event kinds, locations
 * and filter lists all arrive together, so a single parse yields every dictionary. Because Gson
 * sets fields reflectively, a key absent from the JSON can leave a non-null Kotlin property
 * holding null.
 */
package info.raldevex.ko.data.model.rest

import com.google.gson.annotations.SerializedName

import info.raldevex.ko.data.model.database.Category
import info.raldevex.ko.data.model.database.ProposalType
import info.raldevex.ko.data.model.rest.events.EventCategory
import info.raldevex.ko.data.model.rest.events.EventDate
import info.raldevex.ko.data.model.rest.events.EventType

data class DictionaryListResponse (
        @SerializedName("proposal_categories") var proposalCategories: List<Category>,
        @SerializedName("anonymous_proposal_categories") var privateProposalCategories: List<Category>,
        @SerializedName("content_categories") var contentCategories: List<Category>,
        @SerializedName("proposal_types") var proposalTypes: List<ProposalType>,
        @SerializedName("event_categories") var eventCategories: List<EventCategory>,
        @SerializedName("event_payment_types") var eventPaymentTypes: List<EventType>,
        @SerializedName("event_filters") var eventFilters: Map<String, List<EventDate>>,
        @SerializedName("proposal_locations") var proposalLocations: List<EventDate>,
        @SerializedName("news_categories") var newsCategories: List<Category>,
        @SerializedName("polls_categories") var pollsCategories: List<Category>
) {
    /**
     * Strings "date" and "time" that callers can use as keys into eventFilters.
     */
    companion object {
        const val EVENT_FILTERS_DATE = "date"
        const val EVENT_FILTERS_TIME = "time"
    }
}
