/*
 * Declares the Retrofit HTTP endpoints for phone-based sign-in, registration and phone-number
 * change, plus auth screen data and a security-token request. Each flow is a two-call pair. A
 * start call (authAttempt, startRegistration, startChangePhone) returns SmsAliveTime?. The
 * matching finish call (verifySMS, finishRegistration, finishChangePhone) posts a string map and
 * returns Profile?, so the start call must come first. Every method except onImages sends an
 * AppVersion header, and every method except onSendSecretKey sends fixed Accept JSON and
 * DeviceType Android headers. Results are Retrofit Call objects, so nothing is sent until the
 * caller executes or enqueues them.
 */
package info.raldevex.ko.domain.repository.auth.rest

import info.raldevex.ko.app.App
import info.raldevex.ko.data.model.database.Profile
import info.raldevex.ko.data.model.rest.AuthImages
import info.raldevex.ko.data.model.rest.SmsAliveTime
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface IAuthAndRegisterRestAPIService{

//  Авторизация
    @Headers("Accept: application/json", "DeviceType: Android")
    @POST("v3/auth/attempt")
    fun authAttempt(
            @Body data: Map<String, String>,
            @Header("AppVersion") version:String = App.version
    ): Call<SmsAliveTime?>

//  Шаг 2: Подтверждение OTP
    @Headers("Accept: application/json", "DeviceType: Android")
    @POST("v3/auth/verify")
    fun verifySMS(
            @Body data: Map<String, String>,
            @Header("AppVersion") version:String = App.version
    ):Call<Profile?>


//  Запрос о регистрации
    @Headers("Accept: application/json", "DeviceType: Android")
    @POST("v3/register/start")
    fun startRegistration(
            @Body profile: Profile,
            @Header("AppVersion") version:String = App.version,
            @Header("Security-Token") secretKey:String?=null
    ):Call<SmsAliveTime?>


//  Подтвердить код регистрационный
    @Headers("Accept: application/json", "DeviceType: Android")
    @POST("v3/register/finish")
    fun finishRegistration(
            @Body data:Map<String, String>,
            @Header("AppVersion") version:String = App.version
    ):Call<Profile?>








//   Находим данные для реализация смены номера телефона
     @Headers("Accept: application/json", "DeviceType: Android")
     @POST("v3/profile/phone/start")
     fun startChangePhone(
             @Body data:Map<String, String>,
             @Header("AppVersion") version:String = App.version
     ): Call<SmsAliveTime?>

//   Подверждаем смену
    @Headers("Accept: application/json", "DeviceType: Android")
    @POST("v3/profile/phone/finish")
    fun finishChangePhone(
            @Body data:Map<String, String>,
            @Header("AppVersion") version:String = App.version
    ): Call<Profile?>





    /** Данные для экрана авторизации */
    @GET("v5/auth/screen-data")
    @Headers("Accept: application/json", "DeviceType: Android")
    fun onImages(): Call<AuthImages?>

//  Запрашиваем токен безопасности
    @GET("v3/auth/security_token")
    fun onSendSecretKey(
            @Query("phone") phone: String,
            @Query("device_token") deviceToken: String?,
            @Query("device_type") deviceType: String,
            @Header("AppVersion") version:String = App.version
    ): Call<Void>




}
