/*
 * Shows one selectable payment option as a card with an icon, title, total and commission. It is
 * set up from XML attributes and then driven through its properties. Each property setter writes
 * straight into the bound views, so assigning a value is enough to update the screen. Tapping the
 * radio button or the row animates the layout and flips isChecked, whose setter syncs the radio
 * button and notifies checkListener. Which container is shown depends on subLink, so subLink must
 * be set before anything that touches container.
 */
package info.raldevex.ko.presentation.jkh.unpayment_accounts

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

import info.raldevex.ko.R
import info.raldevex.ko.databinding.PaymentTypeViewBinding

import soft.eac.appmvptemplate.common.visible
import soft.eac.appmvptemplate.views.ABaseView

class PaymentTypeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ABaseView<PaymentTypeViewBinding>(
    PaymentTypeViewBinding::class.java,
    context,
    attrs,
    defStyleAttr
) {

    private val binding get() = viewBinding

    var checkListener: CheckListener? = null

    /**
     * Returns llStubContainer when subLink has non-blank text, otherwise llSumContainer. It is
     * evaluated on each access, so changing subLink later switches which container later calls
     * affect.
     */
    private val container
        get() = if (isSub) binding.llStubContainer else binding.llSumContainer

    val isSub: Boolean
        get() = subLink.isNullOrBlank().not()

    /**
     * Setting true shows the current container; setting false hides nothing.
     */
    var isExpanded: Boolean = false
        set(value) {
            field = value
            if (value) {
                container.visible(true)
            }
        }

    /**
     * Every assignment, even with an unchanged value, updates the radio button and calls
     * checkListener. During init the listener is still null, so the XML value is applied without
     * notifying anyone.
     */
    var isChecked: Boolean = false
        set(value) {
            field = value
            binding.radioButton.isChecked = value
            checkListener?.onCheck(value)
        }

    var title: String = ""
        set(value) {
            field = value
            binding.tvTitle.text = value
        }

    var sumTotal: String = ""
        set(value) {
            field = value
            binding.tvSumTotal.text = value
        }

    var sumCommission: String = ""
        set(value) {
            field = value
            binding.tvSumComission.text = value
        }

    /**
     * Plain field with no setter: changing it updates no view by itself, only what isSub and
     * container return afterwards.
     */
    var subLink: String? = null

    var icon: PaymentType = PaymentType.CARD
        set(value) {
            field = value
            setPaymentIcon(value)
        }

    init {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.PaymentTypeView,
            0,
            0
        ).apply {
            try {
                // Read first because the isExpanded assignment below goes through container, which
                // depends on subLink via isSub.
                subLink = getString(R.styleable.PaymentTypeView_sublink)
                isExpanded = getBoolean(R.styleable.PaymentTypeView_isExpandable, false)
                isChecked = getBoolean(R.styleable.PaymentTypeView_isChecked, false)
                title = getString(R.styleable.PaymentTypeView_title) ?: ""
                sumTotal = getString(R.styleable.PaymentTypeView_sumTotal) ?: ""
                sumCommission = getString(R.styleable.PaymentTypeView_sumCommission) ?: ""
                // An icon attribute outside the enum's values makes fromValue throw
                // IllegalArgumentException from the constructor; when the attribute is absent it
                // defaults to CARD.
                icon = PaymentType.fromValue(
                    getInt(
                        R.styleable.PaymentTypeView_icon,
                        PaymentType.CARD.value
                    )
                )
            } finally {
                // Returns the TypedArray to the framework even when reading an attribute throws.
                recycle()
            }
        }
        val listener = View.OnClickListener {
            // Starts a 500 ms AutoTransition on llParent with all parts running together, so
            // layout changes caused by the toggle are animated.
            TransitionManager.beginDelayedTransition(
                binding.llParent,
                AutoTransition().also {
                    it.duration = 500
                    it.ordering = TransitionSet.ORDERING_TOGETHER
                }
            )
            isChecked = !isChecked
        }
        binding.radioButton.setOnClickListener(listener)
        binding.llParent.setOnClickListener(listener)
        // Shows the container unconditionally, so after construction it is visible whatever
        // isExpanded was in XML.
        container.visible(true)
    }

    private fun setPaymentIcon(value: PaymentType) {
        val icon = when (value) {
            PaymentType.SBP -> R.drawable.ic_sbp_small
            PaymentType.SBER -> R.drawable.ic_sber
            PaymentType.CARD -> R.drawable.ic_card_paytype
            PaymentType.GIS -> R.drawable.ic_wallet_money
        }
        binding.ivIcon.setImageDrawable(ContextCompat.getDrawable(context, icon))
    }

    /**
     * Sets the card outline to CHECKED_COLOR when isCheck is true and UNCHECKED_COLOR otherwise.
     * The isChecked setter does not call this, so callers must keep the two in step.
     */
    fun setCheckedColor(isCheck: Boolean) {
        binding.cvContainer.strokeColor = (getSBPColor(isCheck))
    }

    fun setSummColor(isCheck: Boolean) {
        binding.tvSumTotal.setTextColor(getSBPColor(isCheck))
    }

    enum class PaymentType(val value: Int) {
        SBP(0),
        SBER(1),
        CARD(2),
        GIS(3);

        companion object {
            fun fromValue(value: Int): PaymentType {
                // Linear search over the constants by their stored value, e.g. 2 gives CARD.
                return values().firstOrNull { it.value == value } ?: throw IllegalArgumentException()
            }
        }
    }

    companion object {

        private var CHECKED_COLOR = Color.parseColor("#04C12E")

        private var UNCHECKED_COLOR = Color.parseColor("#6955B4")

        private fun getSBPColor(isCheck: Boolean): Int {
            return if (isCheck) {
                CHECKED_COLOR
            } else {
                UNCHECKED_COLOR
            }
        }
    }

    interface CheckListener {
        fun onCheck(isChecked: Boolean)
    }
}
