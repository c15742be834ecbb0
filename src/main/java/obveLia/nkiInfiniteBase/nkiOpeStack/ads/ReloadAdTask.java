package obveLia.nkiInfiniteBase.nkiOpeStack.ads;

/**
 * Runnable that calls load() on an AdBase, so a reload can be posted or run later.
 */
class ReloadAdTask implements Runnable {
    final AdBase controller;

    ReloadAdTask(AdBase adBase) {
        this.controller = adBase;
    }

    @Override
    public void run() {
        this.controller.load();
    }
}
