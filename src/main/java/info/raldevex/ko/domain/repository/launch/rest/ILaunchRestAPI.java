/*
 * Declares the statistics request as an RxJava Single on top of the shared IRestAPI contract.
 */
package info.raldevex.ko.domain.repository.launch.rest;

import info.raldevex.ko.data.model.rest.StatisticsRest;
import info.raldevex.ko.domain.repository.common.rest.IRestAPI;

import io.reactivex.rxjava3.core.Single;

public interface ILaunchRestAPI extends IRestAPI {

  Single<StatisticsRest> getStatistics();
}
