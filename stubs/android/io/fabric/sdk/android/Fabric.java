package io.fabric.sdk.android;

import android.content.Context;

/**
 * Stand-in for Fabric, the crash-report service's starter, which no registry serves here. with()
 * takes the kits and starts nothing, so the application starts as it does with the service.
 */
public class Fabric {

    public static void with(Context context, Object... kits) {
    }
}
