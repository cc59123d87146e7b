// Stand-in for the backend's media upload (POST v4/media) of the stand-in server; see MediaBackend below.
package info.raldevex.ko.server

import com.google.gson.Gson
import com.google.gson.JsonObject
import info.raldevex.ko.data.model.UploadedMedia
import java.io.ByteArrayInputStream
import java.net.URLConnection
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * Stand-in backend, media part: POST v4/media takes a multipart form (part "file", optional
 * text part "meta"), keeps the file in memory and answers the app's UploadedMedia for it; the
 * file's type comes from its part, its name or its first bytes.
 *
 * handle() answers a request of this part, or null when the path is not one of them.
 */
class MediaBackend {

    data class Answer(val code: Int, val body: String)

    class Stored(val name: String?, val mimeType: String, val bytes: ByteArray, val meta: String?)

    private val gson = Gson()
    private val ids = AtomicInteger(1)
    val stored = ConcurrentHashMap<Int, Stored>()

    /** baseUrl: where the stand-in serves, for the url of the stored file. */
    fun handle(method: String, path: String, contentType: String?, body: ByteArray, baseUrl: String): Answer? =
        if (method == "POST" && path.trim('/') == "v4/media") upload(contentType, body, baseUrl) else null

    private fun upload(contentType: String?, body: ByteArray, baseUrl: String): Answer {
        val boundary = contentType?.substringAfter("boundary=", "")?.trim('"')
        if (boundary.isNullOrEmpty()) return error(400, "Ожидается multipart/form-data")
        val parts = parts(body, boundary)
        val file = parts.firstOrNull { it.name == "file" } ?: return error(400, "Файл не передан")
        if (file.bytes.isEmpty()) return error(400, "Файл пуст")
        val mime = file.type?.takeUnless { it.startsWith("multipart/") }
            ?: file.fileName?.let { URLConnection.guessContentTypeFromName(it) }
            ?: URLConnection.guessContentTypeFromStream(ByteArrayInputStream(file.bytes))
            ?: "application/octet-stream"
        val meta = parts.firstOrNull { it.name == "meta" }?.bytes?.toString(Charsets.UTF_8)
        val id = ids.getAndIncrement()
        stored[id] = Stored(file.fileName, mime, file.bytes, meta)
        val media = UploadedMedia(id, mime, "$baseUrl/media/$id", readable(file.bytes.size.toLong()), file.bytes.size.toLong())
        return Answer(200, gson.toJson(media))
    }

    private fun error(code: Int, message: String) = Answer(code, gson.toJson(JsonObject().apply {
        addProperty("code", code.toString())
        addProperty("message", message)
    }))

    private class Part(val name: String?, val fileName: String?, val type: String?, val bytes: ByteArray)

    private fun parts(body: ByteArray, boundary: String): List<Part> {
        val delimiter = "--$boundary".toByteArray(Charsets.ISO_8859_1)
        val result = mutableListOf<Part>()
        var start = indexOf(body, delimiter, 0)
        while (start >= 0) {
            val from = start + delimiter.size
            if (from + 1 < body.size && body[from] == '-'.code.toByte() && body[from + 1] == '-'.code.toByte()) break
            val next = indexOf(body, delimiter, from)
            if (next < 0) break
            // A part: CRLF, headers, blank line, content, CRLF before the next delimiter.
            val part = body.copyOfRange(from + 2, next - 2)
            val split = indexOf(part, "\r\n\r\n".toByteArray(Charsets.ISO_8859_1), 0)
            if (split >= 0) {
                val headers = String(part, 0, split, Charsets.UTF_8).lines()
                val disposition = headers.firstOrNull { it.startsWith("Content-Disposition", true) }.orEmpty()
                val type = headers.firstOrNull { it.startsWith("Content-Type", true) }?.substringAfter(':')?.trim()
                result += Part(attribute(disposition, "name"), attribute(disposition, "filename"), type,
                    part.copyOfRange(split + 4, part.size))
            }
            start = next
        }
        return result
    }

    private fun attribute(header: String, key: String) =
        Regex("(?:^|;)\\s*$key=\"([^\"]*)\"").find(header)?.groupValues?.get(1)

    private fun indexOf(data: ByteArray, what: ByteArray, from: Int): Int {
        outer@ for (i in from..data.size - what.size) {
            for (j in what.indices) if (data[i + j] != what[j]) continue@outer
            return i
        }
        return -1
    }

    private fun readable(size: Long): String = when {
        size < 1024 -> "$size Б"
        size < 1024 * 1024 -> String.format("%.1f КБ", size / 1024.0)
        else -> String.format("%.1f МБ", size / (1024.0 * 1024.0))
    }
}
