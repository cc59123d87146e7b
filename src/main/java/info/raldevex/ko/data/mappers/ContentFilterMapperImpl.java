/*
 * Copies the five content filter fields between ContentFilter and ContentFilterRealm in both
 * directions, so a round trip keeps them all: id, type, name, short name and state. Null input
 * yields null. The list method converts element by element into a new list in input order.
 */
package info.raldevex.ko.data.mappers;

import info.raldevex.ko.data.model.database.ContentFilter;
import info.raldevex.ko.data.model.database.realm.ContentFilterRealm;

import java.util.ArrayList;
import java.util.List;

public class ContentFilterMapperImpl implements ContentFilterMapper {

    @Override
    public ContentFilterRealm base2realm(ContentFilter obj) {
        if ( obj == null ) {
            return null;
        }
        ContentFilterRealm contentFilterRealm = new ContentFilterRealm();

        contentFilterRealm.setId(obj.getId());
        contentFilterRealm.setType(obj.getType());
        contentFilterRealm.setName(obj.getName());
        contentFilterRealm.setState(obj.getState());
        contentFilterRealm.setShortName(obj.getShortName());

        return contentFilterRealm;
    }

    @Override
    public ContentFilter realm2base(ContentFilterRealm obj) {
        if ( obj == null ) {
            return null;
        }
        ContentFilter filter = new ContentFilter();

        filter.setId( obj.getId() );
        filter.setType( obj.getType() );
        filter.setName( obj.getName() );
        filter.setShortName( obj.getShortName() );
        filter.setState( obj.getState() );

        return filter;
    }

    /**
     * The overload is chosen by static type: a List of ContentFilterRealm comes here, and a single
     * object goes to the method above. An empty list gives an empty list.
     */
    @Override
    public List<ContentFilter> realm2base(List<ContentFilterRealm> obj) {
        if ( obj == null ) {
            return null;
        }
        List<ContentFilter> list = new ArrayList<>();
        for ( ContentFilterRealm contentFilterRealm : obj ) {
            list.add( realm2base( contentFilterRealm ) );
        }
        return list;
    }

}
