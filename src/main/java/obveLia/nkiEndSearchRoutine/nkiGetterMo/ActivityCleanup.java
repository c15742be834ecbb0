package obveLia.nkiEndSearchRoutine.nkiGetterMo;

import obveLia.nkiInfiniteBase.AdLog.Logger.Logger;

final
class ActivityCleanup implements Runnable {
    ActivityCleanup() {
    }

    @Override // java.lang.Runnable
    public void run() {
        SharePlugin.mActivity = null;
        Logger.log(SharePlugin.TAG, "@@@@ cleanup");
    }
}
