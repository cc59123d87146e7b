// Stand-in for firebase-common's FirebaseCommonKtxRegistrar (firebase-common 20.4+, newer than the 20.3.3 in the build):
// firebase-sessions, which Crashlytics needs, asks for the coroutine dispatchers it registers. Each dispatcher runs on
// the executor of the same qualifier that firebase-common's ExecutorsRegistrar gives.
package com.google.firebase

import com.google.firebase.annotations.concurrent.Background
import com.google.firebase.annotations.concurrent.Blocking
import com.google.firebase.annotations.concurrent.Lightweight
import com.google.firebase.annotations.concurrent.UiThread
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.components.Dependency
import com.google.firebase.components.Qualified
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

class FirebaseCommonKtxRegistrar : ComponentRegistrar {
    override fun getComponents(): List<Component<*>> =
        listOf(dispatcher(Background::class.java), dispatcher(Lightweight::class.java),
            dispatcher(Blocking::class.java), dispatcher(UiThread::class.java))

    private fun dispatcher(q: Class<out Annotation>): Component<CoroutineDispatcher> {
        val executor = Qualified.qualified(q, Executor::class.java)
        return Component.builder(Qualified.qualified(q, CoroutineDispatcher::class.java))
            .add(Dependency.required(executor))
            .factory { it.get(executor).asCoroutineDispatcher() }
            .build()
    }
}
