/*
 * Extension helpers that turn a CommentAttachment into an Attachment and read like or dislike
 * status from statistics that may be null.
 */
@file:JvmName("CommentKt")

package info.raldevex.ko.data.model.database

import info.raldevex.ko.data.model.rest.LikeStatus

/**
 * Only original and preview are copied, and social is dropped.
 */
fun CommentAttachment.toAttachment(): Attachment =
    Attachment().also {
        it.original = original
        it.preview = preview
    }

fun EntityLikesStatistic?.isLike(): Boolean =
    this != null && likeStatus == LikeStatus.Like

fun EntityLikesStatistic?.isDislike(): Boolean =
    this != null && likeStatus == LikeStatus.Dislike
