/*
 * Fetches the emergency service list by handing the REST Single to standardIO with the caller's
 * SubRX observer. The method returns nothing; the result reaches the caller only through that
 * observer.
 */
package info.raldevex.ko.domain.repository.eds_numbers

import info.raldevex.ko.data.model.rest.eds.EmergencyService
import info.raldevex.ko.domain.repository.common.BaseRepository
import info.raldevex.ko.domain.repository.eds_numbers.rest.IEdsNumbersRestApi
import soft.eac.appmvptemplate.common.rx.SubRX
import soft.eac.appmvptemplate.common.rx.standardIO

class EdsNumbersRepository(
    val rest: IEdsNumbersRestApi
) : BaseRepository(), IEdsNumbersRepository {

    override fun getEdsList(observer: SubRX<List<EmergencyService>>) {
        rest
            .getEdsList()
            .standardIO(observer)
    }

}
