/*
 * Declares conversions of app statistics into the base Statistics model from its REST and Realm
 * forms, and from that model into the Realm form only.
 */
package info.raldevex.ko.data.mappers;

import info.raldevex.ko.data.model.database.Statistics;
import info.raldevex.ko.data.model.database.realm.StatisticsRealm;
import info.raldevex.ko.data.model.rest.StatisticsRest;

public interface StatisticsMapper {
    Statistics toBase(StatisticsRest statisticsRest);

    Statistics toBase(StatisticsRealm statisticsRealm);

    StatisticsRealm toRealm(Statistics statistics);
}
