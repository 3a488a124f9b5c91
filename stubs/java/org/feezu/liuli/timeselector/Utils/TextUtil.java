/* Stand-in for the TimeSelector library (org.feezu.liuli.timeselector): a small working replacement written for this project (called members only). */
package org.feezu.liuli.timeselector.Utils;

/** String helper of the time selector library. */
public final class TextUtil {

    /** True for null and for the empty string. */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
