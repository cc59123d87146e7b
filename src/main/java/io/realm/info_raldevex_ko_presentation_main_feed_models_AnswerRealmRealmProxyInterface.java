/*
 * Declares get and set accessors for six fields: int id and votes, float percent, String text, and
 * the booleans editable and isMyVote.
 */
package io.realm;

public interface info_raldevex_ko_presentation_main_feed_models_AnswerRealmRealmProxyInterface {
    boolean realmGet$editable();

    int realmGet$id();

    boolean realmGet$isMyVote();

    /**
     * percent has its own getter and setter, separate from votes, so this contract does not derive
     * one from the other.
     */
    float realmGet$percent();

    String realmGet$text();

    int realmGet$votes();

    void realmSet$editable(boolean editable);

    void realmSet$id(int id);

    void realmSet$isMyVote(boolean isMyVote);

    void realmSet$percent(float percent);

    void realmSet$text(String text);

    void realmSet$votes(int votes);
}
