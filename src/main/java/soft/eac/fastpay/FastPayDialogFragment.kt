/*
 * Shows a bottom sheet that lists apps able to open a payment link and launches the one the user
 * picks. Builder writes the settings into the fragment's arguments. Listener lambdas cannot go
 * into a Bundle, so Builder parks them in static maps keyed by random UUID strings and stores only
 * those keys; the fragment looks them up when needed and releases them in onDestroy once it is
 * gone for good. onViewCreated builds the list in two parts: apps that resolve the link, then
 * launchable apps from Packages that are not already listed. It moves the last-used package, read
 * from Storage, to the end of the list. A selection goes through open(), and on success the app is
 * saved as last used and the sheet is dismissed.
 */
package soft.eac.fastpay

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import soft.eac.fastpay.databinding.FragmentFastPayDialogBinding
import soft.eac.fastpay.databinding.ViewSpbBankItemBinding

class FastPayDialogFragment : BottomSheetDialogFragment() {

    companion object {
        /**
         * Argument keys for the fragment Bundle; the three listener keys hold UUID strings that
         * index Builder's maps, not the listeners themselves.
         */
        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_HIDE_ICON = "ARG_HIDE_ICON"
        private const val ARG_VIEW_CLASS = "ARG_VIEW_CLASS"
        private const val ARG_LINK = "ARG_LINK"
        private const val ARG_SELECT_LISTENER = "ARG_SELECT_LISTENER"
        private const val ARG_NEED_UPDATE_LISTENER = "ARG_NEED_UPDATE_LISTENER"
        private const val ARG_CLOSE_LISTENER = "ARG_CLOSE_LISTENER"

        /**
         * Preference key holding the package name of the last app that took a payment.
         */
        private const val KEY_LAST_PAY_APP = "KEY_LAST_PAY_APP"

        /**
         * The API 33+ branch uses the ResolveInfoFlags overload, the older one the int overload;
         * both pass MATCH_ALL so the query is the same on every version.
         */
        @Suppress("DEPRECATION")
        private fun getPackages(context: Context, intent: Intent): List<ResolveInfo> {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.packageManager.queryIntentActivities(
                        intent,
                        PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_ALL.toLong())
                )
            } else {
                context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_ALL)
            }
        }

        /**
         * Unlike getPackages, the pre-API 33 branch passes 0 rather than MATCH_ALL for its flags.
         */
        @Suppress("DEPRECATION")
        private fun getInfo(context: Context, packageName: String): PackageInfo {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(PackageManager.MATCH_ALL.toLong()))
            } else {
                context.packageManager.getPackageInfo(packageName, 0)
            }
        }

        /**
         * Collects apps with an activity that resolves ACTION_VIEW on the link, all marked
         * isAvailable = true. Any exception discards the partial result and yields an empty list.
         */
        @JvmStatic
        fun getAppsAvailable(packages: Packages, isAll: Boolean, link: String? = null): MutableList<SbpBank> {
            try {
                val packageManager = packages.context.packageManager
                val result = mutableListOf<SbpBank>()
                // With no link, this fixed URL is used only to find which apps handle links of
                // that form.
                val uri = Uri.parse(link ?: "https://qr.nspk.ru/test")
                val browseIntent = Intent(Intent.ACTION_VIEW, uri)

                getPackages(packages.context, browseIntent).forEach { resolveInfo ->
                    val activityInfo = resolveInfo.activityInfo
                    val packageName = activityInfo.applicationInfo.packageName
                    val title = activityInfo.loadLabel(packageManager).toString()

                    // An app is kept if Packages knows its package name, or if isAll is set and
                    // its label contains "банк" or "bank" in any case; with isAll true, a label
                    // such as "MyBank Online" qualifies.
                    if (packages.has(packageName) || (isAll && (title.contains("банк", true) || title.contains("bank",
                                    true)))) {
                        val icon = packageManager.getApplicationIcon(packageName).toBitmap()
                        result.add(SbpBank(title, icon, packageName, true))
                    }
                }

                return result
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            return mutableListOf()
        }

        /**
         * Returns every package from Packages.allPackages() that has a launcher intent and is not
         * in without, all marked isAvailable = false. A failure on any single package drops the
         * whole list.
         */
        @JvmStatic
        fun getAppsLauncher(packages: Packages, without: List<String> = emptyList()): List<SbpBank> {
            try {
                val packageManager = packages.context.packageManager
                val result = mutableListOf<SbpBank>()
                packages.allPackages().forEach {
                    if (!without.contains(it.packageName) && packageManager.getLaunchIntentForPackage(it.packageName) != null) {
                        val lauchPackageInfo = getInfo(packages.context, it.packageName)
                        val title = lauchPackageInfo.applicationInfo.loadLabel(packageManager).toString()
                        val icon = packageManager.getApplicationIcon(it.packageName).toBitmap()
                        result.add(SbpBank(title, icon, it.packageName, false))
                    }
                }
                return result
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            return emptyList()
        }

        /**
         * Starts the bank app for the link and returns true, or returns false on any error, such
         * as an unknown package or no activity to handle the intent.
         */
        @JvmStatic
        fun open(packages: Packages, bank: SbpBank, link: String): Boolean {
            try {
                val context = packages.context

                val newLink = if (!bank.isAvailable) {
                    val pkg = packages.allPackages().find { it.packageName == bank.packageName }
                            ?: throw IllegalStateException("Package \"${bank.packageName}\" not found")

                    link.replace("http:", "${pkg.schema}:")
                            .replace("https:", "${pkg.schema}:")
                } else {
                    link
                }

                // setPackage sends the intent to the chosen app alone. NEW_TASK is needed when the
                // context is not an Activity, and NO_HISTORY keeps the started activity off the
                // back stack.
                val payIntent = Intent(Intent.ACTION_VIEW, Uri.parse(newLink))
                        .setPackage(bank.packageName)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_HISTORY)

                // Only the rewritten custom-scheme link is marked BROWSABLE.
                if (!bank.isAvailable) {
                    payIntent.addCategory(Intent.CATEGORY_BROWSABLE)
                }

                context.startActivity(payIntent)
                return true
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            return false
        }
    }

    /**
     * Set in onCreateView, so it must not be read before the view exists.
     */
    private lateinit var binding: FragmentFastPayDialogBinding

    /**
     * Becomes true on the first real dismiss so the close listener is not invoked twice.
     */
    private val isCallDismiss = AtomicBoolean()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): LinearLayout {
        binding = FragmentFastPayDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun getTheme(): Int = R.style.MyTransparentBottomSheetDialogTheme

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // create() always stores a title, using an empty string when none was set, so an empty
        // title here means the title view is hidden.
        binding.ivIcon.isVisible = !isHideIcon()

        getTitle()?.also {
            binding.tvTitle.text = it
            if (it.isEmpty()) {
                binding.tvTitle.isVisible = false
            }
        }

        binding.rvList.layoutManager = LinearLayoutManager(view.context)

        val link = getLink()
        var isScrollBottom = false

        // Storage and Packages are captured by the item click lambda and reused on every
        // selection.
        val storage = Storage(view.context)
        val packages = Packages(view.context)
        // The launcher list excludes packages already found as link handlers, so no app appears
        // twice.
        var apps = getAppsAvailable(packages, FastPayActivity.isShowAllAvailable, link)
        apps.addAll(
            getAppsLauncher(
                packages, apps.map { it.packageName }
            )
        )
        // sortedBy is stable and false sorts before true, so [A, B, C] with B last used becomes
        // [A, C, B]. isScrollBottom is set only if the stored package is still in the list.
        storage.getString(KEY_LAST_PAY_APP)?.also { lastPackageName ->
            // The last used app goes to the end of the list, which is then scrolled to
            apps = apps.sortedBy { bank ->
                (bank.packageName == lastPackageName).also { isLast ->
                    if (isLast) {
                        isScrollBottom = true
                    }
                }
            }.toMutableList()
        }
        // With a link, open() is tried first. The select listener runs only if open() fails,
        // because || short-circuits, and either success saves the app and dismisses the sheet.
        // Without a link, only the listener is called: its result is ignored and nothing is saved
        // or dismissed.
        binding.rvList.adapter = Adapter(
            data = apps,
            clazz = getViewClazz(),
            onSelected = { bank ->
                getSelectListener().also { selectListener ->
                    link?.also {
                        val isOpen = FastPayDialogFragment.open(
                            packages, bank, it
                        )

                        if (isOpen || selectListener?.invoke(bank) == true) {
                            // put only stages the value in the shared editor; apply() is what
                            // writes it.
                            storage.put(key = KEY_LAST_PAY_APP, value = bank.packageName)
                            storage.apply()
                            dialog?.dismiss()
                        }
                    } ?: run {
                        selectListener?.invoke(bank)
                    }
                }
            }
        )

        // The list and the empty-state text are shown exclusively of each other.
        binding.rvList.isVisible = apps.isNotEmpty()
        binding.tvEmpty.isVisible = apps.isEmpty()

        if (isScrollBottom) {
            // Posting defers the scroll until after the RecyclerView has laid out its items; the
            // target is the last index, where the last-used app was sorted.
            view.post {
                binding.rvList.also { rv ->
                    rv.smoothScrollToPosition(apps.size.minus(1))
                }
            }
        }

        // Registered only when a need-update listener was supplied; the error argument from
        // hasChanges is dropped and only the flag is forwarded.
        getNeedUpdateListener()?.also { listener ->
            packages.hasChanges { isChanged, error -> listener.invoke(isChanged) }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A transparent window background leaves only the layout's own background visible behind
        // the sheet.
        return (super.onCreateDialog(savedInstanceState)).apply {
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            setCanceledOnTouchOutside(true)
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Cancelling also leads to onDismiss, where the close listener is handled.
        println("FPD:CANCEL")
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // getAndSet makes the close listener fire at most once per fragment, even if onDismiss is
        // called again. A sheet torn down for a configuration change is restored open, so it does not fire.
        if (activity?.isChangingConfigurations == true || isCallDismiss.getAndSet(true)) {
            return
        }

        println("FPD:DISMISS")

        getCloseListener()?.invoke()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A sheet gone for good drops its listeners; one restored after a configuration change keeps them.
        if (isRemoving || activity?.isFinishing == true) Builder.release(arguments)
    }

    private fun getTitle(): String? = arguments?.getString(ARG_TITLE)

    private fun isHideIcon(): Boolean = arguments?.getBoolean(ARG_HIDE_ICON, false) ?: false

    /**
     * The view class travels as a name so it fits into the Bundle; Class.forName reloads it each
     * time the view is created.
     */
    private fun getViewClazz(): Class<*>? {
        val clazzName = arguments?.getString(ARG_VIEW_CLASS)
        return if (clazzName != null) {
            Class.forName(clazzName)
        } else {
            null
        }
    }

    private fun getLink(): String? = arguments?.getString(ARG_LINK)

    /**
     * Returns null when no listener was set, after release() has removed it, or when the in-memory
     * maps no longer hold the key, for example in a new process.
     */
    private fun getSelectListener(): ((SbpBank) -> Boolean)? {
        val key = arguments?.getString(ARG_SELECT_LISTENER)
        return if (key != null) {
            Builder.selectListener(key)
        } else {
            null
        }
    }

    private fun getNeedUpdateListener(): ((Boolean) -> Unit)? {
        val key = arguments?.getString(ARG_NEED_UPDATE_LISTENER)
        return if (key != null) {
            Builder.needUpdateListener(key)
        } else {
            null
        }
    }

    private fun getCloseListener(): (() -> Unit)? {
        val key = arguments?.getString(ARG_CLOSE_LISTENER)
        return if (key != null) {
            Builder.closeListener(key)
        } else {
            null
        }
    }

    /**
     * Default list row used when no custom view class was given; it shows the bank's icon and
     * title.
     */
    private class SbpBankView @JvmOverloads constructor(
            context: Context,
            attrs: AttributeSet? = null,
            defStyleAttr: Int = 0
    ): FrameLayout(context, attrs, defStyleAttr), ISbpBankView {
        private val binding = ViewSpbBankItemBinding.inflate(LayoutInflater.from(context), this, true)

        override fun bind(bank: SbpBank) {
            binding.ivIcon.setImageBitmap(bank.icon)
            binding.tvTitle.text = bank.title
        }

        /**
         * The click listener goes on the inflated binding root, so taps on the row content reach
         * it.
         */
        override fun setOnClickListener(listener: View.OnClickListener?) {
            binding.root.setOnClickListener(listener)
        }
    }

    /**
     * Creates each row from either SbpBankView or the configured class, and binds an SbpBank to it
     * by position.
     */
    private class Adapter(
            val data: List<SbpBank>,
            val clazz: Class<*>?,
            val onSelected: (SbpBank) -> Unit
    ): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val itemView = if (clazz == null) {
                SbpBankView(parent.context)
            } else {
                // A custom class must be a View, implement ISbpBankView and declare a constructor
                // taking only a Context; otherwise this reflection call or the later cast throws.
                clazz.getDeclaredConstructor(Context::class.java).newInstance(parent.context) as View
            }

            itemView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            return object: RecyclerView.ViewHolder(itemView) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val bank = data[position]
            (holder.itemView as ISbpBankView).bind(bank)
            // The listener is set again on every bind, so a recycled holder always reports the
            // bank it currently shows.
            holder.itemView.setOnClickListener { onSelected(bank) }
        }

        override fun getItemCount(): Int = data.size
    }

    /**
     * Contract a custom row view must meet: bind is called with the bank for its position on every
     * rebind.
     */
    interface ISbpBankView {

        fun bind(bank: SbpBank)
    }

    /**
     * Collects the sheet's settings and turns them into a fragment with matching arguments.
     */
    class Builder {

        companion object {
            /**
             * Static maps shared by every sheet in the process; each one is accessed only inside a
             * block synchronized on that map.
             */
            private val selectListeners = mutableMapOf<String, (SbpBank) -> Boolean>()
            private val needUpdateListeners = mutableMapOf<String, (Boolean) -> Unit>()
            private val closeListeners = mutableMapOf<String, () -> Unit>()

            /**
             * Stores the listener under a fresh random UUID and returns that key. If the key were
             * already present, the existing entry would be kept and the same key still returned.
             */
            private fun addOnSelect(listener: (SbpBank) -> Boolean): String {
                return synchronized(selectListeners) {
                    UUID.randomUUID().toString().also {
                        if (!selectListeners.containsKey(it)) {
                            selectListeners[it] = listener
                        }
                    }
                }
            }

            private fun addNeedUpdate(listener: (Boolean) -> Unit): String {
                return synchronized(needUpdateListeners) {
                    UUID.randomUUID().toString().also {
                        if (!needUpdateListeners.containsKey(it)) {
                            needUpdateListeners[it] = listener
                        }
                    }
                }
            }

            private fun addOnClose(listener: () -> Unit): String {
                return synchronized(closeListeners) {
                    UUID.randomUUID().toString().also {
                        if (!closeListeners.containsKey(it)) {
                            closeListeners[it] = listener
                        }
                    }
                }
            }

            /**
             * Lookups return null for unknown or released keys, and callers treat that as no
             * listener.
             */
            internal fun selectListener(key: String): ((SbpBank) -> Boolean)? {
                synchronized(selectListeners) {
                    return selectListeners[key]
                }
            }

            internal fun needUpdateListener(key: String): ((Boolean) -> Unit)? {
                synchronized(needUpdateListeners) {
                    return needUpdateListeners[key]
                }
            }

            internal fun closeListener(key: String): (() -> Unit)? {
                synchronized(closeListeners) {
                    return closeListeners[key]
                }
            }

            /**
             * Removes whichever of the three listener keys the arguments hold; keys that are
             * absent, or a null Bundle, are skipped.
             */
            internal fun release(arguments: Bundle?) {
                arguments?.getString(ARG_SELECT_LISTENER)?.let { synchronized(selectListeners) { selectListeners.remove(it) } }
                arguments?.getString(ARG_NEED_UPDATE_LISTENER)?.let { synchronized(needUpdateListeners) { needUpdateListeners.remove(it) } }
                arguments?.getString(ARG_CLOSE_LISTENER)?.let { synchronized(closeListeners) { closeListeners.remove(it) } }
            }
        }

        private var title: String? = null
        private var hideIcon = false
        private var clazz: String? = null
        private var link: String? = null
        private var selectListener: ((SbpBank) -> Boolean)? = null
        private var needUpdateListener: ((Boolean) -> Unit)? = null
        private var closeListener: (() -> Unit)? = null

        fun setTitle(title: String?): Builder = apply {
            this.title = title
        }

        fun setHideIcon(value: Boolean): Builder = apply {
            this.hideIcon = value
        }

        fun <T: ISbpBankView> setViewClass(clazz: Class<T>): Builder = apply {
            this.clazz = clazz.name
        }

        fun setLink(link: String): Builder = apply {
            this.link = link
        }

        fun setSelectListener(listener: ((SbpBank) -> Boolean)? = null): Builder = apply {
            this.selectListener = listener
        }

        fun setNeedUpdateListener(listener: ((Boolean) -> Unit)? = null): Builder = apply {
            this.needUpdateListener = listener
        }

        fun setCloseListener(listener: (() -> Unit)? = null): Builder = apply {
            this.closeListener = listener
        }

        /**
         * Each call registers new map entries for every listener that is set, so listeners live
         * until the resulting fragment's onDestroy releases them. The title is always stored, as
         * an empty string when unset.
         */
        fun create(): FastPayDialogFragment {
            return FastPayDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_TITLE, title.orEmpty())
                    putBoolean(ARG_HIDE_ICON, hideIcon)
                    clazz?.also { putString(ARG_VIEW_CLASS, it) }
                    link?.also { putString(ARG_LINK, it) }
                    selectListener?.also { putString(ARG_SELECT_LISTENER, addOnSelect(it)) }
                    needUpdateListener?.also { putString(ARG_NEED_UPDATE_LISTENER, addNeedUpdate(it)) }
                    closeListener?.also { putString(ARG_CLOSE_LISTENER, addOnClose(it)) }
                }
            }
        }
    }

    /**
     * Thin wrapper over a private SharedPreferences file with one editor created at construction:
     * put stages values in that editor and apply writes them asynchronously.
     */
    class Storage(context: Context) {

        private val pref: SharedPreferences = context.getSharedPreferences("FAST_PAY_STORAGE", Context.MODE_PRIVATE)
        /**
         * The single editor is reused, so values staged by several put calls are all written by
         * the next apply.
         */
        private val editor: SharedPreferences.Editor = pref.edit()

        fun put(key: String, value: String): Storage {
            editor.putString(key, value)
            return this
        }

        fun getString(key: String, defValue: String? = null): String? {
            return pref.getString(key, defValue)
        }

        fun apply() {
            editor.apply()
        }
    }
}
