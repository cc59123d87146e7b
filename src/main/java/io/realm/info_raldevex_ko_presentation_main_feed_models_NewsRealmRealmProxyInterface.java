/*
 * Declares get and set accessors for a news record. Its fields are an int id, text fields, a
 * publication Date and an isImportant flag. It also links to one CategoryRealm object and holds a
 * RealmList of CommentRealm entries.
 */
package io.realm;

import info.raldevex.ko.data.model.database.realm.CategoryRealm;
import info.raldevex.ko.data.model.database.realm.CommentRealm;

import java.util.Date;

public interface info_raldevex_ko_presentation_main_feed_models_NewsRealmRealmProxyInterface {
    /**
     * This is a single link to a CategoryRealm object, not a list.
     */
    CategoryRealm realmGet$category();

    RealmList<CommentRealm> realmGet$comments();

    /**
     * commentsCount is stored as its own int, apart from the comments list. So nothing in this
     * contract ties it to that list's size.
     */
    int realmGet$commentsCount();

    String realmGet$content();

    Date realmGet$datePub();

    /**
     * htmlContent has its own accessors, separate from content.
     */
    String realmGet$htmlContent();

    int realmGet$id();

    String realmGet$imageLink();

    boolean realmGet$isImportant();

    String realmGet$title();

    void realmSet$category(CategoryRealm categoryRealm);

    void realmSet$comments(RealmList<CommentRealm> realmList);

    void realmSet$commentsCount(int commentsCount);

    void realmSet$content(String content);

    void realmSet$datePub(Date date);

    void realmSet$htmlContent(String htmlContent);

    void realmSet$id(int id);

    void realmSet$imageLink(String imageLink);

    void realmSet$isImportant(boolean isImportant);

    void realmSet$title(String title);
}
