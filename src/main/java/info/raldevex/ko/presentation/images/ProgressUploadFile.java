/*
 * OkHttp RequestBody that streams a File or a content Uri into the request in bufferSize chunks
 * and reports through UploadCallBack. For a File source, onStart runs first. After each chunk,
 * onProgress gets the fraction of bytes written, but only when the total length is known.
 * onComplete runs after the stream is closed. The length comes from file.length() or from the
 * content resolver's asset descriptor, and it is -1 when unknown. Each writeTo call, counted by
 * index, reads the source again from the start, so the callbacks repeat.
 */
package info.raldevex.ko.presentation.images;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import info.raldevex.ko.app.App;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

public class ProgressUploadFile extends RequestBody {
    private MediaType mediaType = MediaType.parse("multipart/form-data");
    /**
     * Default chunk size in bytes; a new buffer of this size is allocated on each writeTo.
     */
    private int bufferSize = 2048;

    private File file;
    private Uri uri;
    private UploadCallBack listener;

    // Количество вызовов writeTo
    int index = 0;

    public ProgressUploadFile(Uri uri, UploadCallBack listener) {
        this.uri = uri;
        this.listener = listener;
    }

    public ProgressUploadFile(File file, UploadCallBack listener) {
        this.file = file;
        this.listener = listener;
    }

    public ProgressUploadFile setMediaType(MediaType mediaType) {
        if (mediaType == null) throw new NullPointerException("mediaType == null");
        this.mediaType = mediaType;
        return this;
    }

    public ProgressUploadFile setBufferSize(int bufferSize) {
        this.bufferSize = bufferSize;
        return this;
    }

    @Override
    public MediaType contentType() {
        return mediaType;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        index += 1;

        // Uri sources never trigger onStart, so a listener that maps file names gets no entry for
        // them.
        if (file != null)
            listener.onStart(file);

        InputStream in = null;
        try {
            //Buffered read/write data size
            byte[] buffer = new byte[bufferSize];
            long offset = 0;
            long readByteLength;

            in = getInputStream();

            long total = getTotalLength();
            while ((readByteLength = in.read(buffer)) != -1) {
                sink.write(buffer, 0, (int) readByteLength); //Write the buffer to the specified data stream
                offset += readByteLength;
                // For example, with total 10000 and three full 2048-byte chunks, offset is 6144
                // and 0.6144 is reported.
                if (total > 0) listener.onProgress((double) offset / total); //Report upload progress
            }
        } finally {
            if (in != null) in.close();
        }
        // Skipped if reading or writing throws; the stream is still closed by the finally block.
        listener.onComplete();
    }

    private InputStream getInputStream() throws FileNotFoundException {
        if (file != null) return new FileInputStream(file);
        // Neither source set, which happens only if a constructor was given null.
        if (uri == null) throw new IllegalStateException("Wrong source");
        return App.getContext().getContentResolver().openInputStream(uri);
    }

    private long getTotalLength() throws IOException {
        if (file != null) return file.length();
        if (uri == null) return -1;
        AssetFileDescriptor afd = App.getContext().getContentResolver().openAssetFileDescriptor(uri, "r");
        // Returns -1 if no descriptor is available; the descriptor is closed in the finally block
        // even after getLength.
        if (afd == null) return -1;
        try {
            return afd.getLength();
        } finally {
            afd.close();
        }
    }

    public interface UploadCallBack {
        void onStart(File file);

        void onProgress(double percentage);

        void onComplete();
    }
}
