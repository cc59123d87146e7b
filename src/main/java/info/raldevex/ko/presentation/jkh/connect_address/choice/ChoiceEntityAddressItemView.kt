/*
 * Shows one address entry in the address choice list and reports clicks on its root layout along
 * with the bound entity. The click listener is set once in init, but it reads the entity and
 * callback fields at click time, so each bind call changes what the next click delivers.
 */
package info.raldevex.ko.presentation.jkh.connect_address.choice

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import android.widget.TextView
import info.raldevex.ko.R
import info.raldevex.ko.data.model.rest.jkh.JkhAddressEntity
import info.raldevex.ko.presentation.common.moxymvp.ABaseView

class ChoiceEntityAddressItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ABaseView(
        R.layout.item_profile_jkh_address_choice,
        context,
        attrs,
        defStyleAttr
    ) {
    /**
     * Set only by bind; a click before the first bind reads it uninitialized and throws.
     */
    lateinit var jkhAddressEntity: JkhAddressEntity
    /**
     * Does nothing until bind supplies a callback.
     */
    private var onEntityClicked: (JkhAddressEntity) -> Unit = {}

    /**
     * Looked up on first access and cached after that.
     */
    private val cvRoot by lazy { findViewById<RelativeLayout>(R.id.cvRoot) }
    private val tvAddress by lazy { findViewById<TextView>(R.id.tvAddress) }

    init {
        cvRoot.setOnClickListener {
            onEntityClicked(jkhAddressEntity)
        }
    }

    fun bind(jkhAddressEntity: JkhAddressEntity, onEntityClicked: (JkhAddressEntity) -> Unit) {
        this.jkhAddressEntity = jkhAddressEntity
        this.onEntityClicked = onEntityClicked

        tvAddress.text = jkhAddressEntity.name
    }
}
