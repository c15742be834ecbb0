/*
 * Implements the HLhEFPF callback for the owner it is given. Its h7Hwi() forwards to the owner's
 * TMZNpQhxACfIV4H0qI.h7Hwi() only when both mqH4QI9P90 and TMZNpQhxACfIV4H0qI are non-null.
 */
package com.pili.pldroid.player.widget;

class EMuusaawffPWDx implements com.pili.pldroid.player.HLhEFPF {

    final a h7Hwi;

    EMuusaawffPWDx(a owner) {
        this.h7Hwi = owner;
    }

    @Override // com.pili.pldroid.player.HLhEFPF
    public void h7Hwi() {
        if (this.h7Hwi.mqH4QI9P90 != null && this.h7Hwi.TMZNpQhxACfIV4H0qI != null) {
            this.h7Hwi.TMZNpQhxACfIV4H0qI.h7Hwi();
        }
    }
}
