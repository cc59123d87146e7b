/*
 * Header showing an icon and a title for a charge category. setSate chooses them from a numeric
 * type code. For an unknown code, it falls back to keyword matching on an optional name. setAction
 * separately reveals a clickable action row with its own icon and text.
 */
package info.raldevex.ko.presentation.jkh.hybrid.views

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import info.raldevex.ko.R
import info.raldevex.ko.databinding.UnpaymentTypesViewBinding
import java.util.Locale
import soft.eac.appmvptemplate.common.visible
import soft.eac.appmvptemplate.tools.setThrottlingClick
import soft.eac.appmvptemplate.views.ABaseView

class UnPaymentTypesView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ABaseView<UnpaymentTypesViewBinding>(
    UnpaymentTypesViewBinding::class.java,
    context, attributeSet, defStyleAttr
) {
    private val binding get() = viewBinding
    companion object {
        /**
         * These codes are the only values matched directly in setSate; any other value goes
         * through the name-based fallback.
         */
        const val TYPE_UNDEFINED = -1
        const val TYPE_COMMUNAL = 123
        const val TYPE_KAP_REM = 150
    }

    init {
        // Starts with the generic icon and title until a caller sets a type.
        setSate(TYPE_UNDEFINED)
    }

    /**
     * JvmOverloads lets Java callers pass only the type code.
     */
    @JvmOverloads
    fun setSate(value: Int, defaultName: String? = null) {
        when (value) {
            TYPE_COMMUNAL -> {
                binding.ivIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_jkh))
                binding.tvTitle.text = "Начислено за ЖКУ"
            }
            TYPE_KAP_REM  -> {
                binding.ivIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_base_fixes))
                binding.tvTitle.text = "Начислено\\nза капитальный ремонт"
            }
            TYPE_UNDEFINED -> {
                binding.ivIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_unpayments))
                binding.tvTitle.text = "Начислено"
            }
            else          -> {
                // The name is matched only when the code is unknown. For example, code 7 with
                // "Оплата ЖКУ" lowercases to contain "жку" and recurses into the communal state,
                // which shows the fixed communal title instead of the given name.
                defaultName?.let {
                    // Lowercasing with the default locale makes the keyword checks
                    // case-insensitive.
                    val lowerName = it.lowercase(Locale.getDefault())
                    when {
                        // Check order matters: a name containing both "жку" and "ремонт" resolves
                        // to communal.
                        lowerName.contains("жкх") || lowerName.contains("жку") -> setSate(TYPE_COMMUNAL)
                        lowerName.contains("ремонт") -> setSate(TYPE_KAP_REM)
                        else -> {
                            binding.ivIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_unpayments))
                            if (defaultName != null) {
                                binding.tvTitle.text = defaultName
                            } else {
                                binding.tvTitle.text = "Основание не определено"
                            }
                        }
                    }
                } ?: run {
                    // An unknown code with no name gets the generic icon and the "Основание не
                    // определено" title.
                    binding.ivIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_unpayments))
                    if (defaultName != null) {
                        binding.tvTitle.text = defaultName
                    } else {
                        binding.tvTitle.text = "Основание не определено"
                    }
                }

            }
        }
    }

    /**
     * The action row becomes visible only through this call, and nothing in this class hides it
     * again. Each call replaces the icon, text and click handler.
     */
    fun setAction(@DrawableRes iconId: Int, text: String, call: () -> Unit) {
        binding.llAction.visible(true)
        binding.ivAction.setImageResource(iconId)
        binding.tvAction.text = text
        // Clicks are routed through setThrottlingClick rather than a plain listener.
        binding.llAction.setThrottlingClick {
            call()
        }
    }
}
