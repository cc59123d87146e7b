/*
 * Realm draft keyed by a unique id, linking a category, images, address and proposal type with a
 * message, dates and a flag for showing it in history.
 */
package info.raldevex.ko.data.model.database.realm

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class DraftRealm : RealmObject() {
    @PrimaryKey var id: Long = 0
    var lastStatusUpdatedAt: Date? = null
    var category: CategoryRealm? = null
    var images: RealmList<AttachmentRealm>? = null
    var message: String? = null
    var dateAt: Date? = null
    var address: AddressLocationRealm? = null
    var proposalType: ProposalTypeRealm? = null
    var isEnabledShowInHistory: Boolean = false

    // Returns the image list, creating and storing an empty one when none is set yet
    fun images(): RealmList<AttachmentRealm> {
        var list = images
        if (list == null) {
            list = RealmList()
            // Storing the new list back makes later calls return that same list, so images added
            // to it stay on the draft.
            images = list
        }
        return list
    }
}
