/*
 * Contract for turning a coordinate into an address, delivered as an RxJava Single.
 */
package info.raldevex.ko.services.location

import soft.eac.appmvptemplate.services.Location
import io.reactivex.rxjava3.core.Single

interface ILocationSource {

    fun getAddressLocationByLocation(location: Location): Single<AddressLocation>

}
