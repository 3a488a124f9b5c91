/* Stand-in for es.voghdev.pdfviewpager (PdfViewPager): a small working replacement written for this project (called members only). */
package es.voghdev.pdfviewpager.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.util.FileUtil;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * A ViewPager for a PDF at a URL. Creating it starts downloading the URL into the app's cache
 * directory, under the file name taken from the URL (FileUtil.extractFileNameFromURL). The
 * listener hears progress, then onSuccess(url, path) or onFailure(e), on the main thread; after
 * success the caller sets a PDFPagerAdapter on this pager.
 */
public class RemotePDFViewPager extends ViewPager {

    private static OkHttpClient sClient;

    public RemotePDFViewPager(Context context, String pdfUrl, DownloadFile.Listener listener) {
        super(context);
        String name = pdfUrl == null ? "" : FileUtil.extractFileNameFromURL(pdfUrl);
        String destination = name.isEmpty() ? null : new File(context.getCacheDir(), name).getAbsolutePath();
        new HttpDownloadFile(listener).download(pdfUrl, destination);
    }

    private static synchronized OkHttpClient client() {
        if (sClient == null) {
            sClient = new OkHttpClient();
        }
        return sClient;
    }

    /** Downloads on a background thread into a temporary file renamed into place at the end. */
    private static final class HttpDownloadFile implements DownloadFile {
        private final Handler mMain = new Handler(Looper.getMainLooper());
        private final Listener mListener;

        HttpDownloadFile(Listener listener) {
            mListener = listener;
        }

        @Override
        public void download(final String url, final String destinationPath) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (url == null || destinationPath == null) {
                            throw new IOException("No PDF file name in " + url);
                        }
                        fetch(url, new File(destinationPath));
                        post(new Runnable() {
                            @Override
                            public void run() {
                                mListener.onSuccess(url, destinationPath);
                            }
                        });
                    } catch (final Exception e) {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                mListener.onFailure(e);
                            }
                        });
                    }
                }
            }, "pdf-download").start();
        }

        private void fetch(String url, File destination) throws IOException {
            Request request = new Request.Builder().url(url).build();
            File temp = new File(destination.getPath() + ".part");
            try (Response response = client().newCall(request).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("HTTP " + response.code() + " for " + url);
                }
                final int total = (int) body.contentLength();
                File parent = destination.getParentFile();
                if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                    throw new IOException("Cannot create " + parent);
                }
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(temp)) {
                    byte[] buffer = new byte[8192];
                    int done = 0;
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        final int progress = done;
                        post(new Runnable() {
                            @Override
                            public void run() {
                                mListener.onProgressUpdate(progress, total);
                            }
                        });
                    }
                }
                if (destination.exists() && !destination.delete()) {
                    throw new IOException("Cannot replace " + destination);
                }
                if (!temp.renameTo(destination)) {
                    throw new IOException("Cannot write " + destination);
                }
            } finally {
                if (temp.exists()) {
                    temp.delete();
                }
            }
        }

        private void post(Runnable runnable) {
            mMain.post(runnable);
        }
    }
}
