/*
 * Builds Google Pay request descriptions once, at construction, from merchant and gateway settings
 * plus the device locale, and then drives the payment flow through a PaymentsClient. The caller
 * makes a client with createPaymentsClient and can check readiness with isReadyToPayRequest.
 * runPayRequest then sets the price and currency on the shared paymentDataRequest, records the
 * request code and opens the payment sheet through AutoResolveHelper. The activity result must be
 * passed to onActivityResult, which handles only the code recorded by the latest runPayRequest and
 * wraps the returned JSON in PaymentData. Log output is printed only in debug mode.
 */
package soft.eac.gpay

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import com.neovisionaries.i18n.CurrencyCode
import org.json.JSONObject
import soft.eac.gpay.data.AllowedCardMethods
import soft.eac.gpay.data.AllowedCardNetworks
import soft.eac.gpay.data.CardParameters
import soft.eac.gpay.data.EncryptionKey
import soft.eac.gpay.data.IsReadyToPayRequest
import soft.eac.gpay.data.MerchantInfo
import soft.eac.gpay.data.PaymentData
import soft.eac.gpay.data.PaymentDataRequest
import soft.eac.gpay.data.PaymentMethod
import soft.eac.gpay.data.PaymentMethodTokenizationSpecification
import soft.eac.gpay.data.TotalPriceStatus
import soft.eac.gpay.data.TransactionInfo
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

