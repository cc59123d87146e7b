/*
 * Holds one story, mapped from JSON by Gson and passable as a Parcelable. It turns its deeplink
 * into an Intent through DeepLinking, along with its background color and the web-view arguments
 * it is given.
 */
package info.raldevex.ko.presentation.views.Stories

import android.content.Context
import android.content.Intent
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import info.raldevex.ko.app.DeepLinking
import info.raldevex.ko.presentation.common.IWebViewArgs

import kotlinx.parcelize.Parcelize

@Parcelize
data class Story (
    val key: String? = null,
    val title: String? = null,
    val deeplink: String? = null,
    @SerializedName("background_img")       val backgroundImg: String? = null,
    @SerializedName("foreground_img")       val foregroundImg: String? = null,
    val backgroundColor: String = "#54ACF6",
): Parcelable {

    fun getDeepLink(context: Context, args: IWebViewArgs): Intent? {
        deeplink?.let { deep ->
            val d = if (deep.contains("view/stories") && !deep.startsWith("view/"))
                "view/$deep"
            else
                deep

            val deepLinking = DeepLinking(context)
            deepLinking.setBackgroundColor(backgroundColor)
            deepLinking.setArguments(args)
            deepLinking.setDeepLink(d)
            return deepLinking.getIntent()
        }

        // A story without a deeplink yields null, so the caller skips navigation.
        return null
    }
}
