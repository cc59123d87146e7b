/*
 * Declares conversions of content filters between domain ContentFilter and Realm-stored
 * ContentFilterRealm, for one filter or for a list read from storage.
 */
package info.raldevex.ko.data.mappers;

import info.raldevex.ko.data.model.database.ContentFilter;
import info.raldevex.ko.data.model.database.realm.ContentFilterRealm;

import java.util.List;

public interface ContentFilterMapper {

	ContentFilterRealm base2realm(ContentFilter obj);

	ContentFilter realm2base(ContentFilterRealm obj);

	List<ContentFilter> realm2base(List<ContentFilterRealm> obj);
	
}
