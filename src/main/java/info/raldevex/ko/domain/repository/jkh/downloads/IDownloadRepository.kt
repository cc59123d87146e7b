/*
 * Contract that DownloadRepository fulfils: fetch the PDF link, download a URL with results sent
 * to a callback, and email the PDF.
 */
package info.raldevex.ko.domain.repository.jkh.downloads

import soft.eac.appmvptemplate.common.rx.SubRX

interface IDownloadRepository {
    fun getCheckPdfUrl(subscriber: SubRX<DownloadLink>, idPayment : Int)
    fun downloadWithDownLoadManager(url: String, callBack: DownloadRepository.OnDownloadResultCallBack, title: String?)
    fun sendPDFToEmail(subscriber: SubRX<Boolean>, payOrderID: Int, email: String)
}
