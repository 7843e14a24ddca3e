/*
 * Keeps one shared LeavesNetworkController. getInstance reads the cached field, and on first use
 * it defers to a synchronized creator that checks the field again before constructing, so two
 * racing first calls still get one object.
 */
package com.milevex.data.network;

public class LeavesNetworkController extends NetworkControllerBase {

    private static LeavesNetworkController sLeavesNetworkController;

    public static LeavesNetworkController getInstance() {

        if (sLeavesNetworkController == null) {
            sLeavesNetworkController = getNewInstance();
        }
        return sLeavesNetworkController;
    }

    /**
     * Building the instance runs NetworkControllerBase's field setup, which also fetches the
     * company-validation service.
     */
    private static synchronized LeavesNetworkController getNewInstance() {

        if (sLeavesNetworkController != null) {
            return sLeavesNetworkController;
        }

        return sLeavesNetworkController = new LeavesNetworkController();
    }

}
