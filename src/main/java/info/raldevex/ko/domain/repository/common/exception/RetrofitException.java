package info.raldevex.ko.domain.repository.common.exception;

import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * A failed Retrofit call: HTTP (the server answered with an error status), NETWORK (the call did
 * not reach the server) or UNEXPECTED.
 */
public class RetrofitException extends RuntimeException {
    public enum Kind { NETWORK, HTTP, UNEXPECTED }

    private static final Gson gson = new Gson();

    private final Response<?> response;
    private final Kind kind;

    public RetrofitException(Kind kind, Response<?> response, Throwable cause) {
        super(response != null ? response.code() + " " + response.message() : cause != null ? cause.getMessage() : null, cause);
        this.kind = kind;
        this.response = response;
    }

    public Kind getKind() {
        return kind;
    }

    public Response<?> getResponse() {
        return response;
    }

    /** The HTTP status, 0 when no response came. */
    public int getHttpCode() {
        return response != null ? response.code() : 0;
    }

    /** The error body parsed as type, null without one. Reads the one-shot body. */
    public <T> T getErrorBodyAs(Class<T> type) throws IOException {
        ResponseBody body = response != null ? response.errorBody() : null;
        if (body == null) return null;
        try {
            return gson.fromJson(body.charStream(), type);
        } catch (RuntimeException e) {
            throw new IOException("Unreadable error body", e);
        }
    }

    /** The server's error body {message, code}; without a readable one, the HTTP status and its text. */
    public static ErrorBodyResponse getErrorBodyResponse(Response<?> response) {
        ErrorBodyResponse error = null;
        ResponseBody body = response.errorBody();
        if (body != null) {
            try {
                error = gson.fromJson(body.string(), ErrorBodyResponse.class);
            } catch (IOException | RuntimeException ignored) {
            }
        }
        if (error == null || error.getCode() == null) {
            error = new ErrorBodyResponse(
                    error != null && error.getMessage() != null ? error.getMessage() : response.message(),
                    String.valueOf(response.code()));
        }
        return error;
    }
}
