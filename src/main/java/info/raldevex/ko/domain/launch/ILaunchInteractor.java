/*
 * Contract for fetching Statistics, delivered asynchronously to a SubRX subscriber.
 */
package info.raldevex.ko.domain.launch;

import info.raldevex.ko.data.model.database.Statistics;

import soft.eac.appmvptemplate.common.rx.SubRX;

public interface ILaunchInteractor {

    void getStatistics(SubRX<Statistics> rx);
}
