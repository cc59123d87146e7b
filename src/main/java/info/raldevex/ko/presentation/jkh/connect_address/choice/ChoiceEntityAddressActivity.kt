/*
 * Shows a filterable list from which the user picks a town, street or house. The launch type in
 * the intent sets the toolbar title, and together with the parent entity id it is passed to the
 * presenter, which loads the entities. The presenter delivers them through setAddresses and
 * toggles the refresh indicator through wait. Typing in the filter field narrows the list by a
 * case-insensitive substring match on the name. Tapping an item returns the entity and the launch
 * type through setResult and closes the screen. Callers start the screen with show and read the
 * result under request code 10003.
 */
package info.raldevex.ko.presentation.jkh.connect_address.choice

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView

import info.raldevex.ko.R
import info.raldevex.ko.app.App
import info.raldevex.ko.data.model.rest.jkh.JkhAddressEntity
import info.raldevex.ko.databinding.ActivityChoiceEntityAddressBinding
import info.raldevex.ko.databinding.ItemProfileJkhAddressChoiceBinding
import info.raldevex.ko.presentation.common.afterTextChanged

import java.util.Locale

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import soft.eac.appmvptemplate.tools.ABaseListAdapter
import soft.eac.appmvptemplate.views.ABaseListActivity
import soft.eac.appmvptemplate.views.ABaseView

