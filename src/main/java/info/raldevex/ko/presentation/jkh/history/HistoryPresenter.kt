/*
 * Drives the payment history screen. On first attach it listens for profile pushes and also
 * fetches the profile itself, and both paths end in onProfile. onProfile picks an address and, for
 * a confirmed address, requests payments within dateInterval. profileJkh, chosenAddress and
 * disposable come from BaseJkhPresenter and are shared with its address-choice flow. The user can
 * also switch address, download a check as a PDF, or email it, optionally after saving a new email
 * to the profile.
 */
package info.raldevex.ko.presentation.jkh.history

import info.raldevex.ko.data.model.rest.jkh.JkhAddress
import info.raldevex.ko.data.model.rest.jkh.ProfileJkh
import info.raldevex.ko.domain.common.DateInterval
import info.raldevex.ko.domain.profile.IProfileInteracting
import info.raldevex.ko.domain.repository.jkh.IJkhRepository
import info.raldevex.ko.domain.repository.jkh.downloads.DownLoadRepositoryException
import info.raldevex.ko.domain.repository.jkh.downloads.DownloadRepository
import info.raldevex.ko.domain.repository.jkh.downloads.IDownloadRepository
import info.raldevex.ko.presentation.common.ErrorProcessor
import info.raldevex.ko.presentation.common.logStackTrace
import info.raldevex.ko.presentation.jkh.BaseJkhPresenter
import info.raldevex.ko.stats.StatHelper

import io.reactivex.rxjava3.subjects.PublishSubject

import javax.inject.Inject
import javax.inject.Named

import moxy.InjectViewState

import soft.eac.appmvptemplate.common.rx.SubRX

