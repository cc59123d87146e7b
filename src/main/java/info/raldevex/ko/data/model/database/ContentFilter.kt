/*
 * Describes one selectable filter entry. The type field holds one of the companion's type codes
 * and groups entries by kind, and the mutable state field records whether the entry is switched
 * on. The companion also defines fixed ids and display names for a few special feed and draft
 * entries.
 */
package info.raldevex.ko.data.model.database

class ContentFilter (
    val id: Int = 0,
    val type: Int = 0,
    val name: String = "",
    val shortName: String? = null,
    var state: Boolean = false,
    val position: Int = 0
) {
    companion object {
        /**
         * Type codes are plain Int constants, so any Int can be stored in type and nothing here
         * checks it against this list.
         */
        const val TYPE_UNDEFINED = -1
        const val TYPE_PROPOSALS_CATEGORY = 1
        const val TYPE_PROPOSAL_TYPE = 2
        const val TYPE_PROPOSAL_STATUS = 3
        const val TYPE_FEED_CATEGORY = 4
        const val TYPE_FEED_IMPORTANT = 5
        const val TYPE_FEED_MY_POLLS = 6
        const val TYPE_EVENT_CATEGORY = 7
        const val TYPE_EVENT_TYPE = 8
        const val TYPE_EVENT_TIME = 9
        const val TYPE_EVENT_DATE = 10
        const val TYPE_EVENT_TOGGLE = 11
        const val TYPE_EVENT_DATEPICKER = 12
        const val TYPE_EVENT_LOCATION = 13
        const val TYPE_NEWS_CATEGORY = 14
        const val TYPE_POLLS_CATEGORY = 15
        const val TYPE_PRIVATE_PROPOSALS_CATEGORY = 16 // мои предложения

        /**
         * These fixed ids must stay distinct from DRAFT_PROPOSAL_ID, because isDraftProposalFilter
         * looks only at id.
         */
        const val FEED_IMPORTANT_ID = 2147483646
        const val FEED_IMPORTANT_NAME = "Со статусом важное"

        const val FEED_MY_POLLS_ID = 2147483645
        const val FEED_MY_POLLS_NAME = "Голосования с моим участием"

        const val DRAFT_PROPOSAL_ID = 2111
        const val DRAFT_NAME = "Черновик"
    }

    fun isDraftProposalFilter() = id == DRAFT_PROPOSAL_ID
    /**
     * Returns an empty string when shortName is null, so callers never receive null.
     */
    fun shortName() = shortName ?: ""

}
