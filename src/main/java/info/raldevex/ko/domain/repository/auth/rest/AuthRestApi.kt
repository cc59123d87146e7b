/*
 * Wraps the auth, registration and phone-change endpoints as suspend functions. Each method
 * switches to the IO dispatcher and runs its Retrofit call synchronously with execute. It returns
 * the parsed body, or throws NewRepositoryException carrying the response when the body is null,
 * which Retrofit yields for non-success status codes. Only onSendSecretKey hands back the raw
 * Response, so its caller must check the status itself.
 */
package info.raldevex.ko.domain.repository.auth.rest

import info.raldevex.ko.app.App
import info.raldevex.ko.data.model.database.Profile
import info.raldevex.ko.data.model.rest.AuthImages
import info.raldevex.ko.data.model.rest.SmsAliveTime
import info.raldevex.ko.domain.repository.auth.DeviceType
import info.raldevex.ko.domain.repository.common.exception.NewRepositoryException

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Response

import soft.eac.appmvptemplate.common.net.ABaseRestApi
import soft.eac.appmvptemplate.common.net.IRestClient

class AuthRestApi @Inject constructor(
    @Named("client_without_interceptor")
    client: IRestClient
) : ABaseRestApi<IAuthAndRegisterRestAPIService>(client) {

    suspend fun onSendSecretKey(
        phone: String,
        deviceToken: String?
    ): Response<Void> = withContext(Dispatchers.IO) {
        // The enum name, google or huawei, is sent as the device type, chosen by
        // App.isGoogleApiAvailable.
        val deviceType = if (App.isGoogleApiAvailable) DeviceType.google else DeviceType.huawei

        api
            .onSendSecretKey(phone, deviceToken, deviceType.toString())
            .execute()
    }

    suspend fun onImages(): AuthImages = withContext(Dispatchers.IO) {
        val response = api
            .onImages()
            .execute()

        response.body() ?: throw NewRepositoryException(response)
    }

    suspend fun authAttempt(
        phone: String,
        secretKey: String?
    ): SmsAliveTime = withContext(Dispatchers.IO) {
        // The token key is left out entirely when secretKey is null, so the body then holds only
        // phone.
        val body = mutableMapOf<String, String>().also {
            it["phone"] = phone
            if (secretKey != null) it["token"] = secretKey
        }

        val response = api
            .authAttempt(body)
            .execute()

        response.body() ?: throw NewRepositoryException(response)
    }

    suspend fun verifyPhone(
        phone: String,
        smsCode: String
    ): Profile = withContext(Dispatchers.IO) {
        val response = api
            .verifySMS(mutableMapOf("phone" to phone, "code" to smsCode))
            .execute()

        response.body() ?: throw NewRepositoryException(response)
    }

    /**
     * The securityKey parameter is passed to the service by name as its secretKey argument.
     */
    suspend fun startRegistration(
        profile: Profile,
        securityKey: String?
    ): SmsAliveTime = withContext(Dispatchers.IO) {
        // the second service argument keeps its default value
        val response = api
            .startRegistration(profile, secretKey = securityKey)
            .execute()

        response.body() ?: throw NewRepositoryException(response)
    }

    suspend fun finishRegistration(
        phone: String,
        smsCode: String,
        refId: String?
    ): Profile = withContext(Dispatchers.IO) {
        val body = mutableMapOf<String, String>().also {
            it["phone"] = phone
            it["code"] = smsCode
        }

        // user_id is added only when refId is non-null; otherwise the body holds just phone and
        // code.
        if (refId != null) body["user_id"] = refId

        val response = api
            .finishRegistration(body)
            .execute()

        response.body() ?: throw NewRepositoryException(response)
    }

    /**
     * The return type is inferred from the service's response body type, and a null body throws
     * like the other calls.
     */
    suspend fun startChangePhone(phone: String) = withContext(Dispatchers.IO) {
        val response = api.startChangePhone(mutableMapOf("phone" to phone)).execute()
        response.body() ?: throw NewRepositoryException(response)
    }

    suspend fun finishChangePhone(smsCode: String) = withContext(Dispatchers.IO) {
        val response = api.finishChangePhone(mutableMapOf("code" to smsCode)).execute()
        response.body() ?: throw NewRepositoryException(response)
    }
}
