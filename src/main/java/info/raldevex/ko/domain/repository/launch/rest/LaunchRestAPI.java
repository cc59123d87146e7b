/*
 * Serves statistics by passing the call on to the ILaunchAPIService that the base class builds
 * from the injected IRestClient.
 */
package info.raldevex.ko.domain.repository.launch.rest;

import info.raldevex.ko.data.model.rest.StatisticsRest;

import io.reactivex.rxjava3.core.Single;

import soft.eac.appmvptemplate.common.net.ABaseRestApi;
import soft.eac.appmvptemplate.common.net.IRestClient;

public class LaunchRestAPI extends ABaseRestApi<ILaunchAPIService> implements ILaunchRestAPI {

  public LaunchRestAPI(IRestClient restClient) {
    super(restClient);
  }

  @Override
  public Single<StatisticsRest> getStatistics() {
    // Hands back the service's Single as is, with no threading or mapping added here.
    return getApi().getStatistics();
  }
}
