/*
 * Looks up text entries by key and saves them through the inherited helpers, converting between
 * Text and TextRealm.
 */
package info.raldevex.ko.domain.repository.localStorage.realm

import info.raldevex.ko.data.model.database.Text
import info.raldevex.ko.data.model.database.realm.TextRealm
import info.raldevex.ko.data.toBase
import info.raldevex.ko.data.toRealm
import info.raldevex.ko.domain.repository.localStorage.ITextLocalStorage

class TextLocalStorageRealm : ABaseStorageRealm(), ITextLocalStorage {
  /**
   * Null when no entry has this key.
   */
  override fun getText(key: String) = query { realm ->
    realm
        .where(TextRealm::class.java)
        .equalTo("key", key)
        .findFirst()?.toBase()
  }

  override fun updateText(text: Text) {
    save(text.toRealm())
  }
}
