/*
 * Adapts the Retrofit feedback endpoint to IBugReportRestApi by reducing the HTTP response to a
 * Boolean.
 */
package info.raldevex.ko.domain.repository.bugreport.rest

import io.reactivex.rxjava3.core.Single
import soft.eac.appmvptemplate.common.net.ABaseRestApi
import soft.eac.appmvptemplate.common.net.IRestClient

class BugReportRestApi(client: IRestClient) : ABaseRestApi<IBugReportService>(client),
        IBugReportRestApi {

    override fun sendReport(message: String): Single<Boolean> {
        // isSuccessful is true only for 2xx codes, so 500 maps to false, while network failures
        // still error.
        return api.sendReport(message).map<Boolean> { it.isSuccessful() }
    }
}
