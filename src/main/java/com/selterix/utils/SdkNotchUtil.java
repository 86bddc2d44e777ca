/*
 * Decides whether a full-screen activity is on a notched display and turns that into a pixel
 * inset. getNotchScreen asks hasNotchScreen, which returns false for any window without the
 * full-screen flag. Otherwise it dispatches on Build.BRAND to one vendor check, and for any other
 * brand it ORs a system property, all the vendor checks and, last, the platform DisplayCutout. The
 * reflection-based checks return false when the vendor class cannot be loaded or called.
 */
package com.selterix.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

import java.lang.reflect.Method;

import unnamed.DebugLog;
import unnamed.DensityUtil;

/**
 * 专门处理刘海屏的判断和适配
 */
public class SdkNotchUtil {
    private static final String TAG = "NotchUtil";
    private static final int NOTCH_HEIGHT = 35;

    /**
     * 获取设备品牌信息
     */
    public static String getDeviceBrand() {
        DebugLog.info(TAG, "手机品牌："+Build.BRAND);
        return Build.BRAND;
    }

    public static int getNotchScreen(Activity activity) {
        int realVal = 0;
        if (hasNotchScreen(activity)) {
            // A fixed 35 dp converted to pixels, not the measured cutout height; without a notch
            // the result is 0.
            realVal = DensityUtil.dp2px(NOTCH_HEIGHT);
        }
        return realVal;
    }

    /**
     * 是否有刘海
     */
    public static boolean hasNotchScreen(Activity activity) {
        //没有全屏
        if (!isFullScreen(activity)) {
            DebugLog.info(TAG, "不是全屏");
            return false;
        }

        DebugLog.info(TAG, "是全屏");

        boolean ret = false;
        String brand = getDeviceBrand();
        if (null != brand && !brand.isEmpty()) {
            // Upper-casing makes the brand match case-insensitive. A matched brand returns its own
            // check directly, so a false result there skips the property and cutout fallbacks
            // below.
            brand = brand.toUpperCase();
            if ("HUAWEI".equals(brand)) {
                return hasNotchInHuawei(activity);
            } else if ("OPPO".equals(brand)) {
                return hasNotchInOppo(activity);
            } else if ("XIAOMI".equals(brand)) {
                return hasNotchInXiaomi(activity);
            } else if ("VIVO".equals(brand)) {
                return hasNotchInVivo(activity);
            }
        }

        // getInt returns 0 unless isXiaomi() holds, so this can set ret only on that
        // manufacturer's devices.
        int val = getInt("ro.miui.notch", activity);
        if (val == 1) {
            ret = true;
        }

        ret = ret || hasNotchInHuawei(activity) || hasNotchInVivo(activity) || hasNotchInOppo(activity) ||
                hasNotchInXiaomi(activity);

        // The platform is asked only when every vendor check fails. A null cutout (before API 28,
        // without insets, or with no cutout) means no notch.
        if (!ret) {
            return getDisplayCutout(activity) != null;
        }

        DebugLog.info(TAG, "是刘海屏");
        return true;
    }

    /**
     * android 9.0以上刘海屏
     */
    public static DisplayCutout getDisplayCutout(Activity activity){
        DisplayCutout displayCutout = null;
        View decorView =  activity.getWindow().getDecorView();
        if (decorView != null && Build.VERSION.SDK_INT >= 28) {
            // getRootWindowInsets is null while the view is not attached, so an early call yields
            // a null cutout.
            WindowInsets insets = decorView.getRootWindowInsets();
            if (insets != null)
            {displayCutout = insets.getDisplayCutout();}
        }
        return displayCutout;
    }

    public static boolean hasNotchInHuawei(Context ctx) {
        boolean ret = false;
        try {
            ClassLoader classLoader = ctx.getClassLoader();
            // Loaded by name through the context's class loader; where the class is absent, the
            // exception is caught and false is returned.
            Class HwNotchSizeUtil = classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            if(get != null)
            {
                ret = (boolean) get.invoke(HwNotchSizeUtil);
            }

        } catch (Exception e){
            e.printStackTrace();
        }
        return ret;
    }

    public static boolean hasNotchInVivo(Context ctx) {
        boolean ret = false;
        try {
            ClassLoader classLoader = ctx.getClassLoader();
            Class FtFeature = classLoader.loadClass("android.util.FtFeature");
            Method[] methods = FtFeature.getDeclaredMethods();

            if(methods != null)
            {
                // Returns the result of the first declared method named isFeatureSupport (ignoring
                // case), called with the flag argument; with no such method the result stays
                // false.
                for (int i = 0; i < methods.length; i++)
                {
                    Method get = methods[i];
                    if (get != null)
                    {
                        String methodName = get.getName();
                        if (methodName.equalsIgnoreCase("isFeatureSupport"))
                        {
                            return (boolean) get.invoke(FtFeature, 0x00000020);
                        }
                    }
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        return ret;
    }

    public static boolean hasNotchInOppo(Context ctx) {
        return ctx.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    public static boolean hasNotchInXiaomi(Context context) {
        // Requires isXiaomi() and API 26 or later, then returns true whenever the platform
        // status_bar_height dimension resolves to a positive size.
        if (isXiaomi() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean ret = false;
            int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            int statusBarHeight = 0;
            if (resourceId > 0) {
                statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
            }

            if (statusBarHeight > 0) {
                ret = true;
            }

            return ret;
        }
        return false;
    }

    public static int getInt(String key, Activity activity) {
        int ret = 0;
        if (isXiaomi()) {
            try {
                // Reads an integer system property by reflection with default 0; any reflective
                // failure is swallowed and yields 0.
                Class<?> clz = activity.getClassLoader().loadClass("android.os.SystemProperties");
                Method get = clz.getMethod("getInt", String.class, int.class);
                ret = (int) get.invoke(clz, new String(key), new Integer(0));
            } catch (Exception e) {

            }
        }
        return ret;
    }

    public static boolean isXiaomi() {
        // An exact, case-sensitive match on the manufacturer, unlike the upper-cased brand check
        // above.
        return "Xiaomi".equals(Build.MANUFACTURER);
    }

    public static boolean isFullScreen(Activity activity) {
        int flag = activity.getWindow().getAttributes().flags;
        // Only FLAG_FULLSCREEN on the window attributes counts, so other ways of hiding the status
        // bar leave this false.
        if ((flag & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN) {
            return true;
        }

        return false;
    }
}
