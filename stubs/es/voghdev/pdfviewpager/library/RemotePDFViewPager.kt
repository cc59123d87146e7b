// Stand-in for voghdev pdfviewpager (es.voghdev.pdfviewpager:library, not served): a ViewPager that first
// downloads a remote PDF through OkHttp into the app's cache (named after the URL's file name), then reports
// to the listener on the main thread; the caller sets a PDFPagerAdapter over the file.
package es.voghdev.pdfviewpager.library

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.viewpager.widget.ViewPager
import es.voghdev.pdfviewpager.library.remote.DownloadFile
import es.voghdev.pdfviewpager.library.util.FileUtil
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

class RemotePDFViewPager(
    context: Context,
    url: String,
    private val listener: DownloadFile.Listener
) : ViewPager(context) {

    init {
        download(context, url)
    }

    private fun download(context: Context, url: String) {
        val main = Handler(Looper.getMainLooper())
        val target = File(context.cacheDir, FileUtil.extractFileNameFromURL(url))
        Thread {
            try {
                OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
                    if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
                    val body = response.body ?: throw IOException("Пустой ответ")
                    val total = body.contentLength().toInt()
                    var done = 0
                    body.byteStream().use { input ->
                        target.outputStream().use { out ->
                            val buf = ByteArray(8192)
                            while (true) {
                                val n = input.read(buf)
                                if (n < 0) break
                                out.write(buf, 0, n)
                                done += n
                                val d = done
                                main.post { listener.onProgressUpdate(d, total) }
                            }
                        }
                    }
                }
                main.post { listener.onSuccess(url, target.absolutePath) }
            } catch (e: Exception) {
                target.delete()
                main.post { listener.onFailure(e) }
            }
        }.start()
    }
}
