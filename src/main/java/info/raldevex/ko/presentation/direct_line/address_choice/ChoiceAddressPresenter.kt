/*
 * Loads the towns, streets or houses for the chosen address level and filters them by name for the
 * list view. onFirstViewAttach sets the title and starts one request. That request's callback
 * stores the mapped list in entities and shows it. onFilterChanged then works only on that stored
 * list and never goes back to the interactor. typeLaunch has to be set before the first view
 * attach, and streets also need a town guid from the stored profile.
 */
package info.raldevex.ko.presentation.direct_line.address_choice

import info.raldevex.ko.data.model.rest.AddressEntity
import info.raldevex.ko.data.model.rest.toAddressEntity
import info.raldevex.ko.domain.profile.IProfileInteracting
import info.raldevex.ko.presentation.common.moxymvp.ABasePresenter
import java.util.Locale
import javax.inject.Inject
import moxy.InjectViewState
import soft.eac.appmvptemplate.common.rx.SubRX

@InjectViewState
class ChoiceAddressPresenter @Inject constructor(private val interactor: IProfileInteracting) :
    ABasePresenter<IChoiceAddressView>() {

    /**
     * Decides both the title and the request, and the activity replaces this default with the type
     * from its launch extra.
     */
    var typeLaunch = AddressEntity.Companion.AddressType.STREET

    /**
     * Holds the last full list received and is left unchanged by filtering, so an empty filter can
     * restore it.
     */
    private var entities: MutableList<AddressEntity> = arrayListOf()
    /**
     * Read once on first use, so if the profile or town is missing at that moment it stays null
     * and every street load ends without a request.
     */
    private val townGuid by lazy {
        interactor.getProfileWithoutRest()?.town?.guid
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        val title = when (typeLaunch) {
            AddressEntity.Companion.AddressType.TOWN -> "Населенный пункт"
            AddressEntity.Companion.AddressType.STREET -> "Улица"
            AddressEntity.Companion.AddressType.HOUSE -> "Дом"
        }
        viewState.setToolbarTitle(title)
        loadEntities()
    }

    private fun loadEntities() {
        viewState.showLoadingProgress(true)
        when (typeLaunch) {
            // Each callback hides progress first. On failure it shows a toast and keeps the
            // previous entities, and a null list also leaves them as they were.
            AddressEntity.Companion.AddressType.TOWN -> interactor.getTowns(
                SubRX { list, failure ->
                    viewState.showLoadingProgress(false)
                    viewState.stopRefreshing()
                    if (failure != null) {
                        viewState.showToast(errorProcessing(failure))
                        return@SubRX
                    }

                    list?.let { list ->
                        entities = list.map { it.toAddressEntity() }.toMutableList()
                        viewState.setData(entities)
                    }
                }
            )
            // Without a town guid no request is sent, so progress is only hidden and the list
            // stays as it was, with no message shown.
            AddressEntity.Companion.AddressType.STREET -> townGuid?.let { guid ->
                interactor.getStreets(
                    SubRX { list, failure ->
                        viewState.showLoadingProgress(false)
                        viewState.stopRefreshing()
                        if (failure != null) {
                            viewState.showToast(errorProcessing(failure))
                            return@SubRX
                        }

                        list?.let { list ->
                            entities = list.map { it.toAddressEntity() }.toMutableList()
                            viewState.setData(entities)
                        }
                    },
                    guid
                )
            } ?: run {
                viewState.showLoadingProgress(false)
                viewState.stopRefreshing()
            }
            // Houses are requested by the guid carried on the launch type itself, and a null guid
            // ends the same way as the street case.
            AddressEntity.Companion.AddressType.HOUSE -> typeLaunch.guid?.let { guid ->
                interactor.getHouses(
                    SubRX { list, failure ->
                        viewState.showLoadingProgress(false)
                        viewState.stopRefreshing()
                        if (failure != null) {
                            viewState.showToast(errorProcessing(failure))
                            return@SubRX
                        }

                        list?.let { list ->
                            entities = list.map { it.toAddressEntity() }.toMutableList()
                            viewState.setData(entities)
                        }
                    },
                    guid
                )
            } ?: run {
                viewState.showLoadingProgress(false)
                viewState.stopRefreshing()
            }
        }
    }

    fun onFilterChanged(filter: String) {
        if (filter.isEmpty()) {
            viewState.setData(entities)
            return
        }

        // Если фильтр не пустой - отфильтровать по строке
        with(entities.filter {
            // Case-insensitive substring match on name only, so prefix is never searched: the
            // filter "par" keeps a name "Park Lane". Locale.ROOT makes lowercasing behave the same
            // under every device locale.
            it.name.lowercase(
                Locale.ROOT
            )
                .contains(filter.lowercase(Locale.ROOT))
        }) {
            // Matches are copied, so the view receives new objects rather than the ones held in
            // entities.
            this.map { it.copy() }.toMutableList()
        }.apply {
            viewState.setData(this)
        }
    }
}
