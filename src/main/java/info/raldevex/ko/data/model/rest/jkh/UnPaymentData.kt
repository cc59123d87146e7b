package info.raldevex.ko.data.model.rest.jkh

import com.google.gson.annotations.SerializedName

data class UnPaymentData(
    var money_agent_comisstion: Long = 0,
    var proc_comission: Float = 0f,
    var proc_agent_comission: Float = 0f,
    var min_comission: Long = 0,
    var max_comission: Long = 0,
    @SerializedName("PaymentMethods")
    var paymentMethods: MutableList<PaymentMethod> = mutableListOf(),
    @SerializedName("UnPaymentAccounts")
    var unPaymentAccounts: MutableList<UnPaymentAccount>? = null,
) {

    // Adds a default method (code 30) when none is present and applies the agent commission to every method
    val unPaymentMethods
        get() = paymentMethods.apply {
            // This mutates paymentMethods itself, so the default method is added on the first read
            // only.
            if (isEmpty()) {
                add(PaymentMethod(payTypeId = 30, procCommission = proc_comission))
            }
            this.forEach {
                // This overwrites any agent value a method already had, on every read.
                it.procAgentCommission = proc_agent_comission
            }
        }

    /**
     * Reading unPaymentMethods here mutates paymentMethods, and the result holds that same list
     * object.
     */
    fun toUnPaymentCommission() = UnPaymentCommission(
        procBankCommission = proc_comission,
        minCommission = min_comission,
        maxCommission = max_comission,
        unPaymentMethods = unPaymentMethods
    )

    // Creates and stores an empty account list when none is set
    fun unPaymentAccounts(): List<UnPaymentAccount> =
        unPaymentAccounts ?: mutableListOf<UnPaymentAccount>().also { unPaymentAccounts = it }
}
