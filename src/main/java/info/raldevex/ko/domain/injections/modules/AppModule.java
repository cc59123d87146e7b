/*
 * Dagger module for application-wide bindings: the context, several Rx subjects held as singletons
 * so different consumers meet on one stream, a default date range, and two helper objects.
 * Consumers of the named subjects must repeat these string constants as their keys.
 */
package info.raldevex.ko.domain.injections.modules;

import android.content.Context;

import dagger.Provides;

import info.raldevex.ko.app.matcher.FirebaseActionMatcher;
import info.raldevex.ko.app.matcher.IActionMatcher;
import info.raldevex.ko.data.model.database.Proposal;
import info.raldevex.ko.data.model.rest.jkh.JkhDebtLabel;
import info.raldevex.ko.data.model.rest.jkh.ProfileJkh;
import info.raldevex.ko.data.model.rest.jkh.UnwatchedProposalsCount;
import info.raldevex.ko.domain.common.DateInterval;
import info.raldevex.ko.domain.repository.events.IEventsRepository;
import info.raldevex.ko.presentation.screenshotDetector.EventSharerMaker;

import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public class AppModule {

    /**
     * Kept from construction and handed out as the singleton Context binding.
     */
    private final Context context;
    public static final String NAMED_SUBJECT_FILTER_CONTENT_STATE = "NAMED_SUBJECT_FILTER_CONTENT_STATE";
    public static final String NAMED_SUBJECT_JKH_PROFILE = "NAMED_SUBJECT_JKH_PROFILE";
    public static final String NAMED_SUBJECT_READ_PROPOSAL= "NAMED_SUBJECT_READ_PROPOSAL_ID";

    public AppModule(Context context) {
        this.context = context;
    }

    @Provides
    @Singleton
    Context getContext() {
        return context;
    }

    @Singleton
    @Provides
    @Named(NAMED_SUBJECT_FILTER_CONTENT_STATE)
    PublishSubject<Boolean> replaySubjectFilterState(){
        return PublishSubject.create();
    }

    @Singleton
    @Provides
    @Named(NAMED_SUBJECT_JKH_PROFILE)
    PublishSubject<ProfileJkh> replaySubjectJkhProfile(){
        return PublishSubject.create();
    }

    /**
     * A BehaviorSubject replays its latest value to each new subscriber, so a screen that
     * subscribes later still gets the last debt label.
     */
    @Singleton
    @Provides
    BehaviorSubject<JkhDebtLabel> behaviorSubjectJkhDebt(){
        return BehaviorSubject.create();
    }

    @Singleton
    @Provides
    BehaviorSubject<UnwatchedProposalsCount> behaviorSubjectUnwatchedResponses(){
        return BehaviorSubject.create();
    }

    @Singleton
    @Provides
    @Named(NAMED_SUBJECT_READ_PROPOSAL)
    BehaviorSubject<Proposal> onReadProposalSubject() {
        return BehaviorSubject.create();
    }

    @Singleton
    @Provides
    DateInterval dateInterval(){
        // End is now. Only the day is reset for the start and the time of day is kept: called on
        // the 17th at 10:30, start is the 1st six months earlier at 10:30.
        Calendar calendar = Calendar.getInstance();
        Date endDate = calendar.getTime();
        // Setting day 1 before subtracting months stops Calendar.add from clamping the day.
        // Without it, six months back from Aug 31 would land on Feb 28.
        calendar.set(Calendar.DAY_OF_MONTH, 1);

        calendar.add(Calendar.MONTH, -6);
        Date startDate = calendar.getTime();

        return new DateInterval(startDate, endDate);
    }


    /**
     * Unscoped, so each injection gets a new EventSharerMaker.
     */
    @Provides
    EventSharerMaker eventSharerMaker(IEventsRepository eventRepository){
        return new EventSharerMaker(eventRepository);
    }

    @Singleton
    @Provides
    IActionMatcher actionMatcher(){
        return new FirebaseActionMatcher();
    }
}
