/*
 * Builds Statistics objects from server or stored data, and builds the stored form from a
 * Statistics object. The REST path copies the two counts and all three flags. Both Realm paths
 * copy only the proposal and user counts, so this mapper never sets the flags when reading from
 * storage. A null input gives a null output.
 */
package info.raldevex.ko.data.mappers;

import info.raldevex.ko.data.model.database.Statistics;
import info.raldevex.ko.data.model.database.realm.StatisticsRealm;
import info.raldevex.ko.data.model.rest.StatisticsRest;

public class StatisticsMapperImpl implements StatisticsMapper {

    @Override
    public Statistics toBase(StatisticsRest statisticsRest) {
        Statistics statistics = null;

        if (statisticsRest != null) {
            statistics = new Statistics();

            statistics.setCountProposals(statisticsRest.getCountProposals());
            statistics.setCountUsers(statisticsRest.getCountUsers());
            statistics.setTrialMode(statisticsRest.isTrialMode());
            statistics.setForeignButtonsEnabled(statisticsRest.isForeignButtonsEnabled());
            statistics.setEmailFieldEnabled(statisticsRest.isEmailFieldEnabled());
        }

        return statistics;
    }

    @Override
    public Statistics toBase(StatisticsRealm statisticsRealm) {
        Statistics statistics = null;

        if (statisticsRealm != null) {
            statistics = new Statistics();

            // Only the counts are read here. setTrialMode and the other flag setters are not
            // called on this path.
            statistics.setCountProposals(statisticsRealm.getCountProposals());
            statistics.setCountUsers(statisticsRealm.getCountUsers());
        }

        return statistics;
    }

    @Override
    public StatisticsRealm toRealm(Statistics statistics) {
        StatisticsRealm statisticsRealm = null;

        if (statistics != null) {
            statisticsRealm = new StatisticsRealm();

            // Only the two counts are written to the Realm form. The trial, foreign-button and
            // email-field flags are not passed on.
            statisticsRealm.setCountProposals(statistics.getCountProposals());
            statisticsRealm.setCountUsers(statistics.getCountUsers());
        }

        return statisticsRealm;
    }
}
