/*
 * Contract for adding and deleting an image URL on the draft with the given id, each reporting a
 * Boolean through the SubRX.
 */
package info.raldevex.ko.domain.proposal;

import info.raldevex.ko.domain.common.IInteracting;

import soft.eac.appmvptemplate.common.rx.SubRX;

public interface IDraftInteracting extends IInteracting {
    void addImageUrl(SubRX<Boolean> subRX,long draftId, String url);
    void deleteImageUrl(SubRX<Boolean> subRX,long draftId,  String url);

}
