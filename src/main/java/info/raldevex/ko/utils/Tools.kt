/*
 * Stateless Android helpers for clipboard access, Material dialogs, soft-keyboard control, screen
 * and view measurement, HTML rendering, bitmap saving and opening the store page. The only shared
 * state is a set of precompiled regexes and constants. HTML flows through replaceTagOL, then
 * replaceTagUL, then Html.fromHtml inside htmlToSpanned, and htmlLinks adds link spans on top of
 * that result. The dialog, keyboard and view helpers touch UI objects, so Android requires them to
 * run on the main thread.
 */
package info.raldevex.ko.utils

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.text.Html
import android.text.Spanned
import android.text.util.Linkify
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import info.raldevex.ko.R
import info.raldevex.ko.app.App
import info.raldevex.ko.presentation.common.logStackTrace
import info.raldevex.ko.stats.StatHelper

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.InetAddress
import java.net.NetworkInterface
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.regex.Pattern

object Tools {

    /**
     * Matches either a whole anchor element or a bare http/https URL; htmlLinks uses it on the
     * rendered text, where Html.fromHtml has already removed tags, so in practice bare URLs are
     * what it finds.
     */
    private val urlPattern = Pattern.compile(
        "(?i)<a\\s+[^>]*>[^<]*</a>|https?://(?:[\\w-]+\\.)+[\\w-]+(?:/[^\\s]*)?"
    )
    private val urlChecker by lazy { "^\\w+?://\\w+.*".toRegex() }
    /**
     * These three strip the list wrapper tags and turn item tags into line breaks; "[/]*" lets
     * each pattern match both the opening and the closing tag.
     */
    private val regexOl = "<[/]*ol>".toRegex()
    private val regexUl = "<[/]*ul>".toRegex()
    private val regexLi = "<[/]*li>".toRegex()
    /**
     * Lazy match across newlines: each hit runs from an opening list tag to the nearest closing
     * tag of the same kind.
     */
    private val regexOL = "<ol>[\\s\\S]+?</ol>".toRegex()
    private val regexUL = "<ul>[\\s\\S]+?</ul>".toRegex()

    /**
     * Five non-breaking spaces that indent each generated list line, since Html.fromHtml collapses
     * ordinary spaces.
     */
    private const val START_SPACES = "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"
    private const val marketDeepLink = "market://details?id="

    @JvmStatic
    fun isUrl(value: String?): Boolean = value != null && urlChecker.matches(value)

    @JvmStatic
    fun toBytes(stream: InputStream): ByteArray = stream.readBytes()

    @JvmStatic
    fun getReferralIdFromClipBoard(context: Context): Int {
        // Logs a stat event before reading the clipboard.
        StatHelper.logStat("Проверка рефералки через буфер обмена")
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        // Only the first clip item is read; on Android 10 and later the platform returns no clip
        // unless the app has focus, which gives 0 here.
        val textFromBuffer = clipboard.primaryClip?.getItemAt(0)?.text?.toString()
        if (textFromBuffer != null && textFromBuffer.contains("invite?user_id", ignoreCase = true)) {
            return try {
                // Everything after "user_id=" is parsed. For example, "…invite?user_id=42" gives
                // 42, but "…user_id=42&x=1" throws NumberFormatException and gives 0.
                val textSplit = textFromBuffer.substringAfter("user_id=")
                textSplit.toInt()
            } catch (e: Exception) {
                e.logStackTrace()
                0
            }
        }
        return 0
    }

    fun clipText(context: Context, text: String, label: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(label, text)
        clipboard.setPrimaryClip(clip)
    }

    /**
     * Returns true for the epoch sentinel Date(0) or once the current time passes date plus
     * `after` days. For example, with after = 7 the result turns true just after seven days have
     * elapsed since `date`.
     */
    fun storageDateIsAfter(date: Date, after: Int): Boolean {
        val currentDate = Date()
        return date == Date(0) || currentDate.after(addDays(date, after))
    }

    private fun addDays(date: Date, days: Int): Date {
        val cal = Calendar.getInstance()
        cal.time = date
        cal.add(Calendar.DATE, days)
        return cal.time
    }

