/*
 * Custom view that inflates ToggleSelectorGroupViewBinding through ABaseView and adds no behaviour
 * of its own. The JvmOverloads constructor lets it be created from code or from XML layouts.
 */
package info.raldevex.ko.presentation.common

import android.content.Context
import android.util.AttributeSet
import info.raldevex.ko.databinding.ToggleSelectorGroupViewBinding
import soft.eac.appmvptemplate.views.ABaseView

class ToggleSelectorGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ABaseView<ToggleSelectorGroupViewBinding>(
    ToggleSelectorGroupViewBinding::class.java,
    context,
    attrs,
    defStyle
)
