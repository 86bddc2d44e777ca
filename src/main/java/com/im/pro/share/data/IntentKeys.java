package com.im.pro.share.data;

import com.im.fission.ConstantStrings;

public class IntentKeys
{
    static
    {
        // results are not kept
        ConstantStrings.decode("");
        ConstantStrings.decode("");
        ConstantStrings.decode("");
        ConstantStrings.decode("");
    }

    public static String keyAction = ConstantStrings.decode("");
    public static String keyExtra = ConstantStrings.decode("");
    public static String keyPackage = ConstantStrings.decode("");
    public static String keyClass = ConstantStrings.decode("");
    public static String keyIcon = ConstantStrings.decode("");
}
