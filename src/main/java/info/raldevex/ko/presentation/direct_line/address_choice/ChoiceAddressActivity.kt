/*
 * Lets the user pick one address entity (town, street or house) from a filterable list and returns
 * it to the caller as an activity result. The caller passes the address level under
 * TYPE_LAUNCH_KEY, and onCreate hands it to the presenter, which loads the matching list and
 * pushes it to the view. Text typed in the filter field goes to the presenter. A tapped row ends
 * the activity with that entity stored under CHOSEN_ENTITY.
 */
package info.raldevex.ko.presentation.direct_line.address_choice

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import info.raldevex.ko.R
import info.raldevex.ko.app.App
import info.raldevex.ko.data.model.rest.AddressEntity
import info.raldevex.ko.databinding.ActivityChoiceEntityAddressBinding
import info.raldevex.ko.presentation.common.Layout
import info.raldevex.ko.presentation.common.afterTextChanged
import info.raldevex.ko.presentation.common.moxymvp.activities.ABaseSwipeListActivity
import info.raldevex.ko.presentation.common.moxymvp.lists.SimpleEmptyView
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

@Layout(value = R.layout.activity_choice_entity_address, fragmentContainerId = R.id.container)
class ChoiceAddressActivity : ABaseSwipeListActivity<AddressEntity, RecyclerView.ViewHolder>(),
    IChoiceAddressView {

    override fun provideViewBinding(): ActivityChoiceEntityAddressBinding {
        return ActivityChoiceEntityAddressBinding.inflate(layoutInflater)
    }

    companion object {
        const val TYPE_LAUNCH_KEY = "TYPE_LAUNCH_KEY"
        const val CHOSEN_ENTITY = "CHOSEN_ENTITY_NAME"
    }

    @Inject
    @InjectPresenter
    lateinit var presenter: ChoiceAddressPresenter

    private var toolbar: Toolbar? = null
    private var etFilter: EditText? = null

    /**
     * Gives Moxy the instance Dagger injected into the field instead of letting Moxy create one,
     * so inject() must have filled presenter before this is called.
     */
    @ProvidePresenter
    fun providePresenter() = presenter

    override fun inject() {
        App.components.questionComponent.inject(this)
    }

    /**
     * Clicking a row puts the chosen entity in a result Intent, sets RESULT_OK and finishes, and
     * the caller reads the entity back under CHOSEN_ENTITY.
     */
    override fun initAdapter() = ChoiceAddressListAdapter { entity ->
        Intent().apply {
            putExtra(CHOSEN_ENTITY, entity)
        }.also {
            setResult(Activity.RESULT_OK, it)
            finish()
        }
    }

    private fun getLaunchType(): AddressEntity.Companion.AddressType? {
        // Null when the extra is missing or there is no intent, and onCreate then falls back to
        // STREET.
        return intent?.getParcelableExtra(TYPE_LAUNCH_KEY)
    }

    /**
     * Pull-to-refresh triggers nothing here, because the list is requested once by the presenter.
     */
    override fun onRefresh() = Unit

    override fun isEnableRightMenu() = false

    override fun removeItem(item: AddressEntity) = Unit

    override fun showError(message: Int) {
        showErrorSnackBar(message)
    }

    override fun showError(message: String?) {
        showErrorSnackBar(message)
    }

    override fun getEmptyViewText(): Int = R.string.empty_jkh_address_list

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        toolbar = findViewById(R.id.toolbar)
        etFilter = findViewById(R.id.etFilter)
        setSupportActionBar(toolbar)
        showBackArrowAtToolbar(true)
        // Must be set before the presenter's first view attach, which reads typeLaunch to choose
        // the toolbar title and which list to request.
        presenter.typeLaunch = getLaunchType() ?: AddressEntity.Companion.AddressType.STREET
        (emptyView as SimpleEmptyView).setTextColor(R.color.primary_text_color)
        etFilter?.afterTextChanged {
            // The text is trimmed, so input of only spaces counts as empty and restores the full
            // list.
            presenter.onFilterChanged(it.trim())
        }
    }
}
