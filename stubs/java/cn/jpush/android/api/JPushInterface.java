/* Stand-in for the JPush SDK: a plain stand-in, the service itself is not rebuilt here (called members only). */
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * No push service is reached. The alias and tags are only kept in this process; a request with a
 * callback is answered on the main thread with code 0 and the values now kept. No device is ever
 * registered.
 */
public class JPushInterface {

    private static String sAlias;
    private static Set<String> sTags = Collections.emptySet();

    /** Keeps the alias, and the tags when they are not null. */
    public static void setAliasAndTags(Context context, String alias, Set<String> tags,
                                       TagAliasCallback callback) {
        synchronized (JPushInterface.class) {
            sAlias = alias;
            if (tags != null) {
                sTags = copy(tags);
            }
        }
        answer(callback);
    }

    /** Replaces the tags. */
    public static void setTags(Context context, Set<String> tags, TagAliasCallback callback) {
        synchronized (JPushInterface.class) {
            sTags = copy(tags);
        }
        answer(callback);
    }

    /** Replaces the tags; sequence only numbers the request. */
    public static void setTags(Context context, int sequence, Set<String> tags) {
        synchronized (JPushInterface.class) {
            sTags = copy(tags);
        }
    }

    /** Forgets the alias; sequence only numbers the request. */
    public static void deleteAlias(Context context, int sequence) {
        synchronized (JPushInterface.class) {
            sAlias = null;
        }
    }

    private static Set<String> copy(Set<String> tags) {
        return tags == null ? Collections.<String>emptySet()
                : Collections.unmodifiableSet(new LinkedHashSet<>(tags));
    }

    private static void answer(final TagAliasCallback callback) {
        if (callback == null) {
            return;
        }
        final String alias;
        final Set<String> tags;
        synchronized (JPushInterface.class) {
            alias = sAlias;
            tags = sTags;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(0, alias, tags);
            }
        });
    }
}
