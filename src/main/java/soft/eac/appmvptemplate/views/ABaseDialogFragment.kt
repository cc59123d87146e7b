/*
 * A base dialog fragment that builds its view from a layout resource, or from a ViewBinding class
 * whose static inflate method it calls by reflection. It also forwards scene calls to a lazily
 * built SceneTools. The binding constructor inflates eagerly when given a Context; otherwise
 * onCreateView inflates against the real container. show does nothing once the FragmentManager has
 * saved state. Both dismiss and cancel report to onHideListener, and each new toast cancels the
 * one before it.
 */
package soft.eac.appmvptemplate.views

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import androidx.transition.Scene
import androidx.transition.Transition
import androidx.viewbinding.ViewBinding
import moxy.MvpAppCompatDialogFragment

/**
 * Базовый класс для диалоговых окон. Не отображает диалог, если стейт приложения
 * уже сохранен.
 */
@Suppress("MemberVisibilityCanBePrivate", "unused")
abstract class ABaseDialogFragment<VB : ViewBinding> : MvpAppCompatDialogFragment, ISceneTools {

    /**
     * Zero when the binding constructor is used; onCreateView inflates it only when no binding
     * root was produced.
     */
    @LayoutRes
    val layoutId: Int
    /**
     * A generated binding class with a static inflate(LayoutInflater, ViewGroup, Boolean); null
     * selects the layoutId path.
     */
    private val bindingType: Class<*>?

    /**
     * The binding of the class given to the constructor, typed; throws when none was given.
     */
    @get:JvmName("getTypedViewBinding")
    val viewBinding: VB
        get() = getViewBinding()
    /**
     * Set here when a Context is passed, and replaced in onCreateView when its root is already
     * attached or it was never built.
     */
    private var bindingInstance: ViewBinding? = null

    @JvmOverloads
    constructor(@LayoutRes layoutId: Int = 0) : super() {
        // inject runs before layoutId and bindingType are assigned, so an override sees 0 and null
        // there.
        inject()
        this.layoutId = layoutId
        this.bindingType = null
    }

    @JvmOverloads
    constructor(viewBinding: Class<*>, context: Context? = null) : super() {
        inject()
        this.layoutId = 0
        this.bindingType = viewBinding
        if (context != null) {
            // getDeclaredMethod throws NoSuchMethodException if the class lacks this exact
            // signature; invoke gets a null receiver because the method is static.
            val inflate = viewBinding.getDeclaredMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.javaPrimitiveType
            )
            // Inflated with no parent, so onCreateView can return this root directly the first
            // time.
            bindingInstance = inflate.invoke(
                null,
                LayoutInflater.from(context),
                null,
                false
            ) as ViewBinding
        }
    }

    open fun inject() {
    }

    fun cancelable(value: Boolean): ABaseDialogFragment<VB> {
        isCancelable = value
        return this
    }

    interface IOnHideListener {
        fun onHide(fragment: ABaseDialogFragment<*>)
    }

    private var toast: Toast? = null

    var onHideListener: IOnHideListener? = null

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onHideListener?.onHide(this)
    }

    /**
     * A cancel also dismisses the dialog, so a cancelled dialog can call onHide twice.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onHideListener?.onHide(this)
    }

    /**
     * Только если не сохранен стейт приложения, отобразить модальное окно
     * [DialogFragment].
     */
    override fun show(manager: FragmentManager, tag: String?) {
        // Committing after state is saved would throw IllegalStateException; here the request is
        // dropped silently.
        if (!manager.isStateSaved) {
            super.show(manager, tag)
        }
    }

    fun visible(view: View?) {
        visible(view, true)
    }

    fun visible(view: View?, state: Boolean) {
        // A null view is ignored; false uses GONE, so the view also gives up its layout space.
        view?.apply { visibility = if (state) View.VISIBLE else View.GONE }
    }

    /**
     * Отобразить простое уведомление для пользователя.
     * @param stringId идентификатор строкового ресурса.
     */
    fun toast(@StringRes stringId: Int) {
        context?.let { toast(it.getString(stringId)) }
    }

    fun toast(@StringRes stringId: Int, vararg args: Any?) {
        context?.let { toast(it.getString(stringId, *args)) }
    }

    /**
     * Отобразить простое уведомление для пользователя.
     * @param message [String].
     */
    @Synchronized
    fun toast(message: String) {
        val context = context ?: return
        // Cancelling the earlier toast keeps messages from queuing; @Synchronized guards the
        // shared toast field.
        if (toast != null) {
            val t = toast
            toast = null
            t?.cancel()
        }
        toast = Toast.makeText(context, message, Toast.LENGTH_LONG).apply { show() }
    }

    //---------------------------------------------------------------------------
    // ISceneTools
    //---------------------------------------------------------------------------

    private val sceneTools: ISceneTools by lazy { SceneTools(requireContext(), ::provideSceneContainer) }

    @Suppress("UNCHECKED_CAST")
    fun <T : ViewBinding> getViewBinding() : T {
        // T is erased, so the cast only fails when bindingInstance is null, meaning the layout
        // constructor was used or onCreateView has not run yet. A wrong T fails later, at the
        // caller.
        return bindingInstance as? T ?: error("Need call constructor with define viewBinding type")
    }

    override fun provideSceneContainer(): ViewGroup {
        // Subclasses using scenes must override this; sceneTools holds a reference to it and calls
        // it lazily.
        throw IllegalStateException()
    }

    override fun currentScene(): Scene? {
        // The first scene call builds SceneTools with requireContext, so the fragment must be
        // attached.
        return sceneTools.currentScene()
    }

    override fun onSceneEnter(@LayoutRes layoutId: Int, block: (View) -> Unit): Scene {
        return sceneTools.onSceneEnter(layoutId, block)
    }

    override fun toScene(
        scene: Scene,
        transitionId: Int,
        isEnter: Boolean,
        listener: Transition.TransitionListener?
    ): Boolean {
        return sceneTools.toScene(scene, transitionId, isEnter, listener)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        var view = bindingInstance?.root
        // A root that already has a parent cannot be returned again, so a fresh binding is
        // inflated.
        if (view != null && view.parent == null) return view
        val bindingClass = bindingType
        if(bindingClass != null) {
            val inflate = bindingClass.getDeclaredMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.javaPrimitiveType
            )
            bindingInstance = inflate.invoke(null, inflater, container, false) as ViewBinding
            view = bindingInstance?.root
        }
        if (view == null) {
            // Reached only without a binding class, so layoutId must then name a real layout.
            view = inflater.inflate(layoutId, container, false)
        }
        return view
    }
}
