package obveLia.nkiEndSearchRoutine.nkiGetterMo;

import game.sdk.util.log.Logger;

final
class SetActivitiesIdRunnable implements Runnable {
    final int value;

    SetActivitiesIdRunnable(int value) {
        this.value = value;
    }

    @Override
    public void run() {
        Logger.log(SharePlugin.TAG, "#### 设置活动id :" + this.value);
        SharePlugin.ACTIVITIES_ID = this.value;
    }
}
