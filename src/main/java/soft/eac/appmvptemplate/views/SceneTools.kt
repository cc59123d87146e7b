/*
 * Switches the content of a container, obtained from the provider lambda on each call, between
 * layout-based scenes using the androidx transition framework. onSceneEnter builds a Scene for a
 * layout and hands its inflated root view to a callback whenever that scene is entered. toScene
 * then shows the scene either instantly or with an animated transition. Both paths update the
 * shared currentScene. Inflated transitions are cached by resource id and reused across calls.
 */
package soft.eac.appmvptemplate.views

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.AnimatorRes
import androidx.annotation.LayoutRes
import androidx.transition.AutoTransition
import androidx.transition.Scene
import androidx.transition.Transition
import androidx.transition.TransitionInflater
import androidx.transition.TransitionListenerAdapter
import androidx.transition.TransitionManager

/**
 * <p>场景动画切换辅助工具</p>
 */
class SceneTools(
    val context: Context,
    val sceneContainerProvider: () -> ViewGroup,
) : ISceneTools {
    private var currentScene: Scene? = null
    /**
     * Keyed by transition resource id. A null inflation result is never stored, so it is inflated
     * again on the next request.
     */
    private val transitionCache: MutableMap<Int, Transition> by lazy { mutableMapOf() }
    /**
     * Used when transitionId is 0 or inflation gives null; one shared instance serves every such
     * call.
     */
    private val defaultTransition by lazy { AutoTransition() }

    /**
     * 当前场景
     */
    override fun currentScene() = currentScene

    /**
     * 提供场景容器
     */
    override fun provideSceneContainer() = sceneContainerProvider()

    /**
     * 加载一个场景
     * @param layoutId 场景对应的布局id
     * @param block 生成场景对应的视图，然后回调此方法
     */
    override fun onSceneEnter(@LayoutRes layoutId: Int, block: (View) -> Unit) =
        Scene.getSceneForLayout(provideSceneContainer(), layoutId, context).apply {
            // Entering a layout scene replaces the container's children with the inflated layout,
            // so child 0 is that layout's root view.
            setEnterAction {
                block(sceneRoot.getChildAt(0))
            }
        }

    /**
     * 切换一个场景动画
     * @param scene 要切换的场景
     * @param transitionId 切换动画的id
     * @param listener 切换动画执行完毕之后回调
     * @param isEnter 是否来自进入动画
     */
    override fun toScene(
        scene: Scene,
        @AnimatorRes transitionId: Int,
        isEnter: Boolean,
        listener: Transition.TransitionListener?
    ): Boolean = if (currentScene?.let { !isEnter } == true) {
        // The animated path runs only when a scene is already current and isEnter is false. Asking
        // for the scene that is already current changes nothing and returns false.
        if (currentScene == scene) {
            false
        } else {
            val animation = if (transitionId != 0) {
                transitionCache[transitionId] ?: TransitionInflater.from(context)
                    .inflateTransition(transitionId)?.also { inflate ->
                        transitionCache[transitionId] = inflate
                    }
            } else null
            val transition = animation ?: defaultTransition
            // Cached and default transitions are reused, so the watcher detaches the caller's
            // listener and itself on end or cancel; otherwise a later switch with the same
            // Transition would call this listener again.
            listener?.let { listener ->
                val transitionWatcher = object : TransitionListenerAdapter() {
                    override fun onTransitionEnd(transition: Transition) {
                        transition.removeListener(listener)
                        transition.removeListener(this)
                    }

                    override fun onTransitionCancel(transition: Transition) {
                        transition.removeListener(listener)
                        transition.removeListener(this)
                    }
                }
                transition.addListener(listener)
                transition.addListener(transitionWatcher)
            }
            // TransitionManager.go(scene) start scene enter animation
            TransitionManager.go(scene, transition)
            // Set as soon as the transition starts, not when it finishes.
            currentScene = scene
            true
        }
    } else {
        // Reached on the first call or when isEnter is true: the scene is entered with no
        // animation, even if it is already current, and the result is always true.
        currentScene = scene
        scene.enter()
        true
    }
}
