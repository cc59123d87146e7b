/*
 * Result callback for an operation: success or error, neither carrying data.
 */
package info.raldevex.ko.domain.networks;

public interface ICallback {

    void onSuccess();

    void onError();
}
