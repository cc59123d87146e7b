// Stand-in for the SberPay SDK (it has no public coordinates): SberBank Online is never installed
// here, so nothing is paid; opening an invoice only shows that the app is missing.
package sberpay.sdk.sberpaysdk.domain

import android.content.Context
import android.widget.Toast

class SberbankOnlineManager {

    fun isSberbankOnlineInstalled(context: Context): Boolean = false

    fun openSberbankOnline(context: Context, bankInvoiceId: String) {
        Toast.makeText(context, "СберБанк Онлайн не установлен", Toast.LENGTH_LONG).show()
    }
}