@InjectViewState
class HistoryPresenter @Inject constructor(
    private val repository: IJkhRepository,
    private val dateInterval: DateInterval,
    private val downloadRepository: IDownloadRepository,
    private val profileInteracting: IProfileInteracting,
    @Named("NAMED_SUBJECT_JKH_PROFILE")
    val subjectJkhProfile: PublishSubject<ProfileJkh>,
) : BaseJkhPresenter<IHistoryView>() {

    /**
     * Read from the cached profile without a network call; null when there is no cached profile or
     * it has no email.
     */
    val mail: String? get() = profileInteracting.profileWithoutRest?.email

    override fun onFirstViewAttach() {
        // Subscribing before the fetch lets profiles pushed by other screens during loading also
        // reach onProfile.
        disposable = subjectJkhProfile.subscribe(::onProfile)
        loadProfile()
    }

    /**Загружает профиль, вне зависимости от какого экрана пришли*/
    private fun loadProfile() {
        viewState.wait(true)
        // The callback gets either a profile or an error. A non-null profile wins; otherwise retry
        // decides whether loadProfile runs again, and only when it returns false is the spinner
        // cleared and a message shown.
        repository.getJkhProfile(SubRX { jkh, e ->
            jkh?.let {
                onProfile(it)
                return@SubRX
            }
            if (!retry(e) { loadProfile() }) {
                viewState.wait(false)
                viewState.showMessage("Не удалось загрузить профиль")
            }
        })
    }

    private fun onProfile(profile: ProfileJkh?) {
        if (profile == null) return
        profileJkh = profile
        val address = (profile.address ?: listOf())
        // Keeps the previous choice if the new profile still has an address with the same
        // addressId, otherwise takes the first one. For example, chosen id 7 with new ids [3, 7]
        // keeps id 7's new object; [3, 5] gives 3; an empty or null list gives null.
        chosenAddress = chosenAddress?.let { chosenAddress ->
            address.find { chosenAddress.addressId == it.addressId }
                ?: address.firstOrNull()
        } ?: address.firstOrNull()
        // Called even with null, so the view's address label follows the current choice.
        viewState.setAddress(chosenAddress?.stringAddress)
        if (chosenAddress == null) {
            viewState.wait(false) //если совсем нет адреса, то никакие запросы делать не нужно
            return
        }
        // Only an explicit false stops here; a null isConfirmAddress falls through to getChecks.
        if (chosenAddress?.isConfirmAddress == false) {
            viewState.wait(false)
            viewState.setServices(listOf(), true)
            return
        }
        getChecks()
    }

    /**
     * Requests payments for the chosen address between dateInterval.from and dateInterval.to.
     * Nothing is requested when the address has no id.
     */
    private fun getChecks() {
        viewState.wait(true)
        chosenAddress?.addressId?.let { addressId ->
            repository.receiveHistoryPaymentsByDate(SubRX { list, e ->
                list?.let {
                    viewState.wait(false)
                    // Newest first. The flag is true when isConfirmAddress is false or null.
                    viewState.setServices(
                        it.sortedByDescending { it.date },
                        chosenAddress?.isConfirmAddress != true
                    )
                }
                if (!retry(e) { }) {
                    viewState.wait(false)
                    viewState.showMessage(ErrorProcessor.getMessage(e))
                }
            }, addressId, dateInterval.from, dateInterval.to)
        }
    }

    /**
     * The base class handles the choice dialog; this only adds a statistics event.
     */
    override fun onChoiceAddressClicked() {
        super.onChoiceAddressClicked()
        StatHelper.logStat("ЖКХ. Выбор адреса для истории оплат")
    }

    fun onAddressChosen(address: JkhAddress) {
        // The base class reports through the boolean whether the choice was applied; only then are
        // the label and payments refreshed.
        super.onAddressChosen(address) {
            if (it) {
                viewState.setAddress(chosenAddress?.stringAddress)
                getChecks()
            }
        }
    }

    /**
     * Takes two steps: it gets a file URL for paymentId, then hands it to the download manager
     * with a title that includes date. Every wait call here passes true as its second argument.
     */
    fun downloadPDF(paymentId: Int, date: String) {
        viewState.wait(true, true)
        downloadRepository.getCheckPdfUrl(SubRX { link, e ->
            if (link == null) {
                viewState.wait(false, true)
                viewState.showMessage(ErrorProcessor.getMessage(e))
                return@SubRX
            }
            // An empty URL means no file was given; the server's message is shown, or a fallback
            // text.
            if (link.url.isEmpty()) {
                viewState.showMessage(link.message ?: "Что-то пошло не так")
                viewState.wait(false, true)
            } else
                downloadRepository.downloadWithDownLoadManager(
                    link.url,
                    object : DownloadRepository.OnDownloadResultCallBack {
                        override fun onResultSuccess(filePath: String, url: String) {
                            viewState.wait(false, true)
                            viewState.showMessage("Загружено: $filePath")
                        }

                        override fun onResultFail(throwable: DownLoadRepositoryException) {
                            viewState.wait(false, true)
                            // Code 1 ends quietly with no message; the spinner has already been
                            // cleared.
                            if (throwable.code == 1) return
                            viewState.showMessage("Ошибка загрузки файла: ${throwable.message}")
                        }
                    },
                    "ЖКХ Кемерово чек $date"
                )
        }, paymentId)
    }

    /**
     * Stores mail in the cached profile and sends the profile update; the check is emailed to that
     * address only after the update succeeds.
     */
    fun saveMail(paymentId: Int, mail: String) {
        profileInteracting.profileWithoutRest?.email = mail
        profileInteracting.profileWithoutRest?.also { pr ->
            pr.email = mail
            profileInteracting.updateProfile(SubRX { profile, e ->
                viewState.wait(true)
                if (profile != null) {
                    viewState.wait(false)
                    sendCheckToEmail(paymentId, mail)
                } else if (e != null) {
                    viewState.wait(false)
                    viewState.showMessage(e.message)
                    logStackTrace(e)
                }
            }, pr)
        }

    }

    fun sendCheckToEmail(paymentId: Int, mail: String? = null) {
        // Uses the explicit argument first, then the profile email; with neither, it returns
        // without any request or message.
        val mailToSend = mail ?: this.mail ?: return
        viewState.wait(true, true)
        downloadRepository.sendPDFToEmail(
            SubRX { b, e ->
                if (e != null) {
                    viewState.wait(false, true)
                    viewState.showMessage(ErrorProcessor.getMessage(e))
                } else {
                    viewState.wait(false, true)
                    viewState.showMessage("Чек отправлен на $mailToSend")
                }
            },
            paymentId, mailToSend
        )
    }

}
