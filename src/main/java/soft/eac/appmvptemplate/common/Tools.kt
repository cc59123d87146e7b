/*
 * Gathers stateless Android helpers in one object: keyboard control, number and phone formatting,
 * Glide image loading, intents for calls, links, sharing and maps, MD5 hashing, and file picking.
 * The file-picking path runs openFile, then a picker (a plain GET_CONTENT intent or the system
 * document contract), then the readFile overloads, which copy the chosen content into memory and,
 * when Config names a cache file, onto disk. Permission results pass through checkPermissions and
 * are posted to the main-thread handler. Several defaults read the lateinit appContext, so it must
 * be assigned before dp2px, sp2px, getTempFile, Config or Config.Builder.build are used.
 */
package soft.eac.appmvptemplate.common

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView

import androidx.activity.result.contract.ActivityResultContracts

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import io.reactivex.rxjava3.core.Single

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.Serializable
import java.net.NetworkInterface
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.DecimalFormat
import java.util.Locale
import java.util.Random
import java.util.UUID

import soft.eac.appmvptemplate.common.rx.standardIO

@Suppress("MemberVisibilityCanBePrivate")
object Tools {

    /**
     * InputMethodManager.toggleSoftInput flips the current state, so this shows the keyboard when
     * it is hidden and hides it when it is shown.
     */
    @Deprecated("Запрещено использовать метод toggleSoftInput")
    @JvmStatic
    fun hideKeyboard(context: Context?) {
        context ?: return
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(0, 0)
    }

