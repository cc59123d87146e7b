/*
 * Takes a picked image Uri, decodes it and adds the bitmap to the activity's sticker view; a null
 * Uri does nothing.
 */
package soft.eac.videoeditor.trim

import android.graphics.BitmapFactory
import android.net.Uri
import java.io.InputStream

class EditVideoActivityInitBrushCallback(
    private val activity: EditVideoActivity,
) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        uri ?: return
        var inputStream: InputStream? = null
        try {
            inputStream = activity.contentResolver.openInputStream(uri)
            activity.binding.stickerView.addBitmap(BitmapFactory.decodeStream(inputStream))
        } finally {
            // Closes the stream even when decoding or adding throws.
            inputStream?.close()
        }
    }
}
