/*
 * Base for upload processors that keeps an IMediaRepository for subclasses.
 */
package info.raldevex.ko.usecase

import info.raldevex.ko.domain.repository.media.IMediaRepository

abstract class AMediaUploadProcessing(
    val repository: IMediaRepository
) : IMediaUploadProcessing
