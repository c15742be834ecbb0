package com.quatadex.android.HLhEFPF.session;

class RunnableCallback implements Runnable {
    final ActivityStateHelper client;
    final SessionStorage target;

    /**
     * The client argument is stored but never read; only the storage cleanup runs.
     */
    RunnableCallback(ActivityStateHelper client, SessionStorage target) {
        this.client = client;
        this.target = target;
    }

    @Override
    public void run() {
        target.cleanUp();
    }
}
