/*
 * Copies text entries between the REST, base and Realm forms, creating a new target on each call
 * and returning null for null input. id, title, content and key pass through all three methods.
 * videoLink is read only from REST, so a Text built from storage or saved to it gets no video link
 * from this mapper.
 */
package info.raldevex.ko.data.mappers;

import info.raldevex.ko.data.model.database.Text;
import info.raldevex.ko.data.model.database.realm.TextRealm;
import info.raldevex.ko.data.model.rest.TextRest;

public class TextMapperImpl implements TextMapper {

    @Override
    public Text toBase(TextRest textRest) {
        Text text = null;

        if (textRest != null) {
            text = new Text();

            text.setId(textRest.getId());
            text.setTitle(textRest.getTitle());
            text.setContent(textRest.getContent());
            text.setKey(textRest.getKey());
            text.setVideoLink(textRest.getVideoLink());
        }

        return text;
    }

    @Override
    public Text toBase(TextRealm textRealm) {
        Text text = null;

        if (textRealm != null) {
            text = new Text();

            text.setId(textRealm.getId());
            text.setTitle(textRealm.getTitle());
            text.setContent(textRealm.getContent());
            text.setKey(textRealm.getKey());
        }

        return text;
    }

    @Override
    public TextRealm toRealm(Text text) {
        TextRealm textRealm = null;

        if (text != null) {
            textRealm = new TextRealm();

            textRealm.setId(text.getId());
            textRealm.setTitle(text.getTitle());
            textRealm.setContent(text.getContent());
            // videoLink is not written to the Realm form here.
            textRealm.setKey(text.getKey());
        }

        return textRealm;
    }
}
