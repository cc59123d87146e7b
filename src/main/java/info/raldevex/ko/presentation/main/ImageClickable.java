/*
 * Callback for a tap on the image at position among attachments.
 */
package info.raldevex.ko.presentation.main;

import info.raldevex.ko.data.model.database.Attachment;

import java.util.List;

public interface ImageClickable {

  void onImageClick(List<Attachment> attachments, int position);
}
