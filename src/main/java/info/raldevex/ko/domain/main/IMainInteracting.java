/*
 * Declares the operation that starts a dictionary update and delivers its DictionaryListResponse
 * through the given SubRX.
 */
package info.raldevex.ko.domain.main;

import info.raldevex.ko.data.model.rest.DictionaryListResponse;
import info.raldevex.ko.domain.common.IInteracting;

import soft.eac.appmvptemplate.common.rx.SubRX;

public interface IMainInteracting extends IInteracting {
    void updateDictionary(SubRX<DictionaryListResponse> rx);
}
