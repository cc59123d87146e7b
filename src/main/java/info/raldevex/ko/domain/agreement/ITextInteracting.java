/*
 * Contract for loading a stored Text by key and delivering it to a SubRX subscriber.
 */
package info.raldevex.ko.domain.agreement;

import info.raldevex.ko.data.model.database.Text;
import info.raldevex.ko.domain.common.IInteracting;

import soft.eac.appmvptemplate.common.rx.SubRX;

public interface ITextInteracting extends IInteracting {

    void loadText(SubRX<Text> rx, String key);
}
