/*
 * Drives the address-connection form, where the user picks a town, then a street in that town,
 * then a house on that street, and may type a flat number. Each pick is stored in a presenter
 * field, shown through the view state and logged to StatHelper. validateData then decides whether
 * the connect button is enabled. Offer consent is kept in ConnectAddressActivity.isOfferAccepted
 * and also sent to the repository. onConnectAddressClicked sends the chosen ids, shows a waiting
 * state, and routes the response to the unavailable, success or confirmation screen.
 */
package info.raldevex.ko.presentation.jkh.connect_address

import info.raldevex.ko.data.model.rest.jkh.AcceptOfferRequest
import info.raldevex.ko.data.model.rest.jkh.ConnectAddressRequest
import info.raldevex.ko.data.model.rest.jkh.JkhAddressEntity
import info.raldevex.ko.data.model.rest.jkh.ProfileJkh
import info.raldevex.ko.domain.repository.jkh.IJkhRepository
import info.raldevex.ko.presentation.common.ErrorProcessor
import info.raldevex.ko.presentation.jkh.connect_address.choice.ChoiceEntityAddressActivity
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper

import io.reactivex.rxjava3.subjects.PublishSubject

import javax.inject.Inject
import javax.inject.Named

import moxy.InjectViewState

import soft.eac.appmvptemplate.common.rx.SubRX
import soft.eac.appmvptemplate.tools.ABasePresenter

