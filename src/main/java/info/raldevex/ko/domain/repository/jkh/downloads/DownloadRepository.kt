/*
 * Downloads receipt files through the system DownloadManager, reports each result to a callback
 * registered for its URL, and forwards two REST calls to the injected api.
 * downloadWithDownLoadManager stores the callback in listeners under its URL, registers the
 * completion receiver if it is not already registered, and maps the enqueued download id to the
 * URL in queue. When ACTION_DOWNLOAD_COMPLETE arrives, the receiver finds the URL for that id,
 * removes both entries, and queries the download's status. It then calls onResultSuccess with the
 * local file path or onResultFail. Once no listener remains, the receiver unregisters itself.
 */
package info.raldevex.ko.domain.repository.jkh.downloads

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Environment
import android.util.Log

import info.raldevex.ko.app.App
import info.raldevex.ko.domain.repository.common.BaseRepository
import info.raldevex.ko.presentation.common.logStackTrace

import java.io.File
import java.net.URI
import java.net.URISyntaxException
import java.util.concurrent.ConcurrentHashMap

import soft.eac.appmvptemplate.common.rx.SubRX
import soft.eac.appmvptemplate.common.rx.standardIO

class DownloadRepository constructor(private val api: IDownloadRestApi) : BaseRepository(),
    IDownloadRepository {
    /**
     * Resolved on first use, so App.context must be available before the first download starts.
     */
    private val context: Context by lazy { App.context }

    private val downloadManager: DownloadManager by lazy {
        context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    }

    /**
     * A URL present here means its download is still pending, which is how duplicate requests for
     * the same URL are rejected.
     */
    private val listeners = ConcurrentHashMap<String, OnDownloadResultCallBack>()
    /**
     * The completion broadcast carries only the download id, so this map is the only link from
     * that id back to the URL and its listener.
     */
    private val queue = ConcurrentHashMap<Long, String>()
    private var receiverRegistered = false

    private val downloadReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {

            val referenceId: Long = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
            // Ids not in queue are ignored. For a known id, both entries are removed before the
            // query, so a repeated broadcast for the same id finds nothing.
            if (queue.containsKey(referenceId)) {
                val key= queue.remove(referenceId)
                val callBack = listeners.remove(key)

                if (key == null) {
                    callBack?.onResultFail(DownLoadRepositoryException(DownLoadRepositoryException.DOWNLOADMANAGER_ERROR, "no url found in queue!"))
                    return
                }

                val query = DownloadManager.Query()
                query.setFilterById(referenceId)
                downloadManager.query(query)?.let { cursor ->
                    try {
                        // The query filters on a single id, so only the first row is read. An
                        // empty cursor goes straight to the finally block.
                        if (cursor.moveToFirst()) {
                            val statusIndex: Int = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
                            val status: Int = cursor.getInt(statusIndex)
                            val reasonIndex: Int = cursor.getColumnIndex(DownloadManager.COLUMN_REASON)
                            val reason: Int = cursor.getInt(reasonIndex)
                            // Any status other than STATUS_SUCCESSFUL is reported as a failure,
                            // with the COLUMN_REASON value as its code.
                            if (DownloadManager.STATUS_SUCCESSFUL == status) {

                                val uriString: String = cursor.getString(
                                    cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)
                                )
                                // Turns the file URI string from COLUMN_LOCAL_URI into a plain
                                // filesystem path. A malformed string throws URISyntaxException,
                                // which is caught below.
                                val path: String = File(URI(uriString)).absolutePath
                                callBack?.onResultSuccess(path, key)
                            } else {
                                callBack?.onResultFail(DownLoadRepositoryException(DownLoadRepositoryException.DOWNLOADMANAGER_ERROR, "Error download. Code: $reason"))
                            }
                        }
                    } catch (e: URISyntaxException) {
                        Log.e("Error parse file",e.toString())
                        callBack?.onResultFail(DownLoadRepositoryException(DownLoadRepositoryException.DOWNLOADMANAGER_ERROR, "Error parse file"))
                        logStackTrace(e)
                    } finally {
                        // Once no download is pending, resets receiverRegistered, so the next
                        // download registers the receiver again.
                        if (listeners.isEmpty()) unregisterDownloadReceiver()
                        cursor.close()
                    }
                } ?: run { if (listeners.isEmpty()) unregisterDownloadReceiver() }
            }
        }
    }
    override fun getCheckPdfUrl(subscriber: SubRX<DownloadLink>, idPayment: Int) {
        api.getPaymentPDFOrderUrl(idPayment).standardIO(subscriber)
    }

    override fun downloadWithDownLoadManager(url: String, callBack: OnDownloadResultCallBack, title: String?) {
        // A second request for the same URL fails with DOWNLOAD_IN_PROCESS, and the first callback
        // stays registered.
        if (listeners.containsKey(url)) {
            callBack.onResultFail(DownLoadRepositoryException(DownLoadRepositoryException.DOWNLOAD_IN_PROCESS, "Downloads already in progress"))
            return
        }
        listeners[url] = callBack

        // The receiver is registered before enqueue, so the completion broadcast cannot arrive
        // before it is listening.
        if (!receiverRegistered) {
            registerDownloadReceiver()
        }
        val uri: Uri = Uri.parse(url)

        val request = DownloadManager.Request(uri)
        request.setDescription("Загрузка чека")
        request.setTitle(title)
        val nameFile = url.substring(url.lastIndexOf("/") + 1, url.length)

        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, nameFile)
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        // enqueue returns the id that the completion broadcast will later carry.
        queue[downloadManager.enqueue(request)] = url

    }
    private fun registerDownloadReceiver() {
        val filter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        context.registerReceiver(downloadReceiver, filter)
        receiverRegistered = true
    }

    private fun unregisterDownloadReceiver() {
        // The flag is cleared before unregistering, so even if unregisterReceiver throws, the next
        // download registers the receiver again.
        if (!receiverRegistered) return
        receiverRegistered = false
        try {
            context.unregisterReceiver(downloadReceiver)
        } catch (e: IllegalArgumentException) {
            Log.e("Err when unreg receiver",e.toString())
        }
    }

    override fun sendPDFToEmail(subscriber: SubRX<Boolean>, payOrderID: Int, email: String) {
        // Retrofit's isSuccessful is true only for HTTP codes 200 to 299, so the subscriber gets a
        // simple Boolean.
        api.sendPDFToEmail(payOrderID, email).map{
            it.isSuccessful
        }.standardIO(subscriber)
    }

    /**
     * onResultSuccess receives the local file path and the original URL. onResultFail receives a
     * DownLoadRepositoryException.
     */
    interface OnDownloadResultCallBack {
        fun onResultSuccess(filePath: String, url: String)
        fun onResultFail(throwable: DownLoadRepositoryException)

    }
}
