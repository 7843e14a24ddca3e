/*
 * OkHttp reads contentType and contentLength to build the request, then calls writeTo to stream
 * the file into the sink. writeTo sends 4 KB chunks. After each chunk it posts the running
 * percentage to the callbacks through a Handler on the main looper. The code here only ever
 * invokes onProgressUpdate.
 */
package com.milevex.data.models;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * Upload body of one file that reports how much of it was sent, in percent, on the main thread.
 * Finish and error are reported by the caller of the upload.
 */
public class ProgressRequestBody extends RequestBody {

    private static final int BUFFER_SIZE = 4096;
    private final File file;
    private final UploadCallbacks callbacks;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ProgressRequestBody(File file, UploadCallbacks callbacks) {
        this.file = file;
        this.callbacks = callbacks;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse("application/octet-stream");
    }

    @Override
    public long contentLength() {
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long length = file.length();
        long sent = 0;
        byte[] buffer = new byte[BUFFER_SIZE];
        try (FileInputStream in = new FileInputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                sink.write(buffer, 0, read);
                sent += read;
                // The multiplication happens before the division in long, which keeps integer
                // precision. Example: for a 10000-byte file the chunks are 4096, 4096 and 1808,
                // giving 40, 81 and 100. Math.max keeps the divisor at least 1.
                final int percentage = (int) (100 * sent / Math.max(length, 1));
                if (callbacks != null) {
                    // percentage is a final copy for this chunk. The posted updates run later on
                    // the main thread, so some may arrive after writeTo has returned.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callbacks.onProgressUpdate(percentage);
                        }
                    });
                }
            }
        }
    }

    public interface UploadCallbacks {
        void onProgressUpdate(int percentage);

        void onError(String message);

        void onFinish(String fileName);
    }
}
