/*
 * Adds a third outcome, a cancelled login, to the success and error callbacks.
 */
package info.raldevex.ko.domain.networks;

public interface ILoginCallback extends ICallback {

    void onCancel();
}
