/*
 * Parcelable holder for share text, links, images and onboarding content, filled by Gson, which
 * also reads imageLink from the key image_link. getImageLink prefers that field over image, and
 * shareLink sends link as plain text through the system chooser.
 */
package info.raldevex.ko.data.model.database

import android.content.Context
import android.os.Parcelable
import androidx.core.app.ShareCompat
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShareInfo(
    var socialType: String? = null,
    var text: String? = null,
    var link: String? = null,
    var image: String? = null,
    @SerializedName(value = "imageLink", alternate = ["image_link"])
    private var imageLink: String? = null,
    var onboardingTitle: String = "",
    var onboardingText: String? = null,
    var onboardingImageLink: String? = null,
    var onboardingLink: String? = null
) : Parcelable {
    // Falls back to the plain image when no dedicated image link is set
    fun getImageLink(): String? {
        return imageLink ?: image
    }

    fun shareLink(context: Context) {
        // Fails with IllegalArgumentException when link is null, so no chooser opens.
        ShareCompat.IntentBuilder(context)
            .setType("text/plain")
            .setText(requireNotNull(link))
            .startChooser()
    }
}
