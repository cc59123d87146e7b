/*
 * Marker type for upload processing; it declares no members.
 */
package info.raldevex.ko.usecase

interface IMediaUploadProcessing
