/*
 * Declares accessors for a long id, a String feedType, a boolean isLast, a Date itemLastDate, and
 * a RealmList of FeedItemRealm entries.
 */
package io.realm;

import info.raldevex.ko.presentation.main.feed.models.FeedItemRealm;

import java.util.Date;

public interface info_raldevex_ko_presentation_main_feed_models_FeedListItemsRealmRealmProxyInterface {
    RealmList<FeedItemRealm> realmGet$data();

    String realmGet$feedType();

    long realmGet$id();

    boolean realmGet$isLast();

    Date realmGet$itemLastDate();

    /**
     * The setter accepts a whole RealmList of items rather than single entries.
     */
    void realmSet$data(RealmList<FeedItemRealm> realmList);

    void realmSet$feedType(String feedType);

    void realmSet$id(long id);

    void realmSet$isLast(boolean isLast);

    void realmSet$itemLastDate(Date date);
}
