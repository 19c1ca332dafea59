/*
 * Formats colors and reads strings through the application context.
 */
package com.ixnetor.common.util;

import com.ixnetor.common.base.BaseApplication;

public class ResourceUtils {
    /**
     * 0xFFE53985 gives "#E53985".
     */
    public static String colorIntToHex(int color) {
        // The mask drops alpha and %06X pads to six digits, so 0x0000FF gives "#0000FF".
        return String.format("#%06X", color & 0xFFFFFF);
    }

    public static String getString(int id) {
        return BaseApplication.getAppContext().getString(id);
    }
}
