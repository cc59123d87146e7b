/*
 * Turns fetched accounts into display rows, one per service, plus an optional overhead row, and
 * joins unpaid producer account ids into a comma-separated query string.
 */
package info.raldevex.ko.data.model.rest.jkh

import info.raldevex.ko.utils.Utils

fun List<AccountDetail>.map2DetailItem(): List<JkhDetailItem> {
    var overHeadKop = 0L
    val result = mutableListOf<JkhDetailItem>()

    this.forEach { account ->

        overHeadKop += account.overHead
        account.services.forEach { service ->
            result.add(
                    JkhDetailItem(JkhDetailItem.TYPE_SERVICE, service.serviceName, service.personalIntake.toString(), service.measure, Utils.getRoundedDecimalValueRub(service.moneyTotal).toString())
            )
        }
    }
    // Added once, after every service row, and only when the summed overpayment is nonzero; e.g.
    // 150 and -150 cancel out and add no row.
    if (overHeadKop != 0L)
        result.add(JkhDetailItem(JkhDetailItem.TYPE_OVERHEAD, "Переплата с прошлого", "", "", Utils.getRoundedDecimalValueRub(overHeadKop).toString()))
    return result
}

fun List<UnPaymentProducer>.queryString(): String {
    val ans = StringBuilder("")
    this.forEach {
        ans.append(it.id_producer_account)
        ans.append(",")
    }
    // trim removes the trailing comma; an empty list yields an empty string.
    return ans.toString().trim(',')
}
