// Stand-in for the Vungle mediation adapter's request extras: the placements to use.
package com.vungle.mediation;

import android.os.Bundle;

public class VungleExtrasBuilder {
    private final Bundle extras = new Bundle();

    public VungleExtrasBuilder(String[] placements) {
        extras.putStringArray("allPlacements", placements);
    }

    public Bundle build() {
        return extras;
    }
}