    fun showIdClippedPopUp(context: Context, questionIdText: String, width: Int) {
        StatHelper.logStat("Скопировал номер вопроса к прямой линии (М)")
        clipText(context, questionIdText, "questionId")
        // The width is applied to the window before show(), and the message is the only content
        // because the title is empty.
        val dialog: AlertDialog = MaterialAlertDialogBuilder(context, R.style.MaterialAlertDialogCenteredText)
                .setTitle("")
                .setMessage(context.resources.getString(R.string.question_id_copied))
                .create()
                .apply { window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT); show() }
        // The dialog closes itself 2000 ms later through the main looper, so it needs no button.
        Handler(Looper.getMainLooper()).postDelayed({ dialog.dismiss() }, 2000)
    }

    /**
     * Returns the first non-loopback IPv4 address, or a fixed fallback address if none is found.
     */
    @JvmStatic
    fun getDeviceIp(): String {
        return try {
            val ifaces = NetworkInterface.getNetworkInterfaces()
            var ip: String? = null
            // Interfaces and addresses are visited in enumeration order. The first non-loopback
            // address whose text has no ':' wins, which excludes IPv6 forms.
            for (iface in Collections.list<NetworkInterface>(ifaces)) {
                val ifaceAddresses: Enumeration<InetAddress> = iface.inetAddresses
                for (iAddress in Collections.list<InetAddress>(ifaceAddresses)) {
                    println("IP: " + iAddress.toString() + " - " + iAddress.isLoopbackAddress)
                    if (iAddress.isLoopbackAddress) continue
                    val hostAddress = iAddress.hostAddress
                    if (!hostAddress.contains(":")) {
                        ip = hostAddress
                        break
                    }
                }
                if (ip != null) break
            }
            // Throwing here sends the no-address case through the same catch, so it returns the
            // fallback just as a lookup failure does.
            ip ?: throw IllegalStateException()
        } catch (throwable: Throwable) {
            throwable.logStackTrace()
            "192.168.0.7"
        }
    }

    @JvmStatic
    fun showMaterialDialog(
        context: Context,
        title: String?,
        message: String,
        positiveButtonTitle: String?,
        negativeButtonTitle: String?,
        positiveButtonBlock: (() -> Unit)?,
        negativeButtonBlock: (() -> Unit)?,
        onDismiss: (() -> Unit)? = null
    ) {
        val alertDialogBuilder = MaterialAlertDialogBuilder(context, R.style.MyThemeOverlayAlertDialog)
        // Back press and outside taps do not close the dialog, so it ends only through a button or
        // a programmatic dismiss.
        alertDialogBuilder.setCancelable(false)
        title?.also { alertDialogBuilder.setTitle(it) }
        alertDialogBuilder.setMessage(message)
        positiveButtonTitle?.also {
            // The caller's block runs before dismiss(), so onDismiss always fires after the
            // button's block.
            alertDialogBuilder.setPositiveButton(it) { dialog, _ ->
                positiveButtonBlock?.invoke()
                dialog.dismiss()
            }
        }
        negativeButtonTitle?.also {
            alertDialogBuilder.setNegativeButton(it) { dialog, _ ->
                negativeButtonBlock?.invoke()
                dialog.dismiss()
            }
        }
        alertDialogBuilder.also { builder ->
            builder.setOnDismissListener { onDismiss?.invoke() }
            builder.show()
        }
    }

    @JvmStatic
    fun showInputMaterialDialog(
        context: Context,
        title: String?,
        message: String,
        positiveButtonTitle: String?,
        negativeButtonTitle: String?,
        positiveButtonBlock: ((String) -> Unit)?,
        negativeButtonBlock: (() -> Unit)?
    ) {
        val alertDialogBuilder = MaterialAlertDialogBuilder(context, R.style.MyThemeOverlayAlertDialog)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView = inflater.inflate(R.layout.alert_dialog_input, null)
        val etInput = dialogView.findViewById<EditText?>(R.id.etEmailInput)

        alertDialogBuilder.setView(dialogView)
        title?.also { alertDialogBuilder.setTitle(it) }
        alertDialogBuilder.setMessage(message)
        positiveButtonTitle?.also {
            // The real click handler is set after show() so that the dialog stays open on blank input
            alertDialogBuilder.setPositiveButton(it) { _, _ -> }
        }
        negativeButtonTitle?.also {
            alertDialogBuilder.setNegativeButton(it) { dialog, _ ->
                negativeButtonBlock?.invoke()
                dialog.dismiss()
            }
        }
        // getButton only returns the button after show(); the listener set there replaces the
        // default handler, which would otherwise close the dialog.
        alertDialogBuilder.create().also { alertDialog ->
            alertDialog.show()
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                // Input is trimmed before the blank check, and the trimmed value is what
                // positiveButtonBlock receives.
                val input = etInput?.text.toString().trim()
                if (input.isBlank()) {
                    // The toast is shown and the dialog stays open for another try.
                    Toast.makeText(context, "Поле ввода не должно быть пустым", Toast.LENGTH_SHORT).show()
                } else {
                    positiveButtonBlock?.invoke(input)
                    alertDialog.dismiss()
                }
            }
        }
    }

    @JvmStatic
    fun hideKeyboard(activity: Activity?) {
        // Does nothing when there is no activity or no focused view, because the window token
        // comes from the focused view.
        activity?.currentFocus?.also { v -> hideKeyboard(v) }
    }

    fun hideKeyboard(view: View) {
        val windowToken = view.windowToken
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.hideSoftInputFromWindow(windowToken, 0)
    }

    fun hideKeyboard(context: Context, windowToken: IBinder) {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.hideSoftInputFromWindow(windowToken, 0)
    }

    /**
     * @param isForce - forces the keyboard to be shown
     **/
    @JvmStatic @JvmOverloads
    fun showKeyboard(view: View?, isForce: Boolean = false) {
        if (view == null) return

        // Focus must be taken in touch mode first; otherwise requestFocus can fail and
        // showSoftInput would ignore the view.
        view.isFocusableInTouchMode = true
        view.requestFocus()
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager? ?: return
        // SHOW_FORCED keeps the keyboard open until it is explicitly hidden, while SHOW_IMPLICIT
        // lets the system close it on its own.
        imm.showSoftInput(view, if (isForce) InputMethodManager.SHOW_FORCED else InputMethodManager.SHOW_IMPLICIT)
    }

    fun getMaskedPhone(phone: String): String {
        // Formatting characters are removed first and only the last ten digits are kept. For
        // example, "+7 912 345-67-89" becomes "79123456789", which is cut to "9123456789" and
        // takes the ten-digit mask; a six-digit result takes the short mask, and any other length
        // comes back as bare digits.
        var toMask = phone.replace("\\D+".toRegex(), "")
        if (toMask.length > 10) {
            toMask = toMask.substring(toMask.length - 10)
        }
        when (toMask.length) {
            6 -> toMask = Utils.applyMask("**-**-**", toMask, "*")
            10 -> toMask = Utils.applyMask("+7 (***) *** ****", toMask, "*")
        }
        return toMask
    }

    @JvmStatic
    fun getScreenAndStatusBarHeight(windowManager: WindowManager, context: Context): Pair<Int, Int> {
        // Returns (height, statusBarHeight) in pixels. On API 30 and later the height is the
        // current window bounds, and the insets are read ignoring visibility, so a hidden status
        // bar still counts.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            val screenHeight = windowMetrics.bounds.height()
            val insets = windowMetrics.windowInsets
                .getInsetsIgnoringVisibility(WindowInsets.Type.statusBars())
            val statusBarHeight = insets.top
            screenHeight to statusBarHeight
        } else {
            // Older APIs use the real display size, including system decorations, plus the
            // framework status_bar_height dimen, or 0 when that resource is absent.
            val displayMetrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getRealMetrics(displayMetrics)
            val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            val statusBarHeight = if (resourceId > 0) context.resources.getDimensionPixelSize(resourceId) else 0
            displayMetrics.heightPixels to statusBarHeight
        }
    }

    @JvmStatic
    fun getAbsoluteY(view: View): Int {
        val location = IntArray(2)
        // Coordinates are relative to the view's window, not the screen.
        view.getLocationInWindow(location)
        return location[1]
    }

    @JvmStatic
    fun getAbsoluteX(view: View): Int {
        val location = IntArray(2)
        view.getLocationInWindow(location)
        return location[0]
    }

    fun htmlToSpanned(html: String?): Spanned {
        // A null input renders as empty text, and numbered lists are rewritten before bulleted
        // ones.
        val text = replaceTagUL(replaceTagOL(html.orEmpty()))
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(text)
        }
    }

    fun htmlLinks(view: TextView, html: String?) {
        view.text = htmlToSpanned(html)
        Linkify.addLinks(view, urlPattern, null)
        view.setLinkTextColor(ContextCompat.getColor(view.context, R.color.text_blue_link))
    }

    /**
     * Replaces each <ol> block with numbered lines separated by <br>.
     */
    fun replaceTagOL(html: String?): String? {
        return html?.let {
            val query = regexOL.findAll(it)
            if (query.count() == 0) return@let it
            val tmp = StringBuilder()
            var storedFirstIndex = 0
            for (result in query) {
                // Text between the previous block and this match is copied through unchanged. Each
                // block then gets a leading <br>, and <p> markers are dropped while </p> becomes a
                // line break.
                tmp.append(it.subSequence(storedFirstIndex, result.range.first))
                tmp.append("<br>")
                var tag = result.value.replace("<p>", "").replace("</p>", "<br>")
                tag = tag.replace(regexOl, "")
                var number = 0
                // Each item opening is numbered in order. For example, "<li>A</li><li>B</li>"
                // becomes "…1. A</li>…2. B</li>", and regexLi then turns each "</li>" into "<br>".
                while (tag.indexOf("<li>") > -1) {
                    number++
                    tag = tag.replaceFirst("<li>", "$START_SPACES$number. ")
                }
                tag = regexLi.replace(tag, "<br>")
                tmp.append(tag)
                // The range is inclusive, so copying resumes one character past the match.
                storedFirstIndex = result.range.last + 1
            }
            if (storedFirstIndex < it.length)
                tmp.append(it.subSequence(storedFirstIndex, it.length))
            return@let tmp.toString()
        }
    }

    /**
     * Replaces each <ul> block with bulleted lines separated by <br>.
     */
    fun replaceTagUL(html: String?): String? {
        return html?.let {
            val query = regexUL.findAll(it)
            if (query.count() == 0) return@let it
            val tmp = StringBuilder()
            var storedFirstIndex = 0
            for (result in query) {
                tmp.append(it.subSequence(storedFirstIndex, result.range.first))
                tmp.append("<br>")
                var tag = result.value.replace("<p>", "").replace("</p>", "<br>")
                tag = tag.replace(regexUl, "")
                // Same rewrite as replaceTagOL, except every item gets a bullet character instead
                // of a running number.
                while (tag.indexOf("<li>") > -1) {
                    tag = tag.replaceFirst("<li>", "$START_SPACES\u2022 ")
                }
                tag = tag.replace(regexLi, "<br>")
                tmp.append(tag)
                storedFirstIndex = result.range.last + 1
            }
            if (storedFirstIndex < it.length)
                tmp.append(it.subSequence(storedFirstIndex, it.length))
            return@let tmp.toString()
        }
    }

    @JvmStatic
    fun saveInPictures(bmp: Bitmap, fileName: String, quality: Int = 100): Pair<Uri?, IOException?> {
        var uri: Uri? = null
        var error: IOException? = null
        try {
            val context = App.context
            // The file goes in the app-specific external Pictures directory, and an existing file
            // with the same name is deleted first.
            val externalFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            val file = File(externalFilesDir, "$fileName.jpg").apply {
                if (this.exists()) delete()
            }
            val out = FileOutputStream(file)
            bmp.compress(Bitmap.CompressFormat.JPEG, quality, out)
            out.close()
            // The content URI is built through the FileProvider authority; FileProvider throws
            // IllegalArgumentException if the file lies outside its configured paths, and that
            // exception is not caught here.
            uri = FileProvider.getUriForFile(context, "info.raldevex.ko.provider", file)
        } catch (e: IOException) {
            error = e
        }
        // Exactly one side is non-null: a URI on success, or the IOException from writing on
        // failure.
        return uri to error
    }

    @JvmStatic
    fun openAppInStore(context: Context) {
        val uri = Uri.parse("$marketDeepLink${context.packageName}")
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        // NEW_TASK lets this start from a non-activity context. If no installed app handles market
        // links, startActivity throws ActivityNotFoundException.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(goToMarket)
    }
}
