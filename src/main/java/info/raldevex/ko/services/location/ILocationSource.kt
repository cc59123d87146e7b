package info.raldevex.ko.services.location

import info.raldevex.ko.services.Location
import io.reactivex.rxjava3.core.Single

interface ILocationSource {

    fun getAddressLocationByLocation(location: Location): Single<AddressLocation>

}
