package info.raldevex.ko.presentation.main

import info.raldevex.ko.data.model.database.Attachment

/**
 * Told which picture of a set was tapped (a card's slider, a comment's images), so the screen opens
 * the full-screen viewer at it.
 */
fun interface PictureClickListener {
    fun onClickShowPicture(attachments: List<Attachment>, index: Int)
}
