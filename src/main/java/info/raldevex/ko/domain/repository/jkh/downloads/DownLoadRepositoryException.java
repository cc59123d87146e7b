/*
 * Checked exception for download failures that carries an int code beside its message. Two codes
 * are predefined as constants, and the message is both passed to Exception and kept in its own
 * public field.
 */
package info.raldevex.ko.domain.repository.jkh.downloads;

public class DownLoadRepositoryException extends Exception {
    public static final int DOWNLOAD_IN_PROCESS = 1;
    public static final int DOWNLOADMANAGER_ERROR = 2;

    public final String message;
    public final int code;

    public DownLoadRepositoryException(int code, String message) {
        super(message);
        this.code = code;
        this.message = message;

    }
}
