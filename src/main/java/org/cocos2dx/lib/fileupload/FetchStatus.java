/*
 * Integer codes that FetchTask and StatusDispatch pass to a request callback's onError.
 */
package org.cocos2dx.lib.fileupload;

public class FetchStatus {
    public static final int ERROR_GENERIC = 0;
    public static final int ERROR_IO = 1;
    public static final int ERROR_RESPONSE = 2;
    public static final int ERROR_PARSE = 3;
    public static final int CANCELLED = 4;
}
