/*
 * Shows the emergency service list and opens the dialer for a chosen service. The fragment asks
 * EdsNumbersPresenter to load when the view is created and on each refresh. The presenter answers
 * through IEdsNumbersView: wait toggles the refresh indicator, initEmergencyServices fills the
 * adapter, and showError reports a failure. The nested Adapter draws each item as an
 * EdsNumbersItemView and passes it the dial callback built in initAdapter.
 */
package info.raldevex.ko.presentation.eds_numbers

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar

import info.raldevex.ko.R
import info.raldevex.ko.app.App
import info.raldevex.ko.app.Log
import info.raldevex.ko.data.model.rest.eds.EmergencyService
import info.raldevex.ko.databinding.FragmentMenuEdsListBinding
import info.raldevex.ko.presentation.common.moxymvp.fragments.ABasePullListFragmentMvp
import info.raldevex.ko.presentation.common.moxymvp.lists.AListAdapter
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper
import info.raldevex.ko.utils.marginFromNavigationBar

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class EdsNumbersFragment : ABasePullListFragmentMvp<Any,
        RecyclerView.ViewHolder>(FragmentMenuEdsListBinding::class.java), IEdsNumbersView {

    // Не удалять, это для выключения кнопки вверх у родителя.
    override fun showBtnUp(show: Boolean) = Unit

    @Inject
    @InjectPresenter
    lateinit var edsNumbersPresenter: EdsNumbersPresenter

    @ProvidePresenter
    fun providePresenter() = edsNumbersPresenter

    /**
     * Fills the injected presenter field. providePresenter returns that lateinit field, so this
     * must run before Moxy asks for the presenter, or the access throws.
     */
    override fun inject() {
        App.components.edsNumbersComponent.inject(this)
    }

    override fun onRefresh() {
        edsNumbersPresenter.loadNumbersList()
    }

    override fun wait(state: Boolean) {
        setRefreshing(state)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loads on every view creation, so recreating the view reloads the list.
        edsNumbersPresenter.loadNumbersList()
    }

    override fun showError(message: String?) {
        Log.d("EdsNumbersActivity", "showError: getMessage = $message")
        // A null message is only logged. Otherwise a long Snackbar is shown on the list.
        message?.let { Snackbar.make(this.recyclerView as View, it, Snackbar.LENGTH_LONG).show() }
    }

    override fun initEmergencyServices(dataSet: List<EmergencyService>) {
        adapter.data(dataSet)
    }

    class Adapter(val onSelected: (EmergencyService)->Unit) : AListAdapter<Any, RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val eds = EdsNumbersItemView(parent.context)
            eds.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
            return object : RecyclerView.ViewHolder(eds) {}
        }


        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as EdsNumbersItemView).bind(getItem(position) as EmergencyService, onSelected)
            // Rows alternate: positions 0, 2 and 4 get main_white, and 1, 3 and 5 get
            // eds_item_background. Both branches set a colour, so a recycled row never keeps the
            // old one.
            if ((position % 2) == 0) holder.itemView.setBackgroundResource(R.color.main_white)
            else holder.itemView.setBackgroundResource(R.color.eds_item_background)
        }

    }


    override fun initAdapter() = Adapter { emergencyService ->
        activity?.let {
            val phone = "tel:" + emergencyService.choosenPhone
            StatHelper.logStat("Переход на звонок по номеру ЕДС", StatAttr()
                .put("Номер телефона ЕДС", emergencyService.choosenPhone))
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(phone)))
        }
    }

    override fun initEdgeToEdge(view: View) {
        super.initEdgeToEdge(view)
        view.marginFromNavigationBar()
    }
}
