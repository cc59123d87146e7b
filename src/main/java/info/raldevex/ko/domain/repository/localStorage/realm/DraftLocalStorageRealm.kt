/*
 * Keeps drafts and their image attachments in Realm, converting between DraftRealm records and the
 * Draft model. saveDraft assigns ids to new drafts. The image methods edit the stored draft's
 * attachment list directly, so saveDraft keeps that list rather than taking it from the incoming
 * draft.
 */
package info.raldevex.ko.domain.repository.localStorage.realm

import info.raldevex.ko.data.model.database.Attachment
import info.raldevex.ko.data.model.database.Author
import info.raldevex.ko.data.model.database.Draft
import info.raldevex.ko.data.model.database.realm.AttachmentRealm
import info.raldevex.ko.data.model.database.realm.DraftRealm
import info.raldevex.ko.data.toAuthor
import info.raldevex.ko.data.toBase
import info.raldevex.ko.data.toBaseDrafts
import info.raldevex.ko.data.toRealm
import info.raldevex.ko.domain.repository.localStorage.IDraftLocalStorage
import java.io.File

class DraftLocalStorageRealm : ABaseStorageRealm(), IDraftLocalStorage {
  override fun getAuthor(): Author? {
      val profile = getProfile()
      return if (profile != null) profile.toAuthor() else null
    }

  override fun getDraft(draftId: Long) = query { realm ->
    realm.where(DraftRealm::class.java)
        .equalTo("id", draftId)
        .findFirst()?.toBase()
  }

  override fun saveDraft(draft: Draft) = transactionResult { realm ->
    var realmModel: DraftRealm? = null
    // An id of 0 marks a draft not yet stored; any other id updates the stored draft.
    if (draft.id == 0L) {
      // args is read before the id changes and set again afterwards, so its value is reapplied
      // once the new id is in place.
      val args = draft.args()

      // The next id is the largest stored id plus one: a max of 7 gives 8, and an empty table
      // gives a null max and so an id of 1.
      draft.id = (realm.where(DraftRealm::class.java)
          .max("id")?.toLong()?.plus(1)
          ?: 1L)

      draft.args(args)

      realmModel = realm.copyToRealmOrUpdate(draft.toRealm())

    } else {
      val findFirst = realm
          .where(DraftRealm::class.java)
          .equalTo("id", draft.id)
          .findFirst()

      // If no draft with this id is stored, nothing is written and null is returned.
      if (findFirst != null) {
        val draftRealm = draft.toRealm()
        // Keeps the stored attachment list, so saving a draft does not replace images added by
        // addImageUrl.
        draftRealm.images = findFirst.images
        realmModel = realm.copyToRealmOrUpdate(draftRealm)
      }
    }

    return@transactionResult realmModel?.toBase()
  }

  override fun deleteDraft(draftId: Long) {
    transaction {
      it
          .where(DraftRealm::class.java)
          .equalTo("id", draftId)
          .findFirst()?.deleteFromRealm()
    }
  }

  /**
   * First removes empty drafts: no images, no type, category or address, an empty message and
   * isEnabledShowInHistory true. A null result becomes an IllegalStateException.
   */
  override fun getDrafts() = transactionResult {
    it
        .where(DraftRealm::class.java)
        .isEmpty("images")
        .isNull("proposalType")
        .isNull("category")
        .isNull("address")
        .equalTo("message", "")
        .equalTo("isEnabledShowInHistory", true)
        .findAll()
        .deleteAllFromRealm()

    val listDraft = it
        .where(DraftRealm::class.java)
        .findAll()
    listDraft.toBaseDrafts()
  } ?: throw IllegalStateException()

  override fun addImageUrl(draftId: Long, url: String) {
    transaction { realm ->
      realm.where(DraftRealm::class.java)
          .equalTo("id", draftId)
          .findFirst()
          ?.let {
            // Creates an attachment holding only the url as original and appends it; an unknown
            // draft id changes nothing.
            it.images().add(realm.createObject(AttachmentRealm::class.java).also { attachment ->
              attachment.original = url
            })
          }
    }
  }

  override fun replaceImageUrl(draftId: Long, target: String, attachment: Attachment) {
    transaction { realm ->
      realm.where(DraftRealm::class.java)
          .equalTo("id", draftId)
          .findFirst()
          ?.let { draftRealm ->
            for (img in draftRealm.images()) {
              val original = img.original
              // Matches by substring, and only the first image whose original contains target is
              // changed.
              if (original != null && original.contains(target)) {
                img.original = attachment.original
                img.preview = attachment.preview


                // target is also treated as a local file path, deleted after a match; with no
                // match the file stays.
                val file = File(target)
                if (file.exists()) {
                  file.delete()
                }
                break
              }
            }
          }
    }
  }

  override fun deleteImageUrl(draftId: Long, url: String) {
    transaction { realm ->
      realm.where(DraftRealm::class.java)
          .equalTo("id", draftId)
          .findFirst()
          ?.let {
            // Needs an exact match, and only the first matching image is removed.
            val associate = it.images().find { image ->
              image.original == url
            }

            if (associate != null) {
              it.images().removeAt(it.images().indexOf(associate))
              associate.deleteFromRealm()
            }
          }
    }
  }
}
