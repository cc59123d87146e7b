/*
 * Declares storage for Text records that are written whole and read back by a String key.
 */
package info.raldevex.ko.domain.repository.localStorage;

import info.raldevex.ko.data.model.database.Text;

public interface ITextLocalStorage {

    void updateText(Text text);

    Text getText(String key);
}
