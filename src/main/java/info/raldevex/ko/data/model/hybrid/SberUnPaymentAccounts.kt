/*
 * Holds commission settings and accounts read by Gson, and builds payment method lists and an
 * UnPaymentCommission from them. The accessor functions replace a null list with an empty mutable
 * list and store it back in the field, so later calls share that one list. getUnPaymentMethods
 * changes that stored list in place, and toUnPaymentCommission calls it, so building a commission
 * also changes this object.
 */
package info.raldevex.ko.data.model.hybrid

import com.google.gson.annotations.SerializedName

import info.raldevex.ko.data.model.rest.jkh.PaymentMethod
import info.raldevex.ko.data.model.rest.jkh.UnPaymentAccount
import info.raldevex.ko.data.model.rest.jkh.UnPaymentCommission
import info.raldevex.ko.data.model.rest.jkh.status

data class SberUnPaymentAccounts(
    @SerializedName("proc_comission") private var procCommission: Float = 0f,
    @SerializedName("proc_agent_comission") private var procAgentCommission: Float = 0f,
    @SerializedName("min_comission") var minCommission: Long = 0,
    @SerializedName("max_comission") var maxCommission: Long = 0,
    @SerializedName("PaymentMethods") private var unPaymentMethods: MutableList<PaymentMethod>? = null,
    @SerializedName("UnPaymentAccounts") private var unPaymentAccounts: MutableList<SberUnPaymentAccount>? = null
) {
    /**
     * Returns the stored list itself, so callers that add to it change this object.
     */
    fun unPaymentMethods() = unPaymentMethods ?: mutableListOf<PaymentMethod>().also {
        unPaymentMethods = it
    }

    fun unPaymentAccounts() = unPaymentAccounts ?: mutableListOf<SberUnPaymentAccount>().also {
        unPaymentAccounts = it
    }

    // Without methods from the server a single method with the general commission is used
    fun getUnPaymentMethods(): MutableList<PaymentMethod> {
        val tempUnPaymentMethods = unPaymentMethods()
        // The default method goes into the stored list, so a second call finds the list non-empty
        // and does not add it again.
        if (tempUnPaymentMethods.isEmpty())
            tempUnPaymentMethods.add(
                PaymentMethod(
                    30,
                    procCommission
                )
            )

        // Runs on every call, so any agent commission already set on a method is replaced by the
        // top-level procAgentCommission.
        tempUnPaymentMethods.forEach {
            it.procAgentCommission = procAgentCommission
        }

        return tempUnPaymentMethods
    }

    fun toUnPaymentCommission() = UnPaymentCommission(
        procCommission,
        minCommission,
        maxCommission,
        getUnPaymentMethods()
    )

    /**
     * Keeps accounts that are fixed-pay and whose status type is 2 or higher; the cast gives
     * access to the status() extension.
     */
    fun getAccountsForPay() = unPaymentAccounts().filter { it.isFixedPay && (it as UnPaymentAccount).status().type >= 2 }
}
