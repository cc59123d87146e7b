/*
 * Resolves a Location into an AddressLocation, delivered as an RxJava Single.
 */
package soft.eac.appmvptemplate.services.location

import io.reactivex.rxjava3.core.Single
import soft.eac.appmvptemplate.services.Location

interface ILocationSource {

    fun getAddressLocationByLocation(location: Location): Single<AddressLocation>

}
