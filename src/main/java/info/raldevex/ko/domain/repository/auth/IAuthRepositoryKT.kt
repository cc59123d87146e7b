/*
 * Declares the login, SMS verification, registration, security-token and town-list calls; none
 * returns a value, each passing its result to the SubRX subscriber given as its first argument.
 */
package info.raldevex.ko.domain.repository.auth

import info.raldevex.ko.data.model.database.Profile
import info.raldevex.ko.data.model.rest.Town

import soft.eac.appmvptemplate.common.rx.SubRX

interface IAuthRepositoryKT {
    fun authAttempt(subscriber: SubRX<Long>, phone: String, token: String)
    fun verify(subscriber: SubRX<Boolean>, smsCode: String, phoneNumber: String)
    /**
     * Takes the same SMS code and phone as verify, plus a referral id.
     */
    fun registerFinish(subscriber: SubRX<Boolean>, smsCode: String, phoneNumber: String, referalId: String)
    fun registerStart(subscriber: SubRX<Long>, profile: Profile)
    fun getSecurityToken(subscriber: SubRX<Boolean>, phone: String, deviceToken: String, deviceType: Enum<DeviceType>)
    fun getTowns(subscriber: SubRX<List<Town>>)
}
