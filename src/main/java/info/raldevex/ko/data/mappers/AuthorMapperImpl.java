/*
 * Copies the same five author fields between Author, AuthorRealm and AuthorRest in every
 * direction: highlighted, id, first name, last name and avatar. Each method returns null for null
 * input and otherwise a new object, never the one passed in.
 */
package info.raldevex.ko.data.mappers;

import info.raldevex.ko.data.model.database.Author;
import info.raldevex.ko.data.model.database.realm.AuthorRealm;
import info.raldevex.ko.data.model.rest.AuthorRest;

public class AuthorMapperImpl implements AuthorMapper {

    /**
     * Same field copy as the REST variant below. A change to the author fields has to be made in
     * both, and also in CommentsMapperImpl, which repeats this code.
     */
    @Override
    public Author toBase(AuthorRealm obj) {
        if ( obj == null ) {
            return null;
        }
        Author author = new Author();

        author.setHighlighted( obj.isHighlighted() );
        author.setId( obj.getId() );
        author.setLastName( obj.getLastName() );
        author.setFirstName( obj.getFirstName() );
        author.setAvatar( obj.getAvatar() );

        return author;
    }

    @Override
    public Author toBase(AuthorRest obj) {
        if ( obj == null ) {
            return null;
        }
        Author author = new Author();

        author.setHighlighted( obj.isHighlighted() );
        author.setId( obj.getId() );
        author.setLastName( obj.getLastName() );
        author.setFirstName( obj.getFirstName() );
        author.setAvatar( obj.getAvatar() );

        return author;
    }

    @Override
    public AuthorRealm toRealm(Author obj) {
        if ( obj == null ) {
            return null;
        }
        AuthorRealm author = new AuthorRealm();
        author.setHighlighted(obj.isHighlighted());
        author.setId(obj.getId());
        author.setFirstName(obj.getFirstName());
        author.setLastName(obj.getLastName());
        author.setAvatar(obj.getAvatar());
        return author;
    }

    /**
     * Unlike attachments, the REST form carries all five fields, so toRest followed by
     * toBase(AuthorRest) gives back the same values.
     */
    @Override
    public AuthorRest toRest( Author obj ) {
        if ( obj == null ) {
            return null;
        }
        AuthorRest author = new AuthorRest();

        author.setHighlighted( obj.isHighlighted() );
        author.setId( obj.getId() );
        author.setAvatar( obj.getAvatar() );
        author.setLastName( obj.getLastName() );
        author.setFirstName( obj.getFirstName() );

        return author;
    }
}
