/*
 * Lets the user edit a street and house by launching ChoiceAddressActivity pickers and returning
 * the chosen entities. Initial names and a fallback street guid arrive as intent string extras,
 * while picked AddressEntity objects are written back into this activity's own intent, which acts
 * as shared state for later reads. The house picker gets the guid of the picked street or the
 * fallback, and picking a new street empties the house field. Save returns RESULT_OK with both
 * entities only when entitiesChanged reports a difference, otherwise it just finishes.
 */
package info.raldevex.ko.presentation.direct_line.address_choice

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import info.raldevex.ko.data.model.rest.AddressEntity
import info.raldevex.ko.databinding.FragmentEditAddressBinding
import info.raldevex.ko.presentation.common.moxymvp.activities.ABaseActivity
import info.raldevex.ko.presentation.common.putParcelableExtra

class AddressEditActivity :
    ABaseActivity<FragmentEditAddressBinding>(
        FragmentEditAddressBinding::class.java
    ) {

    companion object {
        const val STREET_ENTITY = "STREET_ENTITY"
        const val HOUSE_ENTITY = "HOUSE_ENTITY"

        const val STREET_NAME = "STREET_NAME"
        const val HOUSE_NAME = "HOUSE_NAME"
        const val STREET_GUID = "STREET_GUID"
    }

    private val binding
        get() =
            viewBinding

    /**
     * Registered as a property initializer because activity result launchers must be registered
     * before the activity is started.
     */
    private val startForResultStreet: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ result ->
            if(result.resultCode == Activity.RESULT_OK){
                result.data?.let { intent ->
                    intent.getParcelableExtra<AddressEntity>("CHOSEN_ENTITY_NAME")?.let { streetEntity ->
                        binding.etStreet.setText(streetEntity.prefix + " " +streetEntity.name)
                        binding.etHouse.setText("")
                        // Явно требуется ChoiceAddressActivityы чтобы запрос домов выполнился с
                        // учетом guid объекта улицы
                        validateSaveButton()
                        // Stored in the activity intent so getStreetEntity and the next house
                        // picker launch see the new street.
                        this@AddressEditActivity.intent.putExtra(STREET_ENTITY, streetEntity)
                    }
                }
            }
        }

    private val startForResultHouse: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ result ->
            if(result.resultCode == Activity.RESULT_OK){
                result.data?.let { intent ->
                    intent.getParcelableExtra<AddressEntity>("CHOSEN_ENTITY_NAME")?.let { houseEntity ->
                        binding.etHouse.setText(houseEntity.name)
                        validateSaveButton()
                        // Same intent storage as for the street, read back by getHouseEntity when
                        // saving.
                        this@AddressEditActivity.intent.putExtra(HOUSE_ENTITY, houseEntity)
                    }
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val streetName = getStreetName()
        val houseName = getHouseName()

        streetName?.let{
            binding.etStreet.setText(streetName)
        }

        binding.flStreet.setOnClickListener {
            this.startForResultStreet.launch(Intent(this, ChoiceAddressActivity::class.java).apply {
                putParcelableExtra(
                    "TYPE_LAUNCH_KEY",
                    AddressEntity.Companion.AddressType.STREET
                )
            })
        }

        houseName?.let{
            binding.etHouse.setText(houseName)
        }

        binding.flHouse.setOnClickListener {
            this.startForResultHouse.launch(Intent(this, ChoiceAddressActivity::class.java).apply {
                putParcelableExtra(
                    "TYPE_LAUNCH_KEY",
                    AddressEntity.Companion.AddressType.HOUSE.apply {
                        // Uses the picked street's guid when one exists, else the STREET_GUID
                        // extra, which may itself be null.
                        guid = intent.getParcelableExtra<AddressEntity>(STREET_ENTITY)?.guid ?: getDefaultStreetGuid()
                    })
            })
        }

        binding.btnSave.setOnClickListener {
            // Without a change no result is set, so the caller gets the default RESULT_CANCELED;
            // an entity that was never picked is put as null.
            if( this.entitiesChanged() ){
                val intent = Intent()
                intent.putExtra(STREET_ENTITY, getStreetEntity())
                intent.putExtra(HOUSE_ENTITY, getHouseEntity())
                setResult(Activity.RESULT_OK, intent)
            }
            finish()
        }

        validateSaveButton()
    }

    /**
     * Save is enabled only while both fields hold text; this runs at startup and after each
     * successful pick.
     */
    private fun validateSaveButton(){
        binding.btnSave.isEnabled = binding.etStreet.text.length > 0 && binding.etHouse.text.length > 0
    }

    /**
     * True unless both incoming names equal the stored entities' names; with no entity picked the
     * entity name is null, so for example a non-null STREET_NAME alone already counts as a change.
     */
    private fun entitiesChanged(): Boolean{
        return !(
                (getStreetName() == getStreetEntity()?.name)
                        &&
                        (getHouseName() == getHouseEntity()?.name)
                )
    }

    private fun getStreetEntity(): AddressEntity? {
        return intent.getParcelableExtra<AddressEntity>(STREET_ENTITY)
    }

    private fun getHouseEntity(): AddressEntity? {
        return intent.getParcelableExtra<AddressEntity>(HOUSE_ENTITY)
    }

    private fun getDefaultStreetGuid(): String?{
        return intent.getStringExtra(STREET_GUID)
    }

    private fun getStreetName(): String?{
        return intent.getStringExtra(STREET_NAME)
    }

    private fun getHouseName(): String?{
        return intent.getStringExtra(HOUSE_NAME)
    }
}