    /**
     * Hides the keyboard through the window token of the given view; a null view or a null context
     * makes this a no-op.
     */
    @JvmStatic
    fun hideKeyboard(view: View?) {
        view ?: return
        val context = view.context ?: return
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * SHOW_IMPLICIT asks for the keyboard without forcing it, so the request only takes effect
     * when the view can take input focus.
     */
    @JvmStatic
    fun showKeyboard(view: View?) {
        view ?: return
        val context = view.context ?: return
        val imm = (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Accepts a comma as the decimal separator, so "3,5" gives 3.5; null, blank or unparsable text
     * gives 0.0.
     */
    @JvmStatic
    fun toDouble(value: String?): Double = value?.replace(',', '.')?.toDoubleOrNull() ?: 0.0

    /**
     * toList makes a snapshot first, so the block may add to or remove from the original
     * collection without a ConcurrentModificationException.
     */
    inline fun <T> Collection<T>.iterate(block: T.() -> Unit) = toList().forEach(block)

    /**
     * Holds the list's monitor and re-reads size on every pass, so items appended by the block are
     * visited as well.
     */
    inline fun <T> List<T>.iterate(block: T.() -> Unit) = synchronized(this) {
        var i = -1
        while (++i < size) block(get(i))
    }

    /**
     * Removes through the iterator itself, which is the only removal a standard iterator allows
     * while it is walking.
     */
    inline fun <T> MutableCollection<T>.removing(block: T.() -> Boolean) {
        iterator().apply {
            while (hasNext()) {
                val next = next()
                if (block(next)) remove()
            }
        }
    }

    /**
     * The index only moves forward when nothing was removed, because removeAt shifts the next
     * element down into slot i; for [a, b, b] with block "== b" both b entries go.
     */
    inline fun <T> MutableList<T>.removing(block: T.() -> Boolean) {
        synchronized(this) {
            var i = 0
            while (i < size) {
                if (block(get(i))) removeAt(i)
                else i++
            }
        }
    }

    /**
     * Yields first, then sleeps; an InterruptedException is caught and dropped, so the method
     * simply returns early.
     */
    @JvmStatic
    @JvmOverloads
    fun sleep(millis: Long, nanos: Int = 0) {
        runCatching {
            Thread.yield()
            Thread.sleep(millis, nanos)
        }
    }

    /**
     * Does nothing for a null or empty url. A non-zero placeholderId serves as both the
     * placeholder and the error image, and placeholderDrawable is applied after it. Any Throwable
     * from Glide is printed and swallowed.
     */
    @JvmStatic
    @JvmOverloads
    fun loadImage(
        context: Context,
        target: ImageView,
        url: String?,
        placeholderId: Int = 0,
        placeholderDrawable: Drawable? = null,
        callback: ((Drawable?) -> Unit)? = null
    ) {
        if (url.isNullOrEmpty()) return
        try {
            Glide.with(context).load(url).also { glide ->
                if (placeholderId != 0) glide.placeholder(placeholderId).error(placeholderId)
                if (placeholderDrawable != null) glide.placeholder(placeholderDrawable)
                if (callback != null) glide.listener(LoadResult(callback))
            }.into(target)
        } catch (t: Throwable) { t.printStackTrace() }
    }

    /**
     * Same setup as loadImage plus circleCrop. There is no try/catch here, so Glide exceptions
     * reach the caller.
     */
    @JvmStatic
    @JvmOverloads
    fun loadCircleImage(
        context: Context,
        target: ImageView,
        url: String?,
        placeholderId: Int = 0,
        placeholderDrawable: Drawable? = null,
        callback: ((Drawable?) -> Unit)? = null
    ) {
        if (url.isNullOrEmpty()) return
        Glide.with(context).load(url).also { glide ->
            if (placeholderId != 0) glide.placeholder(placeholderId).error(placeholderId)
            if (placeholderDrawable != null) glide.placeholder(placeholderDrawable)
            if (callback != null) glide.listener(LoadResult(callback))
        }.circleCrop().into(target)
    }

    /**
     * Returns true once a call intent or a permission request has been started. A null provider
     * counts as permission granted, because the elvis falls back to 1f.
     */
    @JvmStatic
    @JvmOverloads
    fun call(context: Context, phone: String, provider: IOnRequestPermissionsResultProvider? = null, code: String = "7"): Boolean {
        val permissions = arrayOf(android.Manifest.permission.CALL_PHONE)
        // When the permission is missing, it is requested and true is returned at once. On grant
        // the recursive call has no provider and uses the default code, so it takes the
        // ACTION_VIEW branch.
        if (provider?.checkPermissions(permissions) ?: 1f != 1f) {
            provider?.runRequestPermissions(permissions) {
                if (it) call(context, phone)
            }
            return true
        }
        // Keeps only digits. With 11 or more digits, the last ten are prefixed with "+code", so "8
        // (912) 345-67-89" becomes "+79123456789". Shorter strings are dialed as they are.
        var prepared = Regex("[^\\d]+").replace(phone, "")
        if (prepared.length >= 11) prepared = "+$code" + prepared.substring(prepared.length - 10)
        return if (prepared.isNotEmpty()) try {
            // ACTION_CALL places the call directly, and it is only used when the provider confirms
            // the permission; otherwise ACTION_VIEW opens the dialer with the number filled in.
            val action = if (provider != null && provider.checkPermissions(permissions) == 1f) Intent.ACTION_CALL else Intent.ACTION_VIEW
            val intent = Intent(action).apply { data = Uri.parse("tel:$prepared") }
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        } else false
    }

    /**
     * Walks the mask and, for each character that occurs in replacement, takes the next character
     * of text; every other mask character is copied. For example, mask "+7 (***) *** ****" with
     * text "9123456789" gives "+7 (912) 345 6789", while text "912" stops at "+7 (912".
     */
    @JvmStatic
    @JvmOverloads
    fun applyMask(
        mask: String?,
        text: String?,
        replacement: String?,
        showMask: Boolean = false,
        completeMask: Boolean = false,
        showAllMask: Boolean = false
    ): String {
        // Any null argument yields "", and an empty mask, text or replacement returns text
        // unchanged.
        return if (mask == null || text == null || replacement == null) ""
        else if (mask.isEmpty()
            || text.isEmpty()
            || replacement.isEmpty()
        ) text
        else with(StringBuilder("")) {
            var position = 0
            val maskSize = mask.length
            val size = text.length
            var shield = false

            for (i in 0 until maskSize) {
                val maskChar = mask[i]

                // Without completeMask, output ends as soon as the text is used up, so trailing
                // literals are dropped.
                if (position == size && !completeMask) break

                if (shield) {
                    this.append(maskChar)
                    shield = false
                } else {
                    // '\' makes the next mask character literal
                    shield = maskChar == '\\'
                    if (shield) continue

                    // With showAllMask, placeholders are copied as literals and no text is
                    // consumed, so the result is the mask minus its escape backslashes.
                    if (replacement.indexOf(maskChar) != -1 && !showAllMask) {
                        // With completeMask, literals after the last text character are still
                        // appended up to the next placeholder; for example, "**-**" with "12"
                        // gives "12-".
                        if (position == size && completeMask) break // Выход

                        if (showMask && text.length < position + 1) break // Выход

                        append(text[position++])
                    } else append(maskChar)
                }
            }
            this
        }.toString()
    }

    /**
     * Picks one of three word forms by the last two digits: forms[0] for 1, 21, 101; forms[1] for
     * 2–4, 22–24; forms[2] for 0, 5–20 and 11–19 (112 gives forms[2]). The array needs at least
     * three entries.
     */
    @JvmStatic
    fun morph(value: Int, forms: Array<String>) = Math.abs(value).let { number ->
        val num100 = number % 100
        // Numbers ending in 11 to 19 always take forms[2], even though their last digit would pick
        // another form.
        if (num100 in 11..19) forms[2]
        else when (num100 % 10) {
            1 -> forms[0]
            2, 3, 4 -> forms[1]
            else -> forms[2]
        }
    }

    private val notDigits: Regex by lazy { "[^\\d]+".toRegex() }

    @JvmStatic
    fun onlyDigits(value: String) = notDigits.replace(value, "")

    /**
     * Keeps the last ten digits when there are 11 or more. Only exactly ten digits are masked, so
     * "89123456789" becomes "+7 (912) 345 6789"; any other length comes back as bare digits.
     */
    @JvmStatic
    @JvmOverloads
    fun maskedPhone(phone: String, code: String = "+7"): String = onlyDigits(phone).let { value ->
        when {
            value.length >= 11 -> value.substring(value.length - 10)
            else -> value
        }
    }.let {
        if (it.length == 10) applyMask("$code (***) *** ****", it, "*")
        else it
    }

    @JvmStatic
    @JvmOverloads
    fun visible(view: View?, state: Boolean = true) {
        view?.visibility = if (state) View.VISIBLE else View.GONE
    }

    /**
     * The default context is appContext, so calling with one argument before appContext is set
     * throws UninitializedPropertyAccessException.
     */
    @JvmStatic
    @JvmOverloads
    fun dp2px(dp: Float, context: Context = appContext) = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        context.resources.displayMetrics
    )

    @JvmStatic
    @JvmOverloads
    fun sp2px(sp: Float, context: Context = appContext) = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        sp,
        context.resources.displayMetrics
    )

    /**
     * Converts dp to pixels, then divides by scaledDensity to express them in sp units, so the
     * result reflects the user's font scale.
     */
    @JvmStatic
    @JvmOverloads
    fun dp2sp(dp: Float, context: Context = appContext) = dp2px(dp, context) / context.resources.displayMetrics.scaledDensity

    /**
     * The format uses the default locale, so the decimal separator can be a comma.
     */
    @JvmStatic
    fun trimValue(floatValue: Float, format: String): String = DecimalFormat(format).format(floatValue)

    /**
     * Swaps commas for dots after formatting, which affects grouping separators as well as the
     * decimal separator.
     */
    @JvmStatic
    fun trimValue(floatValue: Float, format: DecimalFormat): String = format.format(floatValue).replace(',', '.')

    /**
     * Drops the fraction only when it is zero: 3.0 gives "3" and 3.5 gives "3.5". Values outside
     * the Int range are clamped by toInt, fail the equality check and print as Double text.
     */
    @JvmStatic
    fun trimValue(floatValue: Double): String = floatValue.toInt().let {
        if (floatValue == it.toDouble()) "$it"
        else "$floatValue"
    }

    /**
     * Returns false when no activity handles the URI or the URL does not parse into a startable
     * intent; the exception is printed.
     */
    @JvmStatic
    fun openUrl(context: Context, url: String): Boolean {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            context.startActivity(intent)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Wraps an ACTION_SEND text intent in a chooser, so the user picks the target app each time.
     */
    @JvmStatic
    @JvmOverloads
    fun shareIntent(url: String, title: String = "Поделиться"): Intent {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(Intent.EXTRA_TEXT, url)
        sendIntent.type = "text/*"
        return Intent.createChooser(sendIntent, title, null)
    }

    @JvmStatic
    @JvmOverloads
    fun share(context: Context, url: String, title: String = "Поделиться") = runCatching {
        context.startActivity(shareIntent(url, title))
        true
    }.onFailure { it.printStackTrace() }.getOrDefault(false)

    /**
     * Returns false if starting the intent throws, for example when the pinned maps package is not
     * installed.
     */
    @JvmStatic
    @JvmOverloads
    fun openLocation(context: Context, lat: Double, lng: Double, isYandex: Boolean = false): Boolean {
        return try {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                // The yandexmaps URI takes longitude first and the geo URI takes latitude first;
                // both use zoom 15. setPackage is called on the intent, which pins the geo branch
                // to the Google Maps app.
                data = if (isYandex) Uri.parse("yandexmaps://maps.yandex.ru/?pt=$lng,$lat&z=15&l=map")
                else Uri.parse("geo:$lat,$lng?z=15&q=$lat,$lng").also { setPackage("com.google.android.apps.maps") }
            }
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    @JvmStatic
    @JvmOverloads
    fun openNavigation(context: Context, lat: Double, lng: Double, isYandex: Boolean = false): Boolean {
        return try {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = if (isYandex) Uri.parse("yandexmaps://maps.yandex.ru/?pt=$lng,$lat&z=15&l=map")
                else Uri.parse("google.navigation:q=$lat,$lng").also { setPackage("com.google.android.apps.maps") }
            }
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Names the file with a random UUID plus ext verbatim, so ext should include its dot. If
     * external storage is unavailable, the path is relative to an empty parent.
     */
    internal fun getTempFile(context: Context? = null, ext: String? = null): File {
        val path = (context ?: appContext).getExternalFilesDir(null)?.absolutePath ?: ""
        return File(path, UUID.randomUUID().toString() + (ext ?: ""))
    }

    /**
     * Default columns for Uri.query, and the ones getMeta reads by name.
     */
    @JvmStatic
    private val projection = arrayOf(
        MediaStore.MediaColumns.DATA,
        MediaStore.MediaColumns.SIZE,
        MediaStore.MediaColumns.DISPLAY_NAME,
        MediaStore.MediaColumns.MIME_TYPE
    )

    private fun Uri.query(contentResolver: ContentResolver, projection: Array<String>? = null) = contentResolver.query(
        this,
        projection ?: Tools.projection,
        null,
        null,
        null
    )

    internal fun openInputStream(uri: Uri, resolver: ContentResolver) = kotlin.runCatching {
        resolver.openInputStream(uri)
    }.onFailure { it.printStackTrace() }.getOrNull()

    /**
     * Reads the DATA column of the first row; a null cursor or a missing column falls back to
     * uri.path.
     */
    internal fun getRealPath(uri: Uri, contentResolver: ContentResolver) = uri.query(contentResolver, arrayOf(MediaStore.MediaColumns.DATA))?.use { cursor ->
        cursor.moveToFirst()
        cursor.getColumnIndex(MediaStore.MediaColumns.DATA).takeIf { it > -1 }?.let {
            cursor.getString(it)
        }
    } ?: uri.path

    /**
     * Returns null only when the query yields no cursor. Missing name or mime columns become null,
     * and a missing or non-numeric size becomes 0.
     */
    fun getMeta(uri: Uri, contentResolver: ContentResolver): Meta? = uri.query(contentResolver)?.use { cursor ->
        cursor.moveToFirst()
        Meta(
            cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME).takeIf { it > -1 }?.let {
                cursor.getString(it)
            },
            cursor.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE).takeIf { it > -1 }?.let {
                cursor.getString(it)
            },
            cursor.getColumnIndex(MediaStore.MediaColumns.SIZE).takeIf { it > -1 }?.let {
                // SIZE is read as a string and parsed, so a non-numeric value also ends up as 0.
                cursor.getString(it)?.toLongOrNull()
            } ?: 0L
        )
    }

    @Suppress("EXPERIMENTAL_API_USAGE")
    fun toHex(bytes: ByteArray): String = buildString(capacity = bytes.size * 2) {
        bytes.forEach { append(it.toUByte().toString(16).padStart(length = 2, padChar = '0')) }
    }

    /**
     * Returns null for a null or nonexistent file; otherwise the file's content is hashed.
     */
    @Throws(IOException::class, NoSuchAlgorithmException::class)
    fun md5(file: File?): String? = md5(file?.takeIf { it.exists() }?.inputStream())

    /**
     * Hashes the UTF-8 bytes of the string itself, not the content of a file at that path.
     */
    @Throws(IOException::class, NoSuchAlgorithmException::class)
    fun md5(path: String?): String? = md5(path?.encodeToByteArray())

    @Throws(IOException::class, NoSuchAlgorithmException::class)
    fun md5(bytes: ByteArray?): String? = md5(bytes?.inputStream())

    /**
     * All md5 overloads end here. The stream is read in 8 KB chunks, closed by use, and the digest
     * is returned as 32 hex characters; a null stream gives null.
     */
    @Throws(IOException::class, NoSuchAlgorithmException::class)
    fun md5(stream: InputStream?): String? = stream?.use {
        MessageDigest.getInstance("MD5").run {
            val data = ByteArray(8192)
            var read: Int
            while (stream.read(data).also { read = it } != -1) {
                update(data, 0, read)
            }
            toHex(digest())
        }
    }

    /**
     * Takes the last five digits of the current millisecond time, so the code lies between 0 and
     * 99999; a time ending in ...01234 yields 1234.
     */
    fun getRandomRequestCode() = System.currentTimeMillis().toString().let {
        it.substring(it.length - 5, it.length)
    }.toInt()

    /**
     * lex runs from largest to smallest unit and needs four entries. For example, 500 gives "500
     * b" and 1536 gives "1.50 kb". Locale.ENGLISH keeps the dot as the decimal separator.
     */
    @JvmStatic
    @JvmOverloads
    fun humanSize(size: Long, lex: Array<String> = arrayOf("Gb", "mb", "kb", "b")): String {
        return when (size < 1024) {
            false -> when (size < 1024 * 1024) {
                false -> when (size < 1024 * 1024 * 1024) {
                    false -> String.format(Locale.ENGLISH, "%.2f ${lex[0]}", size.toDouble() / (1024 * 1024 * 1024))
                    else -> String.format(Locale.ENGLISH, "%.2f ${lex[1]}", size.toDouble() / (1024 * 1024))
                }

                else -> String.format(Locale.ENGLISH, "%.2f ${lex[2]}", size.toDouble() / 1024)
            }

            else -> "$size ${lex[3]}"
        }
    }

    /**
     * Main-looper handler used by checkPermissions to deliver permission results on the UI thread.
     */
    internal val handler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Adapts a single callback to Glide's listener, passing the drawable on success and null on
     * failure.
     */
    private class LoadResult(private val callback: (Drawable?) -> Unit) : RequestListener<Drawable> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
            callback(null)
            // Returning false lets Glide go on to set the error or result drawable on the target.
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            callback(resource)
            return false
        }
    }

