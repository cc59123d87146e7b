/*
 * Drives the meter screen. On first attach it listens to a shared profile subject and also fetches
 * the profile, and either source sends the profile's addresses to the view. The view then asks for
 * counters of an address, renames a counter or submits changed readings. Each request goes to the
 * repository with a SubRX callback, and results are written back into the JkhCounter objects
 * passed in before the view is told to redraw them.
 */
package info.raldevex.ko.presentation.jkh.counters

import info.raldevex.ko.data.model.rest.jkh.JkhAddress
import info.raldevex.ko.data.model.rest.jkh.JkhCounter
import info.raldevex.ko.data.model.rest.jkh.ProfileJkh
import info.raldevex.ko.domain.repository.jkh.IJkhRepository
import info.raldevex.ko.presentation.jkh.BaseJkhPresenter
import info.raldevex.ko.stats.StatHelper
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Named
import moxy.InjectViewState
import soft.eac.appmvptemplate.common.rx.SubRX

@InjectViewState
class CountersPresenter @Inject constructor(
    @Named("NAMED_SUBJECT_JKH_PROFILE") private val subject: PublishSubject<ProfileJkh?>,
    private val repository: IJkhRepository
) : BaseJkhPresenter<ICountersView>() {

    override fun onFirstViewAttach() {
        // Profiles pushed through the subject arrive with needUpdate true, while the first fetch
        // below passes false; the subscription is kept in disposable.
        disposable = subject.subscribe { onProfile(it, true) }
        loadProfile()
    }

    private fun loadProfile(needUpdate: Boolean = false) {
        viewState.wait(true)

        repository.getJkhProfile(SubRX { profile, err ->
            when {
                profile != null -> onProfile(profile, needUpdate)
                // On failure retry is asked first; only when it returns false are the spinner
                // hidden and the toast shown.
                !retry(err) { loadProfile(needUpdate) } -> {
                    viewState.wait(false)
                    viewState.toast("Не удалось загрузить профиль")
                }
            }
        })
    }

    private fun onProfile(profile: ProfileJkh?, needUpdate: Boolean) {
        // Null profiles from the subject are ignored.
        if (profile == null) return

        viewState.setAddresses(addresses = profile.addresses, needUpdate = needUpdate)
    }

    fun loadCounters(address: JkhAddress, needUpdate: Boolean) {
        viewState.wait(true)
        repository.loadCounters(
            SubRX { counters, err ->
                when {
                    counters != null -> {
                        viewState.wait(false)
                        viewState.setCounters(counters)
                    }

                    !retry(err) { loadCounters(address, needUpdate) } -> {
                        viewState.wait(false)
                        viewState.toast("Произошла ошибка")
                    }
                }
            },
            address, needUpdate
        )
    }

    fun changeName(counter: JkhCounter) {
        val newName = counter.newName

        // A null or blank new name sets editNameMode to 0 and sends no request.
        if (newName.isNullOrBlank()) {
            counter.editNameMode = 0
            viewState.onUpdate(counter)
            return
        }

        // On success newName is copied into name and cleared, and editNameMode becomes 0;
        // otherwise it becomes 3, and onError runs only when err is set. For example, newName
        // "Kitchen" succeeding leaves name "Kitchen", newName null and mode 0.
        repository.setCounterName(SubRX { newValue, err ->
            when {
                newValue != null -> {
                    counter.name = counter.newName.orEmpty()
                    counter.newName = null
                }

                err != null -> viewState.onError()
            }

            counter.editNameMode =
                if (newValue != null) 0
                else 3

            viewState.onUpdate(counter)
        }, counter.idMeter, newName)
    }

    fun sendMeters(address: JkhAddress, changed: List<JkhCounter>) {
        StatHelper.logStat("ЖКХ. Передача счетчиков")

        viewState.wait(true)

        repository.sendCounterValues(SubRX { result, err ->
            viewState.wait(false)

            if (result != null) {
                changed.forEach { counter ->
                    counter.isEditInProcess = false
                    // newValue is read before it is zeroed, so newValue 125.5 becomes both value
                    // and oldValue, then enteredValue and newValue reset to 0.
                    counter.setValue(counter.newValue)
                    counter.oldValue = counter.newValue
                    counter.enteredValue = 0F
                    counter.newValue = 0F

                    viewState.onUpdate(counter)
                }

                viewState.onSuccess()
            }

            if (err != null) viewState.onError(true)
        }, address.addressId, changed)
    }
}
