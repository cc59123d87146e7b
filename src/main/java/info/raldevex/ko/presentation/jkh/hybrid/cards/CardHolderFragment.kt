/*
 * Screen for choosing which bound card pays automatically and for deleting cards. The presenter
 * delivers cards through setBinds. A row selection runs onSelected, which marks only the chosen
 * card as active in the adapter and redraws just the rows that changed. startCardSelected holds
 * the card that was active at load and endCardSelected holds the user's pick. validateSave
 * compares the two to enable Save, and Save sends the pick to the presenter. Leaving with an
 * unsaved change first asks whether to save.
 */
package info.raldevex.ko.presentation.jkh.hybrid.cards

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import info.raldevex.ko.R
import info.raldevex.ko.app.App
import info.raldevex.ko.data.model.hybrid.PayCardBind
import info.raldevex.ko.databinding.FragmentCardHolderBinding
import info.raldevex.ko.presentation.jkh.hybrid.BeautifulDialogFragment
import info.raldevex.ko.utils.setSystemBarPadding
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import soft.eac.appmvptemplate.common.enable
import soft.eac.appmvptemplate.common.view.FragmentContainerActivity
import soft.eac.appmvptemplate.common.visible
import soft.eac.appmvptemplate.views.ABaseListFragment
import soft.eac.appmvptemplate.views.IBaseActivity

class CardHolderFragment : ABaseListFragment<PayCardBind, RecyclerView.ViewHolder>(
    FragmentCardHolderBinding::class.java, R.id.rvList, R.id.srView
), ICardHolderView {

    @Inject
    @InjectPresenter
    lateinit var presenter: CardHolderPresenter

    private val binding: FragmentCardHolderBinding
        get() = getViewBinding() as FragmentCardHolderBinding

    @ProvidePresenter
    fun providePresenter(): CardHolderPresenter {
        return presenter
    }

    override fun inject() {
        App.components.jkhComponent.inject(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = CardBindView(parent.context)
        itemView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Every row shares the fragment's two lambdas, so selection and removal are handled here
        // and not in each row.
        itemView.onSelected = onSelected
        itemView.onRemove = onRemove
        return object: RecyclerView.ViewHolder(itemView) { }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, data: List<PayCardBind>) {
        val view = (holder.itemView as CardBindView)
        view.bind(data[position])
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)

        val activity = activity as IBaseActivity
        activity.setToolbarTitle("Управление картами")
        activity.showBackArrow(true)

        binding.btnSave.setOnClickListener {
            // Save does nothing until the user has picked a card.
            val endCardSelected = endCardSelected ?: return@setOnClickListener

            if (validateSave()) {
                presenter.select(endCardSelected)
            }
        }
        binding.rvSave.setVisible(false, true)

        this.activity?.enableEdgeToEdge()

        binding.toolbar.setSystemBarPadding()
    }

    private var startCardSelected: PayCardBind? = null
    private var endCardSelected: PayCardBind? = null

    /**
     * Example: cards A (active) and B, and the user picks B. A flips to false and B to true, so
     * indices 0 and 1 are updated, while a card that was already false is left untouched.
     */
    private val onSelected: ((PayCardBind) -> Unit) = { card ->
        endCardSelected = card
        val adapter = getAdapter()
        adapter.dataAll
            .mapIndexedNotNull { index, payCardBind ->
                val isAutoPayActive = payCardBind.isAutoPayActive
                payCardBind.isAutoPayActive = payCardBind == card

                // An index is collected only when the flag changed, so unchanged rows are not
                // rebound.
                if (isAutoPayActive != payCardBind.isAutoPayActive) index
                else null
            }
            .forEach {
                adapter.update(it)
            }

        validateSave()
    }

    /**
     * The presenter is asked to remove the card only after the user confirms in the dialog.
     */
    private val onRemove: ((PayCardBind) -> Unit) = { card ->
        BeautifulDialogFragment()
            .setTitle("Удалить карту")
            .addButton(R.string.btn_cancel, { dialog, _ -> dialog.dismiss() })
            .addButton(R.string.btn_delete, { dialog, _ ->
                presenter.remove(card)
                dialog.dismiss()
            })
            .show(childFragmentManager, "Remove pay card bind")
    }

    override fun wait(state: Boolean) {
        setRefreshing(state)
        binding.rvSave.setVisible(!state)
    }

    override fun setBinds(binds: List<PayCardBind>) {
        getAdapter().setData(binds.toMutableList())
        // The card that is active on load becomes the baseline, and a fresh list also clears any
        // pending pick.
        startCardSelected = binds.firstOrNull { it.isAutoPayActive }
        endCardSelected = null
        validateSave()

        checkEmpty()
    }

    override fun onSelected() {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    override fun remove(card: PayCardBind) {
        getAdapter().remove(card)
        checkEmpty()
    }

    override fun onRefresh() {
        presenter.loadPayBinds()
    }

    override fun onBackPressed(): Boolean {
        // When there is no unsaved change, false is returned and no dialog is shown.
        if (!validateSave()) return false

        BeautifulDialogFragment()
            .setTitle("Сохранить изменения")
            .addButton(R.string.btn_cancel, { dialog, _ ->
                endCardSelected = null
                dialog.dismiss()
                activity?.onBackPressedDispatcher?.onBackPressed()
            })
            .addButton(R.string.btn_save, { dialog, _ ->
                binding.btnSave.performClick()
                dialog.dismiss()
            })
            .show(childFragmentManager, "Select pay card bind")

        return true
    }

    private fun validateSave(): Boolean {
        // Save starts disabled and is enabled only on the paths below.
        binding.btnSave.enable(false)
        val endCardSelected = endCardSelected ?: return false
        // When no card was active at load, any pick counts as a change.
        val startCardSelected = startCardSelected ?: run {
            binding.btnSave.enable(true)
            return true
        }

        // Example: A was active at load and A is picked again, which gives false, so Save stays
        // off.
        val enable = startCardSelected != endCardSelected

        binding.btnSave.enable(enable)

        return enable
    }

    private fun checkEmpty() {
        binding.tvEmptyText.visible(getAdapter().dataAll.isEmpty())
    }

    companion object {
        @JvmStatic
        fun show(context: Context) {
            FragmentContainerActivity.show(context, CardHolderFragment::class.java)
        }
    }
}
