/*
 * Reads menu visibility JSON from remote config, parses it with Gson and falls back to defaults on
 * any failure.
 */
package info.raldevex.ko.domain.repository.menu

import com.google.gson.Gson

import info.raldevex.ko.app.FbRemoteCfg

private fun String.toMenuButtonsState(): MenuButtonsState {
    return Gson().fromJson(this, MenuButtonsState::class.java)
}

class MenuRepository : IMenuRepository {
    override fun loadActiveButtons(): MenuButtonsState {
        try {
            val json = FbRemoteCfg.menuButtonsStateJson
            // The return inside let exits loadActiveButtons directly. A null config or null parse
            // result skips it, and a parse exception is caught below.
            json?.let { res -> res.toMenuButtonsState()?.let { return it } }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // No config or unparsable config: all buttons visible
        return MenuButtonsState()
    }
}
