/*
 * Realm record of one attachment: original, preview, filename, source and type text plus its
 * creation time.
 */
package info.raldevex.ko.data.model.database.realm

import io.realm.RealmObject
import java.util.Date

open class AttachmentRealm : RealmObject() {
    var original: String? = null
    var preview: String? = null
    var filename: String? = null
    var source: String? = null
    var type: String? = null
    var createdAt: Date? = null
}
