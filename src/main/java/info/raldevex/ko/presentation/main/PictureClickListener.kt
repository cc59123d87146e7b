package info.raldevex.ko.presentation.main

import info.raldevex.ko.data.model.database.Attachment

/**
 * Opens the pictures of a slider or comment, starting at the tapped one.
 */
fun interface PictureClickListener {
    fun onClickShowPicture(attachments: List<Attachment>, position: Int)
}
