/*
 * Declares conversions of a text entry into the base Text model from its Realm and REST forms, and
 * back into the Realm form.
 */
package info.raldevex.ko.data.mappers;

import info.raldevex.ko.data.model.database.Text;
import info.raldevex.ko.data.model.database.realm.TextRealm;
import info.raldevex.ko.data.model.rest.TextRest;

public interface TextMapper {

    Text toBase(TextRealm textRealm);

    Text toBase(TextRest textRest);

    TextRealm toRealm(Text text);
}
