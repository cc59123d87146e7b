/*
 * Models a multi-step payment for one address, held in a static cache and stored as JSON in
 * App.storage under a per-address key, so it can be restored within five minutes of creation. A
 * caller registers onNext before start, which hands the current step to that listener. Each step's
 * success or error sets its final state and then advances the transaction, which saves itself. The
 * transaction then either passes the next step to onNext or completes. Completing clears the cache
 * and the stored entry and runs the completion listeners once.
 */
package info.raldevex.ko.data.model.hybrid

import com.google.gson.Gson

import info.raldevex.ko.app.App
import info.raldevex.ko.data.model.rest.jkh.PaymentMethod
import info.raldevex.ko.data.model.rest.jkh.UnPaymentAccount
import info.raldevex.ko.utils.Utils

import java.io.Serializable

class PayTransaction(
    val addressId: Int,
    val binds: List<PayCardBind>,
    private val steps: MutableList<Step> = mutableListOf(),
    private val createdAt: Long = System.currentTimeMillis()
) {

    companion object {
        /**
         * 5 * 1000 * 60 gives 300000 milliseconds, or five minutes.
         */
        private const val MAX_LIFE_TIME = 5 * 1000 * 60L

        /**
         * Holds the transaction last saved or restored; the static stepSuccess and stepError
         * helpers act on it.
         */
        private var currentTransaction: PayTransaction? = null

        /**
         * Checks the cache first, then the stored JSON; a restored transaction that is expired or
         * has no steps left is completed, which removes its entry, and null is returned.
         */
        fun getActiveTransaction(addressId: Int): PayTransaction? {
            currentTransaction
                    ?.let {
                        if (it.addressId == addressId) return it
                    }

            val transactionJson =
                App.storage.getString(key(addressId))
                    ?: return null

            val transaction =
                Gson().fromJson(transactionJson, PayTransaction::class.java)

            return if (transaction.isActive()) {

                currentTransaction = transaction
                transaction
                    .apply {
                        // Gson skips transient fields, so each step's back-reference must be
                        // relinked before step calls reach this transaction.
                        transaction.steps.forEach { it.transaction = transaction }
                    }

            } else {
                // A freshly parsed instance has no listeners, so this only removes the stored
                // entry.
                transaction
                    .apply { complete() }

                null
            }
        }

        @JvmStatic
        fun stepSuccess() =
            currentTransaction
                ?.step
                ?.success(false)

        @JvmStatic
        fun stepError() =
            currentTransaction
                ?.step
                ?.error(false)

        @JvmStatic
        fun hasTransaction() = currentTransaction != null

        private fun key(addressId: Int): String {
            return "ACTIVE_PAY_TRANSACTION_$addressId"
        }
    }

    /**
     * Index into steps; hasStep becomes false once it reaches steps.size.
     */
    private var currentStep: Int = 0

    @Transient
    private var completeListener: MutableList<() -> Unit>? = null

    @Transient
    private var nextStep: ((Step) -> Unit)? = null

    fun hasStep(): Boolean = currentStep < steps.size

    val step: Step?
        get() = steps.getOrNull(currentStep)

    fun cancel() {
        steps.forEach { it.cancel() }
        complete()
    }

    /**
     * Clears the cache only if it points at this instance, then runs the listeners (unless
     * ignored) and empties the list, so each runs at most once.
     */
    private fun complete(ignoreListeners: Boolean = false) {
        if (currentTransaction === this) currentTransaction = null

        App.storage.remove(key(addressId)).apply()

        completeListener
            ?.let {
                if (!ignoreListeners) it.forEach { call -> call.invoke() }

                it.clear()
            }
    }

    /**
     * createdAt is serialized, so time before a restore counts: created 4 minutes ago plus 2 more
     * gives 6 > 5, which is expired.
     */
    fun isExpired(): Boolean {
        val completeTime = System.currentTimeMillis() - createdAt

        return completeTime > MAX_LIFE_TIME
    }

    fun isActive() = !isExpired() && hasStep()

    fun steps() = steps

    /**
     * The index always moves and is saved first; with a further step, onNext gets it if next is
     * true and true returns, otherwise the transaction completes and false returns.
     */
    fun success(next: Boolean): Boolean {
        currentStep++

        save()

        return step?.let { step ->
            if (next) nextStep?.invoke(step)

            true
        } ?: run {
            complete()

            false
        }
    }

    /**
     * Same flow as success; only the step's own state records the outcome.
     */
    fun error(next: Boolean): Boolean {
        currentStep++

        save()

        return step?.let { step ->
            if (next) nextStep?.invoke(step)

            true
        } ?: run {
            complete()

            false
        }
    }

    fun addOnComplete(call: () -> Unit) {
        // Lambdas are compared by equality, so the same reference registered twice runs once.
        completeListener = (completeListener ?: mutableListOf())
            .apply { if (!contains(call)) add(call) }
    }

    fun onNext(listener: (Step) -> Unit) {
        nextStep = listener
    }

    /**
     * Without an onNext listener, a pending step is not dispatched; with no steps left, the
     * transaction completes at once.
     */
    fun start() {
        val step = step

        if (step != null) nextStep?.invoke(step) else complete()
    }

    /**
     * Reuses the first step that already holds this method, else appends one; step(method) below
     * always appends.
     */
    fun stepByMethod(method: PaymentMethod) = steps
        .firstOrNull { it.methods.contains(method) }
        ?: Step(mutableListOf(method), transaction = this)
            .also { steps.add(it) }

    fun step(
        method: PaymentMethod
    ) = Step(
        mutableListOf(method),
        transaction = this
    ).also { steps.add(it) }

    /**
     * Matches a step that shares any of the given methods; a new step copies the list.
     */
    fun stepByMethods(methods: List<PaymentMethod>) = steps
        .firstOrNull { it.methods.any { method -> methods.contains(method) } }
        ?: Step(methods.toMutableList(), transaction = this)
            .also { steps.add(it) }

    fun hasEHybrid() = steps.any { it.payType == 38 }

    /**
     * Also makes this the cached instance, so the static helpers target it.
     */
    fun save() {
        currentTransaction = this

        val transactionJson = App.gson.toJson(this)

        App.storage.put(key(addressId), transactionJson).apply()
    }

    class Step(
        internal val methods: MutableList<PaymentMethod> = mutableListOf(),
        private val accounts: MutableList<UnPaymentAccount> = mutableListOf(),
        @Transient
        internal var transaction: PayTransaction
    ) : Serializable {

        enum class State { STARTED, CANCELED, SUCCESS, ERROR }

        @Transient
        private var onChangeState: MutableList<(Step) -> Unit>? = null
        /**
         * Null means not yet begun; any state but STARTED is final, because hasResult then blocks
         * every further change.
         */
        private var state: State? = null

        var payType: Int = 30
        var cardBind: PayCardBind? = null

        fun hasResult() = state != null && state != State.STARTED

        fun accounts() = accounts.toList()

        /**
         * Prefers the method with the given pay type id, falls back to the first method, and
         * throws IllegalStateException when there are none.
         */
        fun tryMethod(typeId: Int): PaymentMethod =
            methods.find { it.payTypeId == typeId }
                ?: methods.firstOrNull()
                ?: error("Step`s payment method undefined")

        fun add(method: PaymentMethod) {
            if (!methods.contains(method)) methods.add(method)
        }

        fun add(account: UnPaymentAccount) {
            if (!accounts.contains(account)) accounts.add(account)
        }

        /**
         * The listener is also called at once, inside the lock, so it sees the current state.
         */
        fun add(listener: (Step) -> Unit) {
            synchronized(this) {
                onChangeState()
                    .also { if (!it.contains(listener)) it.add(listener) }

                listener(this)
            }
        }

        /**
         * Only selected accounts count; each producer's money plus its bank commission for the
         * method is summed, and the total is rounded by Utils.
         */
        fun sumByMethod(method: PaymentMethod) =
            Utils.getRoundedDecimalValueRub(
                accounts.filter { it.isSelected }
                    .sumOf {
                        it.producers.sumOf { producer -> producer.money } +
                            it.producers.sumOf { producer ->
                                producer.getMoneyBankCommission(method)
                            }
                    }
            )

        fun commissionByMethod(method: PaymentMethod) =
            Utils.getRoundedDecimalValueRub(
                accounts.filter { it.isSelected }
                    .sumOf { it.producers.sumOf { producer -> producer.getMoneyBankCommission(method) } }
            )

        fun onProcessing() {
            if (hasResult()) return

            changeState(State.STARTED)
        }

        fun cancel() {
            if (hasResult()) return

            changeState(State.CANCELED)
        }

        /**
         * Because of the hasResult guard, a step advances its transaction at most once.
         */
        fun success(next: Boolean) {
            if (hasResult()) return

            changeState(State.SUCCESS)

            transaction.success(next)
        }

        fun error(next: Boolean) {
            if (hasResult()) return

            changeState(State.ERROR)

            transaction.error(next)
        }

        /**
         * Unfinished steps become CANCELED, finished ones keep their state, and the transaction
         * then completes with listeners.
         */
        fun stopTransaction() {
            if (hasResult()) return

            transaction.cancel()
        }

        fun isStarted() = state == State.STARTED

        fun isCanceled() = state == State.CANCELED

        fun isSuccess() = state == State.SUCCESS

        fun isError() = state == State.ERROR

        /**
         * Takes the smallest total over the step's methods; an empty method list throws.
         */
        fun paySum() = methods.map { sumByMethod(it) }.min()

        /**
         * Throws if there are no accounts or the first account has no producers.
         */
        fun payName() = accounts().first().producers.first().producerName()

        private fun changeState(state: State) {
            if (state == this.state) return

            this.state = state

            onChangeState()
                .forEach { it.invoke(this) }
        }

        /**
         * Creates the list on first use, since the transient field starts out null.
         */
        private fun onChangeState() = (onChangeState
            ?: mutableListOf<(Step) -> Unit>()
                .also { onChangeState = it })
    }
}
