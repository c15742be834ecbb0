/*
 * Receives the action string that ShareAppTask runs with, before ShareAppTask acts on it.
 */
package lormeRia.nkiPaSequentialLink.nkiCommonCa;

public interface ResultCallback2 {

    void onResult(final String methodName);
}
