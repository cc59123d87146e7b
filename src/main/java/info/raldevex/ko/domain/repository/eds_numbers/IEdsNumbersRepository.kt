/*
 * Contract for fetching the emergency service list, with results delivered to the given SubRX
 * observer rather than returned.
 */
package info.raldevex.ko.domain.repository.eds_numbers

import info.raldevex.ko.data.model.rest.eds.EmergencyService
import soft.eac.appmvptemplate.common.rx.SubRX

interface IEdsNumbersRepository {

    //region GET ----------------------------------------------------------------------------------
    fun getEdsList(observer: SubRX<List<EmergencyService>>)
    //endregion
}
