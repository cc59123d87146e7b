/*
 * Card for one UnPaymentObject, shown as a single account, a group of accounts or a hybrid
 * account. bind clears the previous state and dispatches on data.type. The header checkbox mirrors
 * and writes the isSelected flag of the bound model. In group mode, the card builds one
 * UnPaymentItemView per account, and each child's selection callback recomputes the group sum and
 * a three-state header check. onChangeSelection tells the host about selection changes. For hybrid
 * data that needs user input, dataAction must be set before bind.
 */
package info.raldevex.ko.presentation.jkh.hybrid.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import info.raldevex.ko.data.model.hybrid.UnPaymentObject
import info.raldevex.ko.data.model.rest.jkh.UnPaymentAccount
import info.raldevex.ko.data.model.rest.jkh.UnPaymentGroup
import info.raldevex.ko.data.model.rest.jkh.UnPaymentProducer
import info.raldevex.ko.data.model.rest.jkh.fullSum
import info.raldevex.ko.databinding.ViewUnpaymentBinding
import info.raldevex.ko.utils.Utils
import soft.eac.appmvptemplate.common.gone
import soft.eac.appmvptemplate.common.isVisible
import soft.eac.appmvptemplate.common.visible
import soft.eac.appmvptemplate.views.ABaseView

class UnPaymentView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ABaseView<ViewUnpaymentBinding>(ViewUnpaymentBinding::class.java,
    context, attributeSet, defStyleAttr) {
    private val binding get() = viewBinding

    /**
     * Each bind resets these references, and only the ones matching the bound type are filled
     * again.
     */
    private var unPaymentObject: UnPaymentObject? = null
    private var paymentAccount: UnPaymentAccount? = null
    private var paymentGroup: UnPaymentGroup? = null
    private var accountProducer: UnPaymentProducer? = null
    /**
     * Set only in group mode; the header checkbox listener pushes its state down to these
     * children.
     */
    private var unPaymentItemViews: List<UnPaymentItemView>? = null
    /**
     * When true, a card click goes to dataAction instead of toggling selection.
     */
    private var isNeedUserData = false

    var addTemplate: ((UnPaymentObject) -> Unit)? = null
    var onChangeSelection: (() -> Unit)? = null
    var dataAction: ((UnPaymentObject) -> Unit)? = null
    var fragmentManager: FragmentManager? = null
    var templateActionListener: UnPaymentTemplateListener? = null

    init {
        binding.run {
            // Writes the state to whichever model is bound, then to every child. Each child whose
            // state changes calls back into the group's update lambda, so the sum and header state
            // are recomputed after each child.
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                paymentAccount?.isSelected = isChecked
                paymentGroup?.isSelected = isChecked
                unPaymentItemViews?.forEach { view -> view.setChecked(isChecked) }
                onChangeSelection?.invoke()
            }
            // In data mode, both the object and dataAction must exist or the click throws;
            // otherwise the click toggles the header checkbox.
            flClickCatcher.setOnClickListener(View.OnClickListener { _ ->
                if (isNeedUserData) {
                    val unObj = unPaymentObject ?: throw IllegalStateException("UnPaymentObject undefined")
                    dataAction?.invoke(unObj) ?: throw IllegalStateException("DataAction undefined")
                } else {
                    flPartialSelection.gone()
                    checkBox.visible()
                    // In the Partial state, checkBox.isChecked keeps its previous value, so this
                    // toggle decides the outcome. For example, if two children were selected and
                    // then one was unselected, the box is still true, and the click deselects all
                    // of them.
                    checkBox.performClick()
                }
            })
            // The expanded state is stored in the group by showContainer, so a rebind restores it.
            llSpannable.setOnClickListener {
                showContainer(!llContainer.isVisible())
            }
        }
    }


    /**
     * Clears every per-type reference so nothing from a previous bind leaks into a reused view.
     */
    private fun setUnPaymentObject(unPaymentObject: UnPaymentObject) {
        this.unPaymentObject = unPaymentObject
        paymentAccount = null
        accountProducer = null
        paymentGroup = null
        unPaymentItemViews = null
    }


    fun bind(data: UnPaymentObject) {
        setUnPaymentObject(data)

        paymentAccount = null
        paymentGroup = null

        // Resets the view to sum mode; only bindEHybrid can switch it to the needs-action layout.
        binding.llMoneys.visible(true)
        binding.llNeedAction.visible(false)
        isNeedUserData = false

        // 0 - account, 1 - group, 5 - hybrid account
        when (data.type) {
            UnPaymentObject.TYPE_UNPAYMENT_ACCOUNT -> bindAccount(data)
            UnPaymentObject.TYPE_UNPAYMENT_GROUP -> bindGroup(data)
            UnPaymentObject.TYPE_E_HYBRID -> bindEHybrid(data)
        }
    }

    /**
     * Requires data to be an UnPaymentAccount (otherwise the cast throws) with at least one
     * producer, because first() throws on an empty list. The title comes from that first producer.
     */
    private fun bindEHybrid(unPaymentObject: UnPaymentObject) {
        val account = unPaymentObject.data as UnPaymentAccount
        paymentAccount = account
        val producer = account.producers.first()
        accountProducer = producer
        // Setting ON or OFF fires the header listener only when the state changes.
        setChecked(if (account.isSelected) Checked.ON else Checked.OFF)

        binding.spannableContainer.gone()
        binding.tvTitle.text = producer.paymentGroupName()
        setSumForPayValue(account.fullSum())

        isNeedUserData = producer.isNeedUserData
        binding.llMoneys.visible(!isNeedUserData)
        binding.llNeedAction.visible(isNeedUserData)
        // Fails during bind, not at click time, when user data is needed and no dataAction was
        // set.
        if (isNeedUserData && dataAction==null) throw IllegalStateException("DataAction undefined")
    }

    /**
     * A single account shows its period as the title and its fullSum as the amount, with no
     * expandable list.
     */
    private fun bindAccount(unPaymentObject: UnPaymentObject) {
        val account = unPaymentObject.data as UnPaymentAccount
        paymentAccount = account
        setChecked(if (account.isSelected) Checked.ON else Checked.OFF)

        binding.spannableContainer.gone()
        binding.tvTitle.text = Utils.formatDateToPeriodText(account.period())
        setSumForPayValue(account.fullSum())
    }

    private fun bindGroup(unPaymentObject: UnPaymentObject) {
        val up = unPaymentObject.data as UnPaymentGroup
        paymentGroup = up
        val groupName = up.name
        binding.tvTitle.text = groupName
        binding.spannableContainer.visible()

        // Recomputes the sum and header state from the accounts' flags. For example, 3 accounts
        // with 2 selected give Partial, all 3 give ON, and none give OFF. An empty group matches 0
        // == 0 and shows ON.
        val updatePayment = {
            val payments = updatePayment(up)
            val checked = when {
                up.accounts.size == payments.size -> Checked.ON
                payments.isNotEmpty() -> Checked.Partial
                else -> Checked.OFF
            }
            setChecked(checked)
        }
        // Runs before the children exist, and unPaymentItemViews is still null here, so a
        // resulting header change does not touch any child.
        updatePayment.invoke()


        // Drops the rows from a previous bind before adding new ones.
        binding.llContainer.removeAllViews()
        val unPaymentItemViews = mutableListOf<UnPaymentItemView>()
        up.accounts.forEach { account ->
            val itemView = UnPaymentItemView(context).also { view ->
                view.bind(account) {
                    // Each child's selection change reruns the group lambda, so the sum and header
                    // check stay in step with the rows.
                    updatePayment.invoke()
                }
            }
            unPaymentItemViews.add(itemView)
            binding.llContainer.addView(
                itemView,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            )
        }
        this.unPaymentItemViews = unPaymentItemViews

        showContainer(up.isShowContainer)
    }

    private fun setSumForPayValue(value:Long) {
        val doubleAmount = Utils.getRoundedDecimalValueRub(value)
        binding.paySumView.setValue(doubleAmount)
    }

    /**
     * Writes the expanded flag into the group and rotates the arrow to 180 degrees when open and
     * to 0 when closed.
     */
    private fun showContainer(isShowContainer: Boolean) {
        paymentGroup?.isShowContainer = isShowContainer
        binding.llContainer.visible(isShowContainer)
        binding.ivSpannable.run {
            animate().rotation(if (isShowContainer) 180f else 0f).start()
        }
    }


    /**
     * Returns the selected accounts and displays the sum of the producers' money across them. For
     * example, selected accounts with producers 100+50 and 30 give 180.
     */
    private fun updatePayment(
        up: UnPaymentGroup
    ): List<UnPaymentAccount> {

        val activeAdrs = mutableListOf<UnPaymentAccount>()
        var sumToPay = 0L
        up.accounts.forEach {
            if (it.isSelected) {
                activeAdrs.add(it)
                var accountSum = 0L
                it.producers.forEach { producer -> accountSum += producer.money }
                sumToPay += accountSum
            }
        }
        setSumForPayValue(sumToPay)
        return activeAdrs
    }

    enum class Checked { ON, OFF, Partial }

    /**
     * Partial hides the checkbox without changing isChecked, so the header listener does not fire;
     * onChangeSelection is therefore called explicitly here.
     */
    private fun setChecked(isChecked: Checked) {
        when (isChecked) {
            Checked.OFF -> {
                binding.flPartialSelection.gone()
                binding.checkBox.visible()
                binding.checkBox.isChecked = false
            }
            Checked.ON -> {
                binding.flPartialSelection.gone()
                binding.checkBox.visible()
                binding.checkBox.isChecked = true
            }
            Checked.Partial -> {
                binding.flPartialSelection.visible()
                binding.checkBox.gone()
                onChangeSelection?.invoke()
            }
        }
    }
}
