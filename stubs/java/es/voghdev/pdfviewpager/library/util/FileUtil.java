/* Stand-in for es.voghdev.pdfviewpager (PdfViewPager): a small working replacement written for this project (called members only). */
package es.voghdev.pdfviewpager.library.util;

public class FileUtil {

    /**
     * The last path segment of a URL, without query or fragment:
     * "https://h/a/report.pdf?x=1" gives "report.pdf".
     */
    public static String extractFileNameFromURL(String url) {
        String name = url;
        int cut = name.indexOf('#');
        if (cut >= 0) {
            name = name.substring(0, cut);
        }
        cut = name.indexOf('?');
        if (cut >= 0) {
            name = name.substring(0, cut);
        }
        return name.substring(name.lastIndexOf('/') + 1);
    }
}
