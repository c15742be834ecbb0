/*
 * Runnable that calls init on the TapjoyConnectListener's owner with that listener's activity, so
 * the call can be handed to a handler or thread and run later.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

class DelayedCallbackTask implements Runnable {
    final TapjoyConnectListener holder;

    DelayedCallbackTask(TapjoyConnectListener p) {
        holder = p;
    }

    @Override
    public void run() {
        holder.owner.init(holder.activity);
    }
}
