/*
 * Screen listing the detail lines of one unpaid account. It reads the account, the chosen address
 * and a title from the launching intent, passes the account and address to the presenter, and
 * shows whatever the presenter sends back. The presenter instance comes from the jkh Dagger
 * component and reaches Moxy through providePresenter. Rows are drawn by two custom views chosen
 * by item type, and each setServices call replaces the adapter data as a whole.
 */
package info.raldevex.ko.presentation.jkh.unpayment_accounts.detail

import android.os.Bundle
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import info.raldevex.ko.R
import info.raldevex.ko.app.App
import info.raldevex.ko.data.model.rest.jkh.JkhAddress
import info.raldevex.ko.data.model.rest.jkh.JkhDetailItem
import info.raldevex.ko.data.model.rest.jkh.UnPaymentAccount
import info.raldevex.ko.databinding.ActivityUnpaymentDetailBinding

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import soft.eac.appmvptemplate.common.visible
import soft.eac.appmvptemplate.views.ABaseListActivity

/**
 * The list is typed as Any, so getItemViewType and onBindViewHolder check each entry's type before
 * treating it as a JkhDetailItem.
 */
class UnpaymentDetailActivity : ABaseListActivity<Any, RecyclerView.ViewHolder>(ActivityUnpaymentDetailBinding::class.java, R.id.rvList), IUnpaymentDetailView {
    @Inject
    @InjectPresenter
    lateinit var presenter: UnpaymentDetailPresenter

    private val binding
        get() = viewBinding as ActivityUnpaymentDetailBinding

    @ProvidePresenter
    fun providePresenter(): UnpaymentDetailPresenter = presenter

    override fun inject() = App.components.jkhComponent.inject(this)

    companion object {
        const val UNPAYMENTACCOUNT_KEY = "UNPAYMENTACCOUNT_KEY"
        const val CHOOSEN_ADDRESS_KEY = "CHOOSEN_ADDRESS_KEY"
        const val TITLE_DATE_KEY = "TITLE_DATE_KEY"
    }

    /**
     * Only TYPE_SERVICE gets the full row. Every other view type, including an unknown one, gets
     * the overhead row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = if(viewType == JkhDetailItem.TYPE_SERVICE) {
            JkhDetailItemView(parent.context)
        } else {
            JkhDetailOverheadItemView(parent.context)
        }

        itemView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // A plain holder is enough because onBindViewHolder binds the item view directly.
        return object : RecyclerView.ViewHolder(itemView) {

        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, data: List<Any>) {
        val view = holder.itemView
        if(view is JkhDetailItemView){
            view.bind(data[position] as JkhDetailItem)
        }
        if(view is JkhDetailOverheadItemView){
            view.bind(data[position] as JkhDetailItem)
        }
    }

    /**
     * An entry that is not a JkhDetailItem falls back to the service type.
     */
    override fun getItemViewType(item: Any): Int =
        if(item is JkhDetailItem) item.type
        else JkhDetailItem.TYPE_SERVICE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbar)
        showBackArrow(true)

        // A missing title extra gives an empty toolbar title instead of null.
        setToolbarTitle(titleDate ?: "")

        // The presenter reads these two values in onFirstViewAttach. If either is null there, it
        // returns without loading anything, and the list stays empty.
        presenter.unpaymentAccount = unpaymentAccount
        presenter.chosenAddress = choosenAddress
    }

    override fun wait(show: Boolean) {
        binding.flWait.visible(show)
    }

    override fun showError(message: String) {
        toast(message)
    }

    override fun setServices(counters: List<JkhDetailItem>) {
        // The adapter receives a mutable copy, which replaces its previous rows.
        adapter.setData(counters.toMutableList())
    }

    /**
     * These getters read the intent again on every access. Callers must build the intent with the
     * companion keys above.
     */
    private val titleDate
        get() = intent?.getStringExtra(TITLE_DATE_KEY)

    private val unpaymentAccount: UnPaymentAccount?
        get() = intent?.getParcelableExtra(UNPAYMENTACCOUNT_KEY)

    private val choosenAddress: JkhAddress?
        get() = intent?.getParcelableExtra(CHOOSEN_ADDRESS_KEY)
}
