/*
 * Declares get and set accessors for a poll record. It links to one CategoryRealm and holds
 * RealmLists of AnswerRealm and CommentRealm entries. Its other fields are an int id, two Dates,
 * text fields, and the flags isImportant and votable.
 */
package io.realm;

import info.raldevex.ko.data.model.database.realm.CategoryRealm;
import info.raldevex.ko.data.model.database.realm.CommentRealm;
import info.raldevex.ko.presentation.main.feed.models.AnswerRealm;

import java.util.Date;

public interface info_raldevex_ko_presentation_main_feed_models_PollRealmRealmProxyInterface {
    /**
     * The answers are a RealmList of AnswerRealm objects, each of which carries its own votes and
     * percent.
     */
    RealmList<AnswerRealm> realmGet$answers();

    CategoryRealm realmGet$category();

    RealmList<CommentRealm> realmGet$comments();

    /**
     * commentsCount is stored separately from the comments list, so it need not match that list's
     * size.
     */
    int realmGet$commentsCount();

    /**
     * completionDate and startDate are independent Date fields, and this contract does not order
     * one against the other.
     */
    Date realmGet$completionDate();

    String realmGet$htmlQuestion();

    int realmGet$id();

    String realmGet$imageLink();

    boolean realmGet$isImportant();

    /**
     * maxAnswers is a plain int kept apart from the answers list.
     */
    int realmGet$maxAnswers();

    String realmGet$question();

    Date realmGet$startDate();

    String realmGet$title();

    /**
     * votable is a stored boolean with its own setter, not a value computed from the dates.
     */
    boolean realmGet$votable();

    void realmSet$answers(RealmList<AnswerRealm> realmList);

    void realmSet$category(CategoryRealm categoryRealm);

    void realmSet$comments(RealmList<CommentRealm> realmList);

    void realmSet$commentsCount(int commentsCount);

    void realmSet$completionDate(Date date);

    void realmSet$htmlQuestion(String htmlQuestion);

    void realmSet$id(int id);

    void realmSet$imageLink(String imageLink);

    void realmSet$isImportant(boolean isImportant);

    void realmSet$maxAnswers(int maxAnswers);

    void realmSet$question(String question);

    void realmSet$startDate(Date date);

    void realmSet$title(String title);

    void realmSet$votable(boolean votable);
}
