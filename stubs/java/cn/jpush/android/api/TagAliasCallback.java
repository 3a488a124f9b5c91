/* Stand-in for the JPush SDK: a plain stand-in, the service itself is not rebuilt here (called members only). */
package cn.jpush.android.api;

import java.util.Set;

/** Told the result of an alias/tag request: code 0 is success. */
public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
