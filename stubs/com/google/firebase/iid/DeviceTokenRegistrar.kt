// Stand-in for the device's FCM registration (Google Play services' instance-id service, absent here): FirebaseMessaging
// takes its push token from this FirebaseInstanceIdInternal, a random token kept until deleteToken; nothing goes to the
// network. Messages are handed to the app's FirebaseMessagingService by the host (see README, "Start").
package com.google.firebase.iid

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal
import java.util.UUID

class DeviceTokenRegistrar : ComponentRegistrar {

    class DeviceToken : FirebaseInstanceIdInternal {
        private val id = UUID.randomUUID().toString()
        private var token: String? = null
        private val listeners = ArrayList<FirebaseInstanceIdInternal.NewTokenListener>()

        override fun getId() = id

        /** A new token after the last one was deleted; listeners hear of it as FCM's onNewToken. */
        @Synchronized
        override fun getToken(): String = token ?: "$id:${UUID.randomUUID()}".also { new ->
            token = new
            listeners.forEach { it.onNewToken(new) }
        }

        override fun getTokenTask(): Task<String> = Tasks.forResult(getToken())

        @Synchronized
        override fun deleteToken(senderId: String, scope: String) {
            token = null
        }

        @Synchronized
        override fun addNewTokenListener(listener: FirebaseInstanceIdInternal.NewTokenListener) {
            listeners += listener
        }
    }

    override fun getComponents(): List<Component<*>> =
        listOf(Component.of(DeviceToken(), FirebaseInstanceIdInternal::class.java))
}