    /**
     * Must be assigned before any default that reads it; an early read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appContext: Context

    /**
     * When set, this overrides the package name as the default applicationId in Config and
     * Config.Builder.
     */
    var applicationId: String? = null

    /**
     * Returns the first non-loopback address whose text has no colon, which rules out IPv6. When
     * none exists, first() throws and the default is returned instead.
     */
    @JvmStatic
    fun getDeviceIp(default: String = "") = runCatching {
        NetworkInterface.getNetworkInterfaces()
            .toList()
            .flatMap { ni ->
                ni.inetAddresses
                    .toList()
                    .filter { address -> !address.isLoopbackAddress && !address.toString().contains(":") }
            }
            .first()
            .hostAddress
    }.onFailure { it.printStackTrace() }.getOrDefault(default)

    /**
     * Serializable, so it can be passed through Intent extras or a Bundle.
     */
    data class Meta(val name: String?, val mimeType: String?, val size: Long) : Serializable

    data class FileData(val path: String?, val bytes: ByteArray? = null, val mime: String? = null, val name: String? = null)

    /**
     * Uses the default builder, which has a random UUID file name and rewrite on, so the picked
     * content is also written under the app's external files dir.
     */
    fun openFile(provider: IPermissionAndResultProvider, callback: (List<FileData>?) -> Unit) {
        val config = Config.Builder.getDefault().build()
        openFile(provider, config, callback)
    }

