/*
 * Contract for loading the emergency service list as an RxJava Single.
 */
package info.raldevex.ko.domain.repository.eds_numbers.rest

import info.raldevex.ko.data.model.rest.eds.EmergencyService
import io.reactivex.rxjava3.core.Single

interface IEdsNumbersRestApi {
    fun getEdsList(): Single<List<EmergencyService>>
}
