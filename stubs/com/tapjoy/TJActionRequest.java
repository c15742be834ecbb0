// Stand-in for a Tapjoy action request: the app marks it completed.
package com.tapjoy;

public class TJActionRequest {
    private boolean completed;

    public void completed() {
        completed = true;
    }
}
