/*
 * Copies enabled into MediationManager.useWeightArithmetic; value replaces defaultAdWeight only
 * when enabled is true, so disabling keeps the previous weight.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack;

final class FlagSetTask implements Runnable {
  final boolean enabled;
  final int value;
  FlagSetTask(boolean enabled, int value){
    this.enabled = enabled;
    this.value = value;
  }
  
  @Override public void run() {
    MediationManager.useWeightArithmetic = enabled;
    if(enabled){
      MediationManager.defaultAdWeight = value;
    }
  }
}
