/*
 * Builds the data for sharing an event's mini card. It asks the repository for share info tagged
 * with the screen-capture source, loads the linked image into a local file and composes the share
 * text. It then hands the caller a ShareEvent. On a repository error the caller gets null. If
 * there is no image link or no loaded file, the callback is never called.
 */
package info.raldevex.ko.presentation.screenshotDetector

import info.raldevex.ko.app.ImageUtils
import info.raldevex.ko.data.model.database.ShareInfo
import info.raldevex.ko.data.model.rest.events.Event
import info.raldevex.ko.domain.repository.events.IEventsRepository
import info.raldevex.ko.presentation.common.logStackTrace
import info.raldevex.ko.presentation.events.list.AEventsPresenter
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper
import info.raldevex.ko.utils.Tools
import javax.inject.Inject
import soft.eac.appmvptemplate.common.rx.SubRX

class EventSharerMaker @Inject constructor(private val eventsRepository: IEventsRepository) {
    /**
     * The string value is what the repository receives as the share source.
     */
    enum class Source(val source: String) {
        Screen("screencapture"),
    }

    fun share(event: Event, call: (AEventsPresenter.ShareEvent?) -> Unit) {
        StatHelper.logStat(
            "Начало шаринга мини карточки события (М)",
            StatAttr().put("ID события", event.id)
        )

        eventsRepository.getEventShareInfo(SubRX { shareInfo, err ->
            if (shareInfo != null) {
                // Events without a title are shared under the fixed word "Событие".
                prepareImage(shareInfo, event.title ?: "Событие", event, call)
            }
            err?.let {
                logStackTrace(err)
                call(null)
            }
        }, event.id, Source.Screen.source)
    }

    private fun prepareImage(
        shareInfo: ShareInfo,
        title: String,
        shareObject: Event,
        call: (AEventsPresenter.ShareEvent?) -> Unit,
    ) {
        // If the image link is null, the call ends here without invoking call.
        val imageUrl: String? = shareInfo.getImageLink()
        imageUrl?.let {
            ImageUtils.loadImage(imageUrl) { fileUri ->
                fileUri?.let {
                    // Turns each literal two-character sequence backslash-n into <br> before the
                    // HTML conversion, so "A\nB" becomes "A<br>B" and keeps its line break.
                    val text = shareInfo.text?.replace("\\n", "<br>")
                    // The spanned text is put into a string template, so only its plain text is
                    // kept. It follows the title and a newline, and with no text the result is the
                    // title alone.
                    val shareText = text?.let { "$title \n${Tools.htmlToSpanned(it)}" } ?: title
                    call(
                        AEventsPresenter.ShareEvent(
                            fileUri,
                            shareText,
                            shareInfo.link,
                            shareObject,
                        )
                    )
                }
            }
        }
    }
}
