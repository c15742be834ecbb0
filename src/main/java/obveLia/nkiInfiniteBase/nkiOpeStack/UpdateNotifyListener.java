/*
 * On each h7Hwi update notice from the Cocos2d-x side, refetches mediation data through
 * MediationManager.fetchData.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack;

import android.util.Log;

final class UpdateNotifyListener  implements org.cocos2dx.lib.xkXTCwyxHdsqnbxAJMvU{
        @Override
        public void h7Hwi(String params) {
            Log.e("获得数据","收到通知更新了，开始获取数据");
            MediationManager.fetchData();

        }
    }
