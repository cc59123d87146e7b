/*
 * Callback for a tap on a question picture, giving the attachment list and the tapped index.
 */
package info.raldevex.ko.presentation.main.proposals.question;

import info.raldevex.ko.data.model.rest.proposals.QuestionAttachment;

import java.util.List;

public interface QuestionPictureClickListener {
	void onClickShowPicture(List<QuestionAttachment> images, int position);
}
