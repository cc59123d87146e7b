/*
 * Base presenter that turns an event into share content. onShare logs a stat, asks the repository
 * for the event's share info, and passes it to prepareImage. prepareImage builds the image URI and
 * text and delivers a ShareEvent, or null on failure, through the caller's callback.
 */
package info.raldevex.ko.presentation.events.list

import android.net.Uri
import info.raldevex.ko.data.model.database.ShareInfo
import info.raldevex.ko.data.model.rest.events.Event
import info.raldevex.ko.domain.repository.events.IEventsRepository
import info.raldevex.ko.presentation.common.logStackTrace
import info.raldevex.ko.presentation.common.moxymvp.ABasePresenter
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper
import info.raldevex.ko.utils.Tools
import moxy.MvpView
import soft.eac.appmvptemplate.common.rx.SubRX

abstract class AEventsPresenter<V : MvpView>(val repository: IEventsRepository) : ABasePresenter<V>() {

    fun onShare(event: Event, call: (ShareEvent?) -> Unit) {
        StatHelper.logStat("Начало шаринга события (М)", StatAttr().put("ID события", event.id))
        repository.getEventShareInfo(SubRX({ shareInfo, error ->
            shareInfo?.let {
                // A fixed fallback title is used when the event has none.
                prepareImage(it, event.title ?: "Событие", "SHARE_TYPE_EVENT", event.id, event, call)
            }
            // On a repository error the stack trace is logged and the callback receives null.
            error?.let {
                logStackTrace(it)
                call(null)
            }
        }), event.id)
    }

    fun prepareImage(shareInfo: ShareInfo, title: String, typeShare: String, id: Int, shareObject: Event, call: (ShareEvent?) -> Unit) {
        // An image failure yields call(null). Literal backslash-n pairs become <br> before HTML
        // conversion, so "a\nb" renders as two lines under the title. Without share text, only the
        // title is sent.
        prepareImage(shareInfo.getImageLink(), title, typeShare, id, { call(null) }, { uri ->
            val text = shareInfo.text?.replace("\\n", "<br>")
            call(ShareEvent(uri, if (text != null) "$title \n${Tools.htmlToSpanned(text)}" else title, shareInfo.link, shareObject))
        })
    }

    class ShareEvent(val uri: Uri, val text: String, val link: String?, val event: Event)
}
