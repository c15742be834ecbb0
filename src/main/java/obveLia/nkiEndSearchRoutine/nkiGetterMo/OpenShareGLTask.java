package obveLia.nkiEndSearchRoutine.nkiGetterMo;

/**
 * Tells the game on its own thread that the share board is being opened.
 */
final class OpenShareGLTask implements Runnable {
    @Override
    public void run() {
        SharePlugin.nkiDesignPackage();
    }
}