    /**
     * isSystemApi selects the multi-document system picker; otherwise a GET_CONTENT intent is sent
     * with a random request code, and its listener must be registered before the activity is
     * launched.
     */
    fun openFile(provider: IPermissionAndResultProvider, config: Config, callback: (List<FileData>?) -> Unit) {
        if (config.isSystemApi) fromSystem(provider, config, callback)
        else {
            // The request code lies between 0 and 32766, and the listener below only matches this
            // value.
            val requestId = Random().nextInt(Short.MAX_VALUE.toInt())
            provider
                .addListener(object : IOnActivityResultListener {
                    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?): Boolean {
                        // Returning true consumes the result for this request code; other codes
                        // return false so other listeners can handle them.
                        return if (requestCode == requestId) {
                            if (resultCode == Activity.RESULT_OK && intent != null) {
                                intent.data?.let { uri ->
                                    val contentResolver = appContext?.contentResolver ?: throw IllegalStateException("Context undefined")
                                    // First tries to open the URI's content directly, and only
                                    // when that fails resolves a file path and reads through it;
                                    // each failure ends in callback(null).
                                    openInputStream(uri, contentResolver)?.also { inputStream ->
                                        readFile(provider, config, inputStream) {
                                            if (it != null) callback(listOf(it))
                                            else callback(null)
                                        }
                                    } ?: getRealPath(uri, contentResolver)?.let {
                                        readFile(provider, config, it) { file ->
                                            if (file != null) callback(listOf(file))
                                            else callback(null)
                                        }
                                    } ?: callback(null)
                                } ?: callback(null)
                            } else callback(null)
                            true
                        } else false
                    }
                })
            // If the provider cannot launch the picker, the caller is told at once with null.
            if (!provider.runActivityForResult(
                    Intent(Intent.ACTION_GET_CONTENT)
                        .apply {
                            type = config.type
                            if (config.mimeTypes.isNotEmpty()) putExtra(Intent.EXTRA_MIME_TYPES, config.mimeTypes)
                        },
                    requestId
                )
            ) callback(null)
        }
    }

    /**
     * Each returned URI is read with its index as a cache-file prefix, so several picks do not
     * overwrite one another. URIs whose stream cannot be opened are dropped from the list.
     */
    private fun fromSystem(provider: IPermissionAndResultProvider, config: Config, callback: (List<FileData>?) -> Unit) {
        val contracts = ActivityResultContracts.OpenMultipleDocuments()
        provider.runActivityForResult(contracts.createIntent(Photo.appContext, config.mimeTypes)) { requestCode, intent ->
            contracts.parseResult(requestCode, intent).also { uris ->
                val contentResolver = Photo.appContext?.contentResolver ?: throw IllegalStateException("Context undefined")
                // An empty selection is reported as null rather than as an empty list.
                if (uris.isEmpty()) callback(null)
                else callback(
                    uris.mapIndexed { index, uri ->
                        openInputStream(uri, contentResolver)?.let { inputStream ->
                            val name = index.toString()
                            // Reads synchronously, then adds the mime type and display name from
                            // the content resolver.
                            readFile(config, inputStream, name).let {
                                uri.initMeta(contentResolver, it)
                            }
                        }
                    }.filterNotNull()
                )
            }
        }
    }

    /**
     * Reads columns by position, matching the projection order of MIME_TYPE then DISPLAY_NAME. A
     * failed or empty query keeps the original FileData.
     */
    private fun Uri.initMeta(resolver: ContentResolver, file: FileData): FileData = kotlin.runCatching {
        resolver.query(this, arrayOf(MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            cursor.moveToFirst()
            FileData(
                file.path,
                file.bytes,
                cursor.getString(0),
                cursor.getString(1)
            )
        }
    }.onFailure { it.printStackTrace() }.getOrNull() ?: file

    /**
     * Requests read permission first; a refusal, or a file that cannot be opened, reports null.
     */
    fun readFile(provider: IPermissionAndResultProvider, config: Config, path: String, callback: (FileData?) -> Unit) {
        checkPermissions(provider, arrayOf(android.Manifest.permission.READ_EXTERNAL_STORAGE)) {
            when (it) {
                true -> runCatching { FileInputStream(File(path)) }
                    .onFailure { e -> e.printStackTrace() }
                    .getOrNull()
                    ?.let { stream -> readFile(provider, config, stream, callback) } ?: callback(null)
                else -> callback(null)
            }
        }
    }

    /**
     * After permission is granted, the private readFile runs inside a Single, and standardIO
     * routes success to callback(file) and any error to callback(null).
     */
    fun readFile(provider: IPermissionAndResultProvider, config: Config, stream: InputStream, callback: (FileData?) -> Unit) {
        checkPermissions(provider, arrayOf(android.Manifest.permission.READ_EXTERNAL_STORAGE)) {
            when (it) {
                true -> Single
                    .create<FileData> {
                        readFile(config, stream) { file ->
                            if (file != null) it.onSuccess(file) else it.onError(IllegalStateException("Image undefined"))
                        }
                    }
                    .standardIO({ callback(it) }, { callback(null) })

                else -> callback(null)
            }
        }
    }

    /**
     * Reads the whole stream into memory. When the config has a cache file, its parent folders are
     * created and the bytes are written there, replacing any existing content; the result is both
     * returned and passed to the optional callback.
     */
    private fun readFile(
        config: Config,
        stream: InputStream,
        prefix: String? = null,
        callback: ((FileData?) -> Unit)? = null
    ): FileData {
        val cacheFile = config.cacheFile(prefix)
        val fileData = when (cacheFile) {
            null -> FileData(null, stream.readBytes())
            else -> {
                val parentFile = cacheFile.parentFile
                // Throws IOException naming the parent when there is no parent or it cannot be
                // created.
                if (parentFile == null || !parentFile.exists() && !parentFile.mkdirs()) {
                    throw IOException(parentFile.toString())
                }
                FileData(cacheFile.absolutePath, stream.readBytes())
            }
        }

        fileData.bytes?.let { cacheFile?.writeBytes(it) }
        callback?.invoke(fileData)
        return fileData
    }

    /**
     * Wraps the result callback in handler.post, so callers always receive the answer on the main
     * thread.
     */
    private fun checkPermissions(provider: IOnRequestPermissionsResultProvider, permissions: Array<String>, callback: (Boolean) -> Unit): Boolean {
        return provider.runRequestPermissions(permissions) { handler.post { callback(it) } }
    }

    /**
     * The default applicationId is evaluated on each construction, and it reads appContext when
     * Tools.applicationId is null.
     */
    class Config(
        val cacheFile: File? = null,
        var isRewrite: Boolean,
        val type: String = "*/*",
        val isSystemApi: Boolean = false,
        val mimeTypes: Array<String> = arrayOf("*/*"),
        var applicationId: String? = Tools.applicationId ?: appContext.packageName
    ) {

        /**
         * With a prefix, the name becomes "prefix-name" in the same folder: "/x/abc" with "0"
         * gives "/x/0-abc". A file without a parent yields a relative File.
         */
        @JvmOverloads
        fun cacheFile(prefix: String? = null) = cacheFile?.let { file ->
            when (prefix == null) {
                true -> file
                else -> {
                    val name = "${prefix}-${file.name}"
                    when (val parentFile = file.parentFile) {
                        null -> File(name)

                        else -> File(parentFile, name)
                    }
                }
            }
        }

        /**
         * Collects options and builds a Config. Without a fileName, the Config has no cache file
         * and readFile keeps the bytes in memory only.
         */
        class Builder {
            private var isRewrite: Boolean = false

            private var type = "*/*"
            private var isSystemApi = false
            private var mimeTypes: MutableList<String> = mutableListOf("*/*")

            private var folders: List<String>? = null
            var fileName: String? = null
            private var applicationId: String? = Tools.applicationId

            constructor()

            constructor(fileName: String?) {
                this.fileName = fileName
            }

            fun setRewrite(value: Boolean) = apply { isRewrite = value }

            fun setType(value: String) = apply { type = value }
            fun setSystemApi(value: Boolean) = apply { isSystemApi = value }
            fun setMimeTypes(values: List<String>) = apply { mimeTypes = values.toMutableList() }
            fun addMimeType(value: String) = apply { if (!mimeTypes.contains(value)) mimeTypes.add(value) }
            fun setFolder(value: String?) = apply { folders = value?.let { listOf(it) } }

            fun setFolders(value: List<String>) = apply { folders = value }

            fun setFileName(value: String) = apply { fileName = value }

            fun setApplicationId(value: String?) = apply { applicationId = value }

            /**
             * The cache path is externalDir, then each folder, then the name: folders ["docs",
             * "img"] with name "a.pdf" give "<external>/docs/img/a.pdf".
             */
            fun build() = Config(
                when (val name = fileName) {
                    null -> null
                    else -> File("$externalDir${separator()}$name$extension")
                },
                isRewrite,
                type,
                isSystemApi,
                mimeTypes.toTypedArray(),
                applicationId
            )

            /**
             * An unavailable external files dir becomes an empty string, so the path starts at the
             * separator, for example "/docs/a.pdf".
             */
            private val externalDir: String
                get() {
                    val appContext = appContext ?: throw IllegalStateException("Context undefined")
                    val externalFilesDir = appContext.getExternalFilesDir(null)?.absolutePath ?: ""
                    return StringBuilder(externalFilesDir).also {
                        folders?.forEach { folder -> it.append("${separator()}$folder") }
                    }.toString()
                }

            private val extension: String
                get() = ""

            private fun separator(): Char {
                return File.separatorChar
            }

            companion object {
                @JvmStatic
                fun getDefault(): Builder {
                    // Uses a random UUID file name with rewrite on; openFile(provider, callback)
                    // relies on this.
                    return Builder(UUID.randomUUID().toString()).setRewrite(true)
                }
            }
        }
    }
}
