package com.lannoren.appmakerstorenative.utils;

import android.os.Bundle;

/**
 * The arguments a gadget screen is opened with: the gadget's id and the id of the row whose
 * children it shows.
 */
public class GadgetParamBundle {

    public static final String GADGET_ID = "gadget_id";
    public static final String PARENT_ID = "parent_id";
    public static final String OPEN_STAMP = "open_stamp";

    private final Bundle bundle = new Bundle();

    public void setGadgetId(long gadgetId) {
        bundle.putLong(GADGET_ID, gadgetId);
    }

    public void setParentId(long parentId) {
        bundle.putLong(PARENT_ID, parentId);
    }

    public Bundle getBundle() {
        return bundle;
    }

    /**
     * -1 when the arguments carry no gadget id.
     */
    public static long getGadgetId(Bundle args) {
        return args == null ? -1 : args.getLong(GADGET_ID, -1);
    }

    public static long getParentId(Bundle args) {
        return args == null ? -1 : args.getLong(PARENT_ID, -1);
    }

    public static boolean getOpenStamp(Bundle args) {
        return args != null && args.getBoolean(OPEN_STAMP, false);
    }
}
