package info.raldevex.ko.presentation.jkh.hybrid

import info.raldevex.ko.data.model.rest.jkh.PaymentMethod
import info.raldevex.ko.data.model.rest.jkh.UnPaymentAccount
import java.util.ArrayList
import java.util.TreeMap

/**
 * Returns the lowest status code among producers, with its name. TreeMap keeps keys sorted, so
 * firstKey is the minimum. With no producers, the default status is returned. When codes
 * repeat, the last name seen wins.
 */
fun UnPaymentAccount.status(): UnPaymentAccount.Status {
    val status = UnPaymentAccount.Status()
    val map = TreeMap<Int, String>()
    producers.forEach {
        map[it.status] = it.statusName
    }
    if (map.isEmpty()) return status
    status.type = map.firstKey()
    status.message = map[map.firstKey()]
    return status
}

/**
 * Keeps accounts whose lowest producer status is anything other than 1.
 */
fun List<UnPaymentAccount>.getNotProcessed(): List<UnPaymentAccount> {
    val accounts: MutableCollection<UnPaymentAccount> = ArrayList()
    forEach {
        if (it.status().type != UnPaymentAccount.Status.STATUS_PROCESSING) {
            accounts.add(it)
        }
    }
    return accounts as List<UnPaymentAccount>
}

/**
 * Sums moneyForPay over producers and adds agent commission only when a payment method is given.
 * For example, amounts 100 and 250 with commissions 5 and 0 give 355.
 */
fun UnPaymentAccount.fullSum(paymentMethod: PaymentMethod? = null): Long {
    var sum: Long = 0

    producers.forEach {
        sum += it.moneyForPay + (paymentMethod?.run {
            it.getMoneyAgentCommission(paymentMethod)
        } ?: 0L)
    }

    return sum
}
