/*
 * An OkHttp request body that streams a file and reports progress. writeTo copies the file into
 * the sink in reads of up to 2048 bytes and flushes after each read. It posts the running byte
 * count and the total to the main thread through a Handler. The media type is image/jpeg whatever
 * the file holds.
 */
package com.syvonix.yanheng.somurgic.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * 上传文件的请求体：边写边在主线程报告已写字节数与总字节数。
 */
public class UploadFileRequestBody extends RequestBody {

    public interface ProgressListener {
        void onProgress(long num, long toalNum, boolean isFinish);
    }

    private static final int SEGMENT_SIZE = 2048;

    private final File file;
    private final ProgressListener listener;
    /**
     * Bound to the main looper, so progress callbacks can update views even though OkHttp writes
     * on a worker thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public UploadFileRequestBody(File file, ProgressListener listener) {
        this.file = file;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse("image/jpeg");
    }

    @Override
    public long contentLength() {
        // Read again in writeTo, so the reported total matches the declared length as long as the
        // file does not change in between.
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        final long total = contentLength();
        Source source = Okio.source(file);
        try {
            long written = 0;
            long read;
            // source.read moves up to SEGMENT_SIZE bytes straight into the sink's buffer and
            // returns -1 at end of file; a 5000-byte file gives reads of 2048, 2048 and 904.
            while ((read = source.read(sink.buffer(), SEGMENT_SIZE)) != -1) {
                written += read;
                // Flushing after each segment sends the bytes on, so the progress shown follows
                // what has been written out and not only what sits in the buffer.
                sink.flush();
                // Copied into a final local because the posted Runnable runs later, when written
                // may already have moved on.
                final long done = written;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // isFinish is true only on the callback where done equals total; an empty
                        // file makes no reads and so gets no callback at all.
                        listener.onProgress(done, total, done == total);
                    }
                });
            }
        } finally {
            source.close();
        }
    }
}
