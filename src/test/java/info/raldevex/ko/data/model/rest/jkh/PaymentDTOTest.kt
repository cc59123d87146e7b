/*
 * Checks fullSum and producersCommission on an unpaid account whose two producers owe 9800 and
 * 4900 kopecks, with no method, a 2% bank commission, and a 2% bank plus 1% agent commission.
 */
package info.raldevex.ko.data.model.rest.jkh

import org.junit.Assert.assertEquals
import org.junit.Test

class PaymentDTOTest {
    /**
     * With method null the account has no payment method of its own, so a test can pass a method
     * in or set it on the account.
     */
    private fun account(method: PaymentMethod? = null) = UnPaymentAccount(
        period = "2024-01-01T00:00:00Z",
        producers = listOf(UnPaymentProducer(money = 9800, statusName = ""), UnPaymentProducer(money = 4900, statusName = "")),
        paymentMethod = method,
    )

    @Test
    fun sumsAndBankCommissionFollowThePaymentMethod() {
        val bank2 = PaymentMethod(procCommission = 2f)
        val bank2agent1 = PaymentMethod(procCommission = 2f, procAgentCommission = 1f)

        assertEquals(0L, (null as UnPaymentAccount?).fullSum())
        // 9800 + 4900 = 14700, with no commission added.
        assertEquals(14700L, account().fullSum())
        // the agent takes 1%: 98 + 49 kopecks on top
        assertEquals(14847L, account().fullSum(bank2agent1))

        // 9800 and 4900 are grossed up to 10000 and 5000 so that the bank's 2% leaves them whole
        assertEquals(300L, account().producersCommission(bank2))
        // The account's own method gives the same 300 as passing that method in.
        assertEquals(300L, account(bank2).producersCommission())
        assertEquals(0L, account().producersCommission())

        // calcFullSum adds the commission of the account's own method: 14700 + 300 = 15000.
        assertEquals(14700L + 300L, PaymentDTO.calcFullSum(account(bank2)))
    }

    @Test
    fun theAccountsOwnMethodAlsoGrossesUpTheAgentCommission() {
        // the agent's 98 + 49 kopecks are grossed up too: 300 + 2 + 1
        assertEquals(303L, account(PaymentMethod(procCommission = 2f, procAgentCommission = 1f)).producersCommission())
    }
}
