/*
 * Converts comments between Comment and CommentRealm. Because the interface extends AuthorMapper,
 * this class carries its own copy of the four author conversions and uses them for each comment's
 * nested author. The commentable type is held as an enum on Comment and as its name string on
 * CommentRealm. List methods map element by element in input order, and null input gives null
 * output at every level.
 */
package info.raldevex.ko.data.mappers;

import info.raldevex.ko.data.model.database.Author;
import info.raldevex.ko.data.model.database.Comment;
import info.raldevex.ko.data.model.database.realm.AuthorRealm;
import info.raldevex.ko.data.model.database.realm.CommentRealm;
import info.raldevex.ko.data.model.rest.AuthorRest;
import info.raldevex.ko.data.model.rest.CommentableType;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

public class CommentsMapperImpl implements CommentsMapper {

    /**
     * Same field copy as AuthorMapperImpl. These author methods are the ones toBase(CommentRealm)
     * and toRealm(Comment) call for the nested author.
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
        AuthorRealm authorRealm = new AuthorRealm();
        authorRealm.setHighlighted(obj.isHighlighted());
        authorRealm.setId(obj.getId());
        authorRealm.setFirstName(obj.getFirstName());
        authorRealm.setLastName(obj.getLastName());
        authorRealm.setAvatar(obj.getAvatar());
        return authorRealm;
    }

    @Override
    public AuthorRest toRest(Author obj) {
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


    @Override
    public Comment toBase(CommentRealm obj) {
        if (obj == null) {
            return null;
        }

        Comment comment = new Comment();

        comment.setId(obj.getId());
        // A null stored type leaves the enum unset. Otherwise valueOf needs the string to match a
        // constant name exactly, such as a value written by toRealm from name(), and it throws
        // IllegalArgumentException for any other text.
        if (obj.getCommentableType() != null)
            comment.setCommentableType(CommentableType.valueOf(CommentableType.class, obj.getCommentableType()));
        comment.setMessage(obj.getMessage());
        comment.setDateAt(obj.getDateAt());
        // Goes through toBase(AuthorRealm) above, so a null author stays null.
        comment.setAuthor(toBase(obj.getAuthor()));
        comment.setEditable(obj.isEditable());

        return comment;
    }

    @Override
    public CommentRealm toRealm(Comment obj) {
        if (obj == null) {
            return null;
        }
        CommentRealm commentRealm = new CommentRealm();
        // Stores the enum by name(), the form that toBase reads back with valueOf. Renaming a
        // constant makes previously stored values fail in that lookup.
        if (obj.getCommentableType() != null)
            commentRealm.setCommentableType(obj.getCommentableType().name());
        commentRealm.setId(obj.getId());
        commentRealm.setMessage(obj.getMessage());
        commentRealm.setDateAt(obj.getDateAt());
        commentRealm.setAuthor(toRealm(obj.getAuthor()));
        commentRealm.setEditable(obj.getEditable());
        return commentRealm;
    }

    @Override
    public List<Comment> fromRealm(RealmList<CommentRealm> obj) {
        if (obj == null) {
            return null;
        }
        List<Comment> list = new ArrayList<>();
        for ( CommentRealm commentRealm : obj ) {
            list.add(toBase(commentRealm));
        }
        return list;
    }

    /**
     * Builds a new RealmList for the Realm side, converting each Comment with toRealm, which also
     * converts its author.
     */
    @Override
    public RealmList<CommentRealm> fromBase(List<Comment> obj) {
        if (obj == null) {
            return null;
        }
        RealmList<CommentRealm> list = new RealmList<>();
        for ( Comment comment : obj ) {
            list.add(toRealm(comment));
        }
        return list;
    }

}
