package obveLia.nkiInfiniteBase.nkiModiDerived;

import com.android.h7Hwi.h7Hwi.HLhEFPF;
import com.android.h7Hwi.h7Hwi.V0QRGXL;

import game.sdk.util.log.Logger;

class ConsumeResultTask implements Runnable {
    final ConsumeFinishedListener handler;
    final HLhEFPF result;
    final V0QRGXL purchase;

    ConsumeResultTask(ConsumeFinishedListener handler, HLhEFPF result, V0QRGXL purchase) {
        this.handler = handler;
        this.result = result;
        this.purchase = purchase;
    }

    public void run() {
        // VddIrmSTV decides the branch. Only a successful consume provisions the item, and a
        // failed one reports its code and message instead.
        if(this.result.VddIrmSTV()) {
            Logger.d("GooglePlayHelper", "Consumption successful. Provisioning.");
            GooglePlayHelper.onPurchaseProvisioned(this.purchase.iwYeLw(), this.purchase.KRJ_8y1xBxT_E7Oe(), this.purchase.mrt1T_gZh());
        } else {
            Logger.e("GooglePlayHelper", "Error while consuming: " + this.result);
            GooglePlayHelper.onConsumeFailed(this.result.h7Hwi(), this.result.KRJ_8y1xBxT_E7Oe());
        }

        // This is logged on both branches, so it marks the end of the consume flow whatever the
        // outcome.
        Logger.d("GooglePlayHelper", "End consumption flow.");
    }
}
