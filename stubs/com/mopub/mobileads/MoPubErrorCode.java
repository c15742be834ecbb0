// Stand-in for MoPub's error codes.
package com.mopub.mobileads;

public enum MoPubErrorCode {
    NO_FILL(3), NETWORK_INVALID_STATE(4), VIDEO_PLAYBACK_ERROR(5);

    private final int code;

    MoPubErrorCode(int code) {
        this.code = code;
    }

    public int getIntCode() {
        return code;
    }
}
