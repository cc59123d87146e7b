/*
 * Declares local storage for drafts keyed by a long id: listing, saving, fetching and deleting
 * drafts, adding and removing image URI strings per draft, an operation that takes a local URI
 * with an Attachment, and reading the Author.
 */
package info.raldevex.ko.domain.repository.localStorage;

import info.raldevex.ko.data.model.database.Attachment;
import info.raldevex.ko.data.model.database.Author;
import info.raldevex.ko.data.model.database.Draft;

import java.util.List;

public interface IDraftLocalStorage {

    void deleteDraft(long id);

    List<Draft> getDrafts();

    Draft saveDraft(Draft draft);

    Draft getDraft(long id);

    void addImageUrl(long id, String uri);

    void deleteImageUrl(long id, String uri);

    void replaceImageUrl(long id, String localUri, Attachment attachment);

    Author getAuthor();
}
