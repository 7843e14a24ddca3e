package com.milevex.AppUtils;

public interface ActionConstants {
    /**
     * Action codes run 1 to 6 and must stay distinct so callers can tell them apart.
     */
    public final static int ACTION_VIEW = 1;
    /**
     * used for editing the leave request
     */
    public final static int ACTION_EDIT = 2;
    /**
     * used for cancelling the leave request
     */
    public final static int ACTION_DELETE = 3;
    public final static int ACTION_CREATE = 4;
    /**
     * used for approving the leave request
     */
    public final static int ACTION_APPROVE = 5;
    /**
     * used for rejecting the leave request
     */
    public final static int ACTION_REJECT = 6;
}
