package com.ixnetor.common.ui.widget.timedowncount;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {
    /** Millis as "yyyy-MM-dd HH:mm:ss" in the device time zone. */
    public static String sampleToDate(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
    }
}
