/*
 * On top of the inherited author conversions, declares conversions of comments between domain
 * Comment and Realm-stored CommentRealm, singly and as lists whose Realm side is a RealmList.
 */
package info.raldevex.ko.data.mappers;

import info.raldevex.ko.data.model.database.Comment;
import info.raldevex.ko.data.model.database.realm.CommentRealm;

import io.realm.RealmList;

import java.util.List;

public interface CommentsMapper extends AuthorMapper {


    Comment toBase(CommentRealm obj);

    CommentRealm toRealm(Comment obj);

    List<Comment> fromRealm(RealmList<CommentRealm> obj);

    RealmList<CommentRealm> fromBase(List<Comment> obj);
}