class ChoiceEntityAddressActivity :
	ABaseListActivity<JkhAddressEntity, RecyclerView.ViewHolder>(
		ActivityChoiceEntityAddressBinding::class.java,
		R.id.rvList,
		R.id.srView
	),
	IChoiceEntityAddressView {

	/**
	 * providePresenter returns this field, so inject must fill it before Moxy asks for the
	 * presenter, or lateinit throws.
	 */
	@Inject
	@InjectPresenter
	lateinit var presenter: ChoiceEntityAddressPresenter

	private val binding: ActivityChoiceEntityAddressBinding
		get() = viewBinding as ActivityChoiceEntityAddressBinding

	@ProvidePresenter
	fun providePresenter() = presenter

	override fun provideToolbar(): Toolbar {
		return binding.toolbar
	}

	override fun inject() {
		App.components.jkhComponent.inject(this)
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		val itemView = ChoiceEntityAddressItemView(parent.context).apply {
			// -1 and -2 are MATCH_PARENT for the width and WRAP_CONTENT for the height.
			layoutParams = ViewGroup.LayoutParams(-1, -2)
		}
		// An anonymous ViewHolder is enough, because onBindViewHolder binds through the item view
		// itself.
		return object : RecyclerView.ViewHolder(itemView) {}
	}

	// Returns the chosen entity and the launch type to the calling screen
	private val onEntityClicked: (JkhAddressEntity) -> Unit = { entity ->
		val intent = Intent().apply {
			// The cast selects the Parcelable overload of putExtra, so the caller reads the entity
			// back as a Parcelable.
			putExtra(CHOSEN_ENTITY_KEY, entity as Parcelable)
			// The launch type is sent back so the caller knows whether the chosen entity is a
			// town, a street or a house.
			putExtra(TYPE_LAUNCH_KEY, getTypeLaunch())
		}
		setResult(Activity.RESULT_OK, intent)
		finish()
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, data: List<JkhAddressEntity>) {
		(holder.itemView as? ChoiceEntityAddressItemView)?.run {
			bind(data[position] as JkhAddressEntity, onEntityClicked)
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		showBackArrow(true)
		val typeLaunch = getTypeLaunch()
		// An unknown launch type leaves the title empty, but entities are still loaded with that
		// type.
		val toolbarTitle = when (typeLaunch) {
			TYPE_LAUNCH_SET_TOWN -> "Населенный пункт"
			TYPE_LAUNCH_SET_STREET -> "Улица"
			TYPE_LAUNCH_SET_HOUSE -> "Дом"
			else -> ""
		}
		setToolbarTitle(toolbarTitle)

		binding.emptyView.setTextColor(R.color.primary_text_color)

		// The entity id is 0 when the intent has no ENTITY_ID_KEY.
		presenter.loadEntities(typeLaunch, getEntityId())
		// Lowercased text from the filter field; empty shows every entity
		var filterText: String = ""
		with(adapter as ABaseListAdapter<*, JkhAddressEntity>) {
			// An entity is hidden only when the filter is non-empty and its lowercased name lacks
			// the filter text. For example, the filter "лен" keeps "Ленина", while a null name is
			// hidden whenever the filter is non-empty.
			setDefaultFilter { jkhAddressEntity ->
				if (filterText.isNotEmpty() && !jkhAddressEntity.name.orEmpty().lowercase(Locale.ROOT).contains(filterText))
					false
				else
					true
			}
		}
		binding.etFilter.afterTextChanged {
			// The predicate captures this local variable, so updating it and then calling filter
			// re-applies the list with the new text. Trimming stops spaces from blocking matches.
			filterText = it.trim().lowercase(Locale.ROOT)
			adapter.filter()
		}
		binding.etFilter.requestFocus()
	}

	override fun wait(state: Boolean) {
		setRefreshing(state)
	}

	override fun setAddresses(addresses: List<JkhAddressEntity>) {
		// The data is copied into a mutable list because the adapter takes one.
		adapter.setData(addresses.toMutableList())
	}

	private fun getTypeLaunch(): Int {
		// When the extra is absent or there is no intent, the screen behaves as a town choice.
		return intent?.getIntExtra(TYPE_LAUNCH_KEY, TYPE_LAUNCH_SET_TOWN) ?: TYPE_LAUNCH_SET_TOWN
	}

	private fun getEntityId(): Int {
		return intent?.getIntExtra(ENTITY_ID_KEY, 0) ?: 0
	}

	companion object {
		const val ENTITY_ID_KEY = "ENTITY_ID_KEY"
		const val TYPE_LAUNCH_KEY = "TYPE_LAUNCH_KEY"
		const val TYPE_LAUNCH_SET_TOWN = 1
		const val TYPE_LAUNCH_SET_STREET = 2
		const val TYPE_LAUNCH_SET_HOUSE = 3
		const val CHOSEN_ENTITY_KEY = "CHOSEN_ENTITY_KEY"
		const val CHOICE_ADDRESS_REQUEST_CODE = 10003

		@JvmStatic
		fun show(activity: Activity, typeLaunch: Int, entityId: Int = 0) {
			activity.startActivityForResult(
				Intent(activity, ChoiceEntityAddressActivity::class.java)
					.putExtra(ENTITY_ID_KEY, entityId)
					.putExtra(TYPE_LAUNCH_KEY, typeLaunch),
				CHOICE_ADDRESS_REQUEST_CODE
			)
		}
	}

	class ChoiceEntityAddressItemView @JvmOverloads constructor(
		context: Context,
		attrs: AttributeSet? = null,
		defStyleAttr: Int = 0
	) : ABaseView<ItemProfileJkhAddressChoiceBinding>(
		ItemProfileJkhAddressChoiceBinding::class.java,
		context,
		attrs,
		defStyleAttr
	) {
		/**
		 * Both fields are set by bind and read only when a click happens, so a recycled view
		 * reports its current entity. A click before bind does nothing.
		 */
		private var data: JkhAddressEntity? = null
		private var onSelected: ((JkhAddressEntity) -> Unit)? = null

		private val binding: ItemProfileJkhAddressChoiceBinding
			get() = viewBinding

		fun bind(data: JkhAddressEntity, onSelected: (JkhAddressEntity) -> Unit) {
			this.data = data
			this.onSelected = onSelected

			binding.run {
				tvAddress.text = data.name
			}
		}

		init {
			// A single listener is set in init. It stays valid across rebinds because it reads the
			// fields at click time.
			binding.root.setOnClickListener {
				data?.let { onSelected?.invoke(it) }
			}
		}
	}
}
