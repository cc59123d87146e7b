/*
 * Declares a callback-based deep link lookup and a suspend script lookup per URL.
 */
package info.raldevex.ko.domain.deeplink

import soft.eac.appmvptemplate.common.rx.SubRX

interface IDeepLinkRepository {
    fun getDeepLink(observer: SubRX<String>, url: String)

    suspend fun getScript(
        url: String
    ): String?
}
