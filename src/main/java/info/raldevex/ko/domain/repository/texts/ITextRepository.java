/*
 * Contract for loading one text by its key, with the result delivered through a SubRX callback.
 */
package info.raldevex.ko.domain.repository.texts;

import info.raldevex.ko.data.model.database.Text;

import soft.eac.appmvptemplate.common.rx.SubRX;

public interface ITextRepository {

    void loadText(SubRX<Text> rx, String key);
}
