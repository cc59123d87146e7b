/*
 * Presenter contract for the draft activity: adds or removes an image file path for a given draft
 * id.
 */
package info.raldevex.ko.presentation.main.proposals.edit;

import info.raldevex.ko.presentation.common.IPresentable;

public interface IDraftActivityPresentable<Activity, IDraftActivityRouter> extends IPresentable<Activity, IDraftActivityRouter> {

    void addImage(long draftId, String filePath);
    void deleteImage(long draftId, String filePath);

}
