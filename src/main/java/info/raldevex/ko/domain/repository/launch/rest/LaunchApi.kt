/*
 * Fetches launch statistics over REST and turns a response without a body into a repository
 * exception.
 */
package info.raldevex.ko.domain.repository.launch.rest

import info.raldevex.ko.data.model.database.Statistics
import info.raldevex.ko.domain.repository.common.exception.NewRepositoryException
import javax.inject.Inject
import retrofit2.Response
import soft.eac.appmvptemplate.common.net.ABaseRestApi
import soft.eac.appmvptemplate.common.net.IRestClient

class LaunchApi
@Inject
constructor(
    client: IRestClient
) : ABaseRestApi<ILaunchAPIService>(
    client
) {

    // execute() runs the request synchronously on the calling thread. A null body, as on an error
    // status, throws NewRepositoryException carrying the response.
    fun loadStatistics() = api.loadStatistics().execute()
        .let { response: Response<Statistics> ->

            response.body() ?: throw NewRepositoryException(
                response = response
            )
        }

}
