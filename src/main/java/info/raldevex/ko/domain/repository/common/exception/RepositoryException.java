package info.raldevex.ko.domain.repository.common.exception;

import info.raldevex.ko.data.model.rest.ErrorResponse;

/**
 * A repository failure: the server's parsed error (code and message) or, without one, the cause.
 */
public class RepositoryException extends Exception {
    private final ErrorResponse errorResponse;

    public RepositoryException(ErrorResponse errorResponse) {
        this.errorResponse = errorResponse;
    }

    public RepositoryException(Throwable cause) {
        super(cause);
        this.errorResponse = null;
    }

    public ErrorResponse getErrorResponse() {
        return errorResponse;
    }
}
