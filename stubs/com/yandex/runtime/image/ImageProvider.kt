// Stand-in for Yandex MapKit's runtime (com.yandex.android:maps.mobile, not served): an image given by a resource,
// drawn by the stand-in MapView for each placemark.
package com.yandex.runtime.image

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

class ImageProvider private constructor(private val context: Context, val resourceId: Int) {

    fun drawable(): Drawable? = ContextCompat.getDrawable(context, resourceId)

    companion object {
        @JvmStatic
        fun fromResource(context: Context?, resourceId: Int) = ImageProvider(context!!, resourceId)
    }
}
