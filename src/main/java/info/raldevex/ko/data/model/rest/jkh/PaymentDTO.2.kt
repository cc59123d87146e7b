package info.raldevex.ko.data.model.rest.jkh

import kotlin.math.roundToLong

/**
 * A null account or null producer list gives 0. Agent commission is added only when a payment
 * method is passed.
 */
fun UnPaymentAccount?.fullSum(paymentMethod: PaymentMethod? = null): Long =
    this?.producers?.sumOf { producer ->
        producer.money + (paymentMethod?.let { producer.getMoneyAgentCommission(it) } ?: 0L)
    } ?: 0L

fun UnPaymentAccount.producersCommission(method: PaymentMethod? = null): Long =
    producers.sumOf { producer ->
        val currentMethod = method ?: paymentMethod ?: return@sumOf 0L
        unPaymentCommission ?: UnPaymentCommission()
        val moneyForPay = producer.moneyForPay
        val moneyAgentCommission = producer.getMoneyAgentCommission(method)
        // E.g. 9800 at 2% grosses up to 10000, so 200 is added.
        val percent = 100f
        // Grosses each amount up so that it remains after the processing percentage is taken off
        (moneyForPay / (percent - currentMethod.procCommission) * percent).roundToLong() - moneyForPay +
            ((moneyAgentCommission / (percent - currentMethod.procCommission) * percent).roundToLong() - moneyAgentCommission)
    }
