/*
 * Pairs a network type with that SDK's raw error, a VKError or an OK error string.
 */
package info.raldevex.ko.domain.networks;

public class Error {

    private SocialWrapper.Type type;
    private Object error;

    public Error(SocialWrapper.Type type, Object error) {
        this.type = type;
        this.error = error;
    }

    public Object getWrappedError() {
        return error;
    }

}
