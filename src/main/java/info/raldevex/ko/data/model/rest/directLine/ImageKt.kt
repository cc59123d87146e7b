/*
 * Converts a list of Image into database Attachment objects, copying the four fields across by
 * name.
 */
@file:JvmName("ImageKt")

package info.raldevex.ko.data.model.rest.directLine

import info.raldevex.ko.data.model.database.Attachment

fun List<Image>.toAttachments() = map(Image::toAttachment)

private fun Image.toAttachment() = Attachment(
        original = original,
        preview = preview,
        sourceLink = sourceLink,
        sourceText = sourceText
)
