/*
 * Base for repositories. It formats dates as UTC "yyyy-MM-dd HH:mm:ss" strings, and maps thrown
 * errors to a RepositoryException carrying an ErrorResponse.
 */
package info.raldevex.ko.domain.repository.common;

import info.raldevex.ko.app.Log;
import info.raldevex.ko.data.model.rest.ErrorResponse;
import info.raldevex.ko.domain.repository.common.exception.RepositoryException;
import info.raldevex.ko.domain.repository.common.exception.RetrofitException;
import info.raldevex.ko.presentation.common.CommonExtensionsKt;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class BaseRepository {
    /**
     * One static formatter is shared by every repository instance.
     */
    private static final SimpleDateFormat dateFormat =
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

    public BaseRepository() {
        // Sets UTC on the shared formatter each time a repository is constructed, so output does
        // not follow the device time zone.
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    protected String formatDate(Date date) {
        String formatted = "";
        if (date != null) {
            // For example, the epoch instant formats as "1970-01-01 00:00:00"; a null date yields
            // an empty string.
            formatted = dateFormat.format(date);
        }

        return formatted;
    }

    /**
     * RepositoryException не продуцируется ретрофитом, т.к. мы перешли на библиотечный RestClient
     */
    @Deprecated(since = "RepositoryException не продуцируется ретрофитом, т.к. мы перешли на библиотечный RestClient")
    protected RepositoryException handleError(Throwable t) {
        CommonExtensionsKt.logStackTrace(t);
        // Only HTTP and network failures from Retrofit get specific errors; every other throwable,
        // Retrofit or not, becomes the generic 500 error.
        if (t instanceof RetrofitException) {
            RetrofitException exception = (RetrofitException) t;
            if (exception.getKind() == RetrofitException.Kind.HTTP) {
                try {
                    // A 500 response uses the stock error500 response, whereas other codes try to
                    // parse the body as ErrorResponse.
                    if (exception.getHttpCode() == 500) {
                        return new RepositoryException(ErrorResponse.error500());
                    }
                    else {
                        return new RepositoryException(exception.getErrorBodyAs(ErrorResponse.class));
                    }
                } catch (IOException ex) {
                    Log.e(getClass().getSimpleName(), "Error when parse error body from response", ex);
                    // If the body cannot be read, the HTTP code as text and the exception message
                    // form the error instead.
                    return new RepositoryException(new ErrorResponse(String.valueOf(exception.getHttpCode()), exception.getMessage()));
                }
            } else if (exception.getKind() == RetrofitException.Kind.NETWORK) {
                return new RepositoryException(new ErrorResponse("NETWORK_ERROR"));
            }
        }

        return new RepositoryException(ErrorResponse.error500());
    }
}
