/*
 * Response wrapper that carries one profile in its response field, next to BaseResponse's fields.
 */
package info.raldevex.ko.data.model.rest;

public class ProfileResponse extends BaseResponse {

    private ProfileRest response;

    public ProfileRest getResponse() {
        return response;
    }

    public void setResponse(ProfileRest response) {
        this.response = response;
    }
}