class GooglePayManager @JvmOverloads constructor(
    val context: Context,
    merchantId: String,
    merchantName: String,
    val isDebug: Boolean = false,
    gateway: String = "example",
    gatewayMerchantId: String = "gatewayMerchantId",
    val publicKey: EncryptionKey? = null,
    parameters: JSONObject? = null,
) {

    /**
     * Request code of the most recent runPayRequest; onActivityResult ignores results with any
     * other code. It starts at 0, so a result with code 0 passes that check even before any
     * request is made.
     */
    private var lastRequestCode = 0

    /**
     * When a parameters object is supplied it is used as is, and gateway, gatewayMerchantId and
     * publicKey are not applied here; otherwise the key fields are added only when a publicKey is
     * given.
     */
    private val startParameters = parameters ?: JSONObject().apply {
        put("gateway", gateway)
        put("gatewayMerchantId", gatewayMerchantId)
        publicKey?.let {
            put("protocolVersion", it.type)
            put("publicKey", it.value)
        }
    }


    /**
     * A single card method accepting PAN and 3DS cryptogram authentication on five networks,
     * tokenized through the gateway parameters above.
     */
    private val paymentMethod = PaymentMethod(
        CardParameters(
            mutableListOf(
                AllowedCardMethods.PAN_ONLY,
                AllowedCardMethods.CRYPTOGRAM_3DS
            ),
            mutableListOf(
                AllowedCardNetworks.JCB,
                AllowedCardNetworks.AMEX,
                AllowedCardNetworks.VISA,
                AllowedCardNetworks.DISCOVER,
                AllowedCardNetworks.MASTERCARD
            )
        ),
        PaymentMethodTokenizationSpecification(
            "PAYMENT_GATEWAY",
            startParameters
        )
    )


    /**
     * This one list instance is shared by both the readiness request and the payment request.
     */
    private val paymentMethods = mutableListOf(paymentMethod)

    val isReadyToPayRequest = IsReadyToPayRequest(paymentMethods)

    /**
     * Country and currency are fixed from the locale at construction; runPayRequest later
     * overwrites the currency and total price on this shared object, so each call leaves state
     * that the next one sees.
     */
    val paymentDataRequest = PaymentDataRequest(
        MerchantInfo(
            merchantId,
            merchantName
        ),
        paymentMethods,
        TransactionInfo(
            getCountryCode(context),
            getCurrencyCode(),
            TotalPriceStatus.FINAL
        )
    )


    /**
     * On API 24 and up it uses the country of the first configured locale, below that the single
     * legacy locale; "RU" is used when the list is empty or the country is null.
     */
    private fun getCountryCode(context: Context): String = when {
        android.os.Build.VERSION.SDK_INT >= 24 -> {
            val locales = context.resources.configuration.locales

            if (locales.isEmpty) {
                "RU"
            } else {
                locales[0].country ?: "RU"
            }
        }

        else -> (context.resources.configuration.locale?.country ?: "RU")
    }

    /**
     * Selects the test environment in debug mode and production otherwise.
     */
    @Suppress("unused")
    fun createPaymentsClient(activity: Activity): PaymentsClient = Wallet.getPaymentsClient(
        activity,
        Wallet.WalletOptions.Builder()
            .setEnvironment(
                if (isDebug) WalletConstants.ENVIRONMENT_TEST
                else WalletConstants.ENVIRONMENT_PRODUCTION
            )
            .build()
    )

    fun isReadyToPayRequest(
        client: PaymentsClient,
        call: (Throwable?) -> Unit
    ) {

        val request = isReadyToPayRequest.toString()

        log("Is ready request: $request")

        // The request's string form is parsed by the Wallet library; if parsing throws, it throws
        // here, before any listener is attached.
        val readyRequest = com.google.android.gms.wallet.IsReadyToPayRequest.fromJson(request)

        client.isReadyToPay(readyRequest)
            .addOnCompleteListener { task ->

                try {

                    // A false or null result, or an ApiException rethrown by getResult, counts as
                    // not ready; the callback gets null when ready and the caught exception
                    // otherwise.
                    if (task.getResult(ApiException::class.java) != true)
                        throw IllegalStateException("Api not ready")

                    call(null)

                } catch (e: Exception) {

                    call(e)
                }
            }
    }

    fun runPayRequest(
        activity: Activity,
        client: PaymentsClient,
        requestCode: Int,
        totalPrice: Double,
        currencyCode: String = getCurrencyCode()
    ) {

        // Rounded to two decimal places in plain notation, so 100.0 becomes "100.00" and 10.5 becomes "10.50".
        paymentDataRequest.transactionInfo.totalPrice =
            BigDecimal.valueOf(totalPrice).setScale(2, RoundingMode.HALF_UP).toPlainString()

        paymentDataRequest.transactionInfo.currencyCode = currencyCode

        val request = paymentDataRequest.toString()

        log("Pay request: $request")

        // The code is recorded before launching so the result can be matched; a newer request
        // replaces it.
        lastRequestCode = requestCode

        val payRequest = com.google.android.gms.wallet.PaymentDataRequest.fromJson(request)

        // Opens the payment sheet; its outcome comes back through the activity's result callback
        // with this requestCode.
        AutoResolveHelper.resolveTask(
            client.loadPaymentData(payRequest),
            activity,
            requestCode
        )
    }

    @Suppress("unused")
    fun runPayRequest(
        activity: Activity,
        client: PaymentsClient,
        requestCode: Int,
        totalPrice: Double
    ) {

        runPayRequest(activity, client, requestCode, totalPrice, getCurrencyCode())
    }

    @Suppress("unused")
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): PaymentData? {

        // Returning null for other codes lets the caller route those results elsewhere.
        if (requestCode != lastRequestCode)
            return null

        when (resultCode) {
            Activity.RESULT_OK -> {

                if (data == null)
                    return null

                try {

                    // Any exception thrown while reading or wrapping the data is printed, and
                    // execution falls through to the null return.
                    val paymentData = com.google.android.gms.wallet.PaymentData.getFromIntent(data)

                    val response = paymentData?.toJson()

                    response
                        ?: throw IllegalStateException("Returned data is undefined")

                    log("response: $response")

                    return PaymentData(response).apply {

                        val payData = paymentMethodData

                        val tokenData = payData.tokenizationData

                        log("token: ${tokenData.token}")

                        log("tokenScreened: ${tokenData.tokenScreened}")
                    }

                } catch (e: Exception) {

                    e.printStackTrace()
                }
            }

            Activity.RESULT_CANCELED -> {

                log("Cancel operation")
            }

            // The error status is only logged, and only in debug mode; the method still returns
            // null.
            AutoResolveHelper.RESULT_ERROR -> {

                val status = AutoResolveHelper.getStatusFromIntent(data)

                val error = status?.toString() ?: "Undefined error"

                log(Exception(error))
            }
        }

        return null
    }

    /**
     * Looks up the currencies listed for the upper-cased country and takes the first one's ISO
     * code; when the lookup gives an empty list, "RUB" is used.
     */
    private fun getCurrencyCode() = CurrencyCode.getByCountry(
        getCountryCode(context).uppercase(Locale.getDefault())
    ).let {

        if (it.isEmpty()) "RUB"
        else it[0].currency.currencyCode
    }

    private fun log(value: Any?) {

        if (isDebug) println(value)
    }
}
