/* Stand-in for es.voghdev.pdfviewpager (PdfViewPager): a small working replacement written for this project (called members only). */
package es.voghdev.pdfviewpager.library.remote;

/** Downloads a URL to a file and reports to a Listener on the main thread. */
public interface DownloadFile {

    void download(String url, String destinationPath);

    interface Listener {
        void onSuccess(String url, String destinationPath);

        void onFailure(Exception e);

        void onProgressUpdate(int progress, int total);
    }
}
