/*
 * The two attachment kinds; Attachment parcels a kind by its constant name.
 */
package info.raldevex.ko.data.model.rest.directLine

enum class AttachmentType {

    image, document

}
