// Stand-in for JPush's alias and tag callback: code 0 is success, 6002 a timeout to retry.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
