/*
 * Reports a tapped picture: the list of attachments and the index of the tapped one.
 */
package info.raldevex.ko.presentation.main;

import info.raldevex.ko.data.model.database.Attachment;

import java.util.List;

public interface PictureClickListener {
	void onClickShowPicture(List<Attachment> images, int position);
}
