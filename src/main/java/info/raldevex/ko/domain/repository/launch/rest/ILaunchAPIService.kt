package info.raldevex.ko.domain.repository.launch.rest

import info.raldevex.ko.data.model.database.Statistics
import info.raldevex.ko.data.model.rest.StatisticsRest
import io.reactivex.rxjava3.core.Single
import retrofit2.Call
import retrofit2.http.GET

interface ILaunchAPIService {

    /**
     * Path is relative to the REST client's base URL. The Call is executed synchronously by
     * LaunchApi.
     */
    @GET(value = "v3/stats")
    fun loadStatistics(): Call<Statistics>

    /** The same endpoint read as the REST model, for LaunchRestAPI. */
    @GET(value = "v3/stats")
    fun getStatistics(): Single<StatisticsRest>

}
