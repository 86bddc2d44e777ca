/*
 * Holds five public static path strings, each decoded through ConstantStrings when the class first
 * loads; the static block's four decode calls run before these fields are set because they come
 * first in the source.
 */
package com.im.pro.share.data;

import com.im.fission.ConstantStrings;

public class RequestPaths
{
    static
    {
        // results are not kept
        ConstantStrings.decode("");
        ConstantStrings.decode("");
        ConstantStrings.decode("");
        ConstantStrings.decode("");
    }

    public static String loginPath = ConstantStrings.decode("");
    public static String orderPath = ConstantStrings.decode("");
    public static String rewardsPath = ConstantStrings.decode("");
    public static String claimPath = ConstantStrings.decode("");
    public static String withdrawPath = ConstantStrings.decode("");
}
