/*
 * Declares scene switching with androidx.transition: the container that holds scenes, a scene
 * built from a layout with a callback for its view, the current scene, and moving to a scene.
 */
package soft.eac.appmvptemplate.views

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.TransitionRes
import androidx.transition.Scene
import androidx.transition.Transition

interface ISceneTools {
    fun provideSceneContainer(): ViewGroup
    fun onSceneEnter(@LayoutRes layoutId: Int, block: (View) -> Unit): Scene
    fun currentScene(): Scene?

    fun toScene(scene: Scene, @TransitionRes transitionId: Int = 0, isEnter: Boolean = false, listener: Transition.TransitionListener? = null): Boolean
}
