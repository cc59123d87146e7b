/*
 * Realm category keyed by a unique id, with a parentId number and an optional list of nested child
 * categories.
 */
package info.raldevex.ko.data.model.database.realm

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class CategoryRealm : RealmObject() {
    @PrimaryKey var id: Long = 0
    var parentId: Long = 0
    var name: String? = null
    var children: RealmList<CategoryRealm>? = null
}
