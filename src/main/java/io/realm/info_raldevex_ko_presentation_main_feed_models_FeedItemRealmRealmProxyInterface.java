/*
 * Declares accessors for a long index and a String type, plus links to one NewsRealm object and
 * one PollRealm object.
 */
package io.realm;

import info.raldevex.ko.presentation.main.feed.models.NewsRealm;
import info.raldevex.ko.presentation.main.feed.models.PollRealm;

public interface info_raldevex_ko_presentation_main_feed_models_FeedItemRealmRealmProxyInterface {
    long realmGet$index();

    NewsRealm realmGet$news();

    PollRealm realmGet$poll();

    String realmGet$type();

    void realmSet$index(long index);

    /**
     * The setter takes a NewsRealm object reference, not an id.
     */
    void realmSet$news(NewsRealm newsRealm);

    void realmSet$poll(PollRealm pollRealm);

    void realmSet$type(String type);
}
