package com.bit.quyue.util;

import android.content.ContentValues;
import android.content.Context;

import com.bit.quyue.bean.MyInfo;
import com.bit.quyue.bean.UserInfo;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class MyUtils {
    private static final double EARTH_RADIUS = 6371.0;

    /**
     * 坐标可用: 在范围内且不是 0,0
     */
    public static boolean checkGPS(double latitude, double longitude) {
        return Math.abs(latitude) <= 90 && Math.abs(longitude) <= 180 && !(latitude == 0 && longitude == 0);
    }

    /**
     * 两点间的球面距离,如 "1.23km"
     */
    public static String getDistanceFormated(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        double km = 2 * EARTH_RADIUS * Math.asin(Math.sqrt(a));
        return new DecimalFormat("0.00").format(km) + "km";
    }

    /**
     * 最后活动时间在 10 分钟内即在线
     */
    public static boolean checkOnline(String time) {
        try {
            long past = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(time).getTime();
            return System.currentTimeMillis() - past <= 10 * 60 * 1000;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 登录或注册后加载初始数据,返回推荐用户
     */
    public static List<UserInfo> getInitUsers(Context context, MyInfo info) {
        ContentValues params = new ContentValues();
        params.put("uid", info.getUid());
        params.put("sex", info.getSex());
        return Util.getInitUserInfo(params);
    }
}
