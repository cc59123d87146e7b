package info.raldevex.ko.data.model.database.realm

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

/**
 * База данных (реалм) обекта ProposalResponses
 *
 * @property id
 * @property proposalId
 * @property message
 * @property images
 * @property createdAt
 */
open class ProposalResponsesRealm : RealmObject() {

    @PrimaryKey
    var id: Long = 0

    var proposalId: Long = 0

    var message: String? = null

    var images: RealmList<AttachmentRealm>? = null

    var createdAt: Date? = null

    /**
     * Replaces a missing date with Date(0) and stores it back, so callers never get null; on a
     * managed object this needs an open write transaction.
     */
    fun createdAt(): Date {
        if (createdAt == null) {
            createdAt = Date(0)
        }
        return createdAt as Date
    }

}
