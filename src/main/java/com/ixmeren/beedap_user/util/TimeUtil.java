package com.ixmeren.beedap_user.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {

    /**
     * True when time ("yyyy-MM-dd HH:mm:ss") is now or later; false when it is earlier or cannot
     * be read.
     */
    public boolean compareDay(String time) {
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time);
            return !date.before(new Date());
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * Milliseconds since 1970 as "yyyy-MM-dd HH:mm".
     */
    public String getDataFromSysTime(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time));
    }
}
