// Stand-in for voghdev pdfviewpager (es.voghdev.pdfviewpager:library, not served): the download callbacks.
package es.voghdev.pdfviewpager.library.remote

interface DownloadFile {
    interface Listener {
        fun onSuccess(url: String, destinationPath: String)
        fun onFailure(e: Exception)
        fun onProgressUpdate(progress: Int, total: Int)
    }
}
