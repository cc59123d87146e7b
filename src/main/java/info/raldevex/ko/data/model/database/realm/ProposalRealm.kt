package info.raldevex.ko.data.model.database.realm

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

/**
 * База данных (реалм) обекта Proposal
 *
 * @property id
 * @property message
 * @property dateAt
 * @property categoryRealm
 * @property author
 * @property type
 * @property status
 * @property images
 * @property comments
 * @property isCanShare
 * @property commentsCount
 * @property lat
 * @property lng
 * @property geo
 */
open class ProposalRealm : RealmObject() {

    /**
     * Primary key, so each proposal id maps to a single stored object.
     */
    @PrimaryKey
    var id: Long = 0L

    var message: String? = null

    var dateAt: Date? = null

    var categoryRealm: CategoryRealm? = null

    var author: AuthorRealm? = null

    var type: ProposalTypeRealm? = null

    var status: ProposalStatusRealm? = null

    var images: RealmList<AttachmentRealm>? = null

    var lastStatusUpdatedAt: Date? = null

    var proposalResponsesRealms: RealmList<ProposalResponsesRealm>? = null

    var comments: RealmList<CommentRealm>? = null

    var isCanShare: Boolean = false

    var commentsCount: Int = 0

    /**
     * lat and lng default to 0.0, so a proposal without coordinates looks like one placed at 0,0.
     */
    var lat: Double = 0.0

    var lng: Double = 0.0

    var geo: String? = null

    var draftId: Long = 0

}
