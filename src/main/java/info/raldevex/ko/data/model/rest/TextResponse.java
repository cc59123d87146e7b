/*
 * Wraps a single TextRest value in a BaseResponse subtype, read and replaced through a getter and
 * setter.
 */
package info.raldevex.ko.data.model.rest;

@Deprecated
public class TextResponse extends BaseResponse {

    private TextRest response;

    public TextRest getResponse() {
        return response;
    }

    public void setResponse(TextRest response) {
        this.response = response;
    }
}
