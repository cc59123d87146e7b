/*
 * Application-wide coroutine scope delegating to MainScope, so coroutines default to the main
 * dispatcher.
 */
package info.raldevex.ko.app

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

class AppCoroutineScope: CoroutineScope by MainScope()
