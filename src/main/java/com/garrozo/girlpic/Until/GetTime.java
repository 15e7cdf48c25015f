/*
 * Returns the current local time as a 14-digit yyyyMMddHHmmss string: it formats with Chinese date
 * markers and colons, then strips them.
 */
package com.garrozo.girlpic.Until;

import java.text.SimpleDateFormat;
import java.util.Date;

public class GetTime {
    //获取当前时间
    public static  String GetTime(){
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String   str   =   formatter.format(curDate);
        str=str.replace("年","").replace("月","").replace("日","").replace(":","");
        return str;
    }
}
