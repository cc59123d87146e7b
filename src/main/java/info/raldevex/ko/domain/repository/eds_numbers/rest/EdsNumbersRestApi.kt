/*
 * Implements IEdsNumbersRestApi by forwarding to the api member inherited from ABaseRestApi, which
 * is typed by IEdsNumbersService and receives the given IRestClient.
 */
package info.raldevex.ko.domain.repository.eds_numbers.rest

import info.raldevex.ko.data.model.rest.eds.EmergencyService
import io.reactivex.rxjava3.core.Single
import soft.eac.appmvptemplate.common.net.ABaseRestApi
import soft.eac.appmvptemplate.common.net.IRestClient

class EdsNumbersRestApi(
    client: IRestClient
) : ABaseRestApi<IEdsNumbersService>(client), IEdsNumbersRestApi {

    override fun getEdsList(): Single<List<EmergencyService>> =
        api.getEdsList()

}