@InjectViewState
class ConnectAddressPresenter @Inject constructor(
    private val repository: IJkhRepository,
    @Named("NAMED_SUBJECT_FILTER_CONTENT_STATE") val subjectFilterState: PublishSubject<Boolean>
) : ABasePresenter<IConnectAddressView>() {

    var profileJkh: ProfileJkh? = null
    /**
     * Current selections. A new town clears street and house, and a new street clears house, so
     * lower levels picked under an earlier parent are dropped.
     */
    var chosenTown: JkhAddressEntity? = null
    var chosenStreet: JkhAddressEntity? = null
    var chosenHouse: JkhAddressEntity? = null
    var chosenFlat: String? = null

    fun offerRejected() {
        onOfferClicked(false)
    }

    fun offerAccepted() {
        onOfferClicked(true)
    }

    /**
     * The button needs an accepted offer and non-empty town, street and house names. The flat is
     * not checked, so a null or empty chosenFlat still allows connecting.
     */
    private fun validateData() {
        var isDataValid = ConnectAddressActivity.isOfferAccepted
            && !chosenTown?.name.isNullOrEmpty()
            && !chosenStreet?.name.isNullOrEmpty()
            && !chosenHouse?.name.isNullOrEmpty()
        viewState.enableConnectBtn(isDataValid)
    }

    /**
     * typeLaunch picks which level the entity fills. Any other value changes nothing, but
     * validation still runs.
     */
    fun onEntityAddressChosen(entity: JkhAddressEntity, typeLaunch: Int) {
        when (typeLaunch) {
            ChoiceEntityAddressActivity.TYPE_LAUNCH_SET_TOWN -> {
                // Ids are compared, not objects, so picking the same town again keeps street and
                // house. On the first pick chosenTown is null, so the ids differ and the
                // already-null children are cleared.
                if (chosenTown?.id != entity.id) {
                    chosenStreet = null
                    chosenHouse = null
                }
                chosenTown = entity
                viewState.showChosenTown(entity)

                StatHelper.logStat("ЖКХ. Выбор населенного пункта в профиле",
                    StatAttr().put("ЖКХ - Город", chosenTown?.name))
            }
            ChoiceEntityAddressActivity.TYPE_LAUNCH_SET_STREET -> {
                if (chosenStreet?.id != entity.id) {
                    chosenHouse = null
                }
                chosenStreet = entity
                viewState.showChosenStreet(entity)

                StatHelper.logStat("ЖКХ. Выбор улицы в профиле",
                    StatAttr().put("ЖКХ - Улица", chosenStreet?.name))
            }
            ChoiceEntityAddressActivity.TYPE_LAUNCH_SET_HOUSE -> {
                chosenHouse = entity
                viewState.showChosenHouse(entity)

                StatHelper.logStat("ЖКХ. Выбор дома в профиле",
                    StatAttr().put("ЖКХ - Номер дома", chosenHouse?.name))
            }
        }
        validateData()
    }

    /**
     * The flag lives on ConnectAddressActivity, not in the presenter, and validateData reads it
     * from there. Setting it first makes the button reflect the new choice.
     */
    fun onOfferClicked(isChecked: Boolean) {
        ConnectAddressActivity.isOfferAccepted = isChecked
        validateData()

        // Consent is sent as 1 for accepted and 0 for rejected. No handler is passed to SubRX, so
        // the presenter does not react to the outcome.
        val request = AcceptOfferRequest(if (isChecked) 1 else 0)
        repository.acceptOffer(SubRX(), request)

        if (isChecked) {
            StatHelper.logStat("ЖКХ. Согласие на публинуб оферту")
        }
    }

    /**
     * Street and house lists are looked up by the parent's id, so the choice screen opens only
     * once that parent is picked. Otherwise a toast asks for it.
     */
    fun onChoiceEntityClicked(typeLaunch: Int) {
        when (typeLaunch) {
            ChoiceEntityAddressActivity.TYPE_LAUNCH_SET_TOWN -> viewState.showChoiceScreen(typeLaunch)
            ChoiceEntityAddressActivity.TYPE_LAUNCH_SET_STREET -> {
                val townId = chosenTown?.id
                if (townId != null) {
                    viewState.showChoiceScreen(typeLaunch, townId)
                } else {
                    viewState.toast("Выберите населенный пункт")
                }
            }
            ChoiceEntityAddressActivity.TYPE_LAUNCH_SET_HOUSE -> {
                val streetId = chosenStreet?.id
                if (streetId != null) {
                    viewState.showChoiceScreen(typeLaunch, streetId)
                } else {
                    viewState.toast("Выберите улицу")
                }
            }
        }
    }

    fun onFlatNumberChanged(chosenFlat: String) {
        this.chosenFlat = chosenFlat

        StatHelper.logStat("ЖКХ. Выбор квартиры в профиле",
            StatAttr().put("ЖКХ - Номер квартиры", chosenFlat))

        validateData()
    }

    /**
     * A missing town, street or house id returns without any message. The flat may be null and is
     * passed on as is.
     */
    fun onConnectAddressClicked() {
        val cityId = chosenTown?.id ?: return
        val streetId = chosenStreet?.id ?: return
        val houseId = chosenHouse?.id ?: return
        val flat = chosenFlat

        val request = ConnectAddressRequest(cityId, streetId, houseId, flat)
        viewState.wait(true)
        repository.connectAddress(SubRX { result, error ->
            viewState.wait(false)
            if (error != null) {
                viewState.toast(ErrorProcessor.getMessage(error))
            } else if (result == null) {
                viewState.toast("Ошибка при добавлении адреса, попбробуйте еще раз")
            } else {
                subjectFilterState.onNext(true)

                // The == false test lets a null isAvailable count as available, so it goes on to
                // the confirmation check.
                if (result.isAvailable == false) {//нет сервиса ЖКХ
                    StatHelper.logStat("ЖКХ. Добавление адреса неподключенного к приложению",
                        StatAttr().put("ЖКХ - Адрес (город + улица + дом + квартира)",
                        "${chosenTown?.name} ${chosenStreet?.name} ${chosenHouse?.name} $chosenFlat"))

                    viewState.showAddressNotAvailable(true)
                } else {
                    // Takes the first confirm type with attempts left. For example, attempts [0,
                    // 2, 1] select the second entry, while all zeros or a null list mean no
                    // confirmation is needed.
                    val currentConfirmType = result.confirmTypes
                        ?.filter { it.confirmAttempts > 0 }
                        ?.firstOrNull()

                    if (currentConfirmType == null) {
                        StatHelper.logStat("ЖКХ. Успешное добавление адреса",
                            StatAttr().put("ЖКХ - Адрес (город + улица + дом + квартира)",
                                "${chosenTown?.name} ${chosenStreet?.name} ${chosenHouse?.name} $chosenFlat"))

                        viewState.showSuccessConnectAddress()
                    } else {//нужно подтвеждение адреса
                        StatHelper.logStat("ЖКХ. Подтверждение адреса. Начало",
                            StatAttr().put("ЖКХ - Адрес (город + улица + дом + квартира)",
                                "${chosenTown?.name} ${chosenStreet?.name} ${chosenHouse?.name} $chosenFlat"))

                        viewState.showNeedConfirmAddressScreen(result)
                    }
                }
            }
        }, request)
    }
}
