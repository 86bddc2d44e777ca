/*
 * Wraps one activity that can handle a share intent, caching its component name, icon and label,
 * and starts it with the intent it was built with.
 */
package com.im.pro.share.data;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

import com.im.fission.ConstantStrings;

import unnamed.DebugLog;

public class ShareTarget
{

    private Activity   activity      = null;
    private Intent     intent        = null;
    private String     packageName   = null;
    private String     className     = null;
    private Drawable   icon          = null;
    private String     label         = null;
    private ResolveInfo resolveInfo   = null;
    /**
     * -1 marks a plain start; any other value starts the activity for a result.
     */
    private int         requestCode   = -1;

    private static final String logTag = ConstantStrings.decode("");

    public ShareTarget(Activity activity, int requestCode, Intent intent, ResolveInfo info)
    {
        this.activity    = activity;
        this.requestCode = requestCode;
        this.intent      = intent;
        resolveInfo = info;
        // info and its activityInfo must be non-null, as both are dereferenced here.
        ActivityInfo activityInfo = info.activityInfo;
        packageName = activityInfo.packageName;
        className   = activityInfo.name;
        // Icon and label are loaded once here through the package manager, so the getters do no
        // further lookup.
        icon        = resolveInfo.loadIcon(activity.getPackageManager());
        label       = resolveInfo.loadLabel(activity.getPackageManager()).toString();
    }

    public String getClassName()
    {
        return className;
    }

    public String getPackageName()
    {
        return packageName;
    }

    public boolean launch()
    {
        if (intent == null)
        {
            return false;
        }

        // Sets an explicit component on the intent passed to the constructor, so that intent
        // object now targets only this activity.
        intent.setComponent(new ComponentName(packageName, className));

        // A null result means nothing on the device matches the component, and launch returns
        // false without trying to start it.
        ComponentName componentName = intent.resolveActivity(activity.getPackageManager());
        if (componentName != null)
        {
            try
            {
                if (requestCode != -1) activity.startActivityForResult(intent, requestCode);
                else activity.startActivity(intent);
                return true;
            }
            catch (Exception e)
            {
                DebugLog.log(logTag, e.getMessage());
            }
        }
        return false;
    }

    public Drawable getIcon()
    {
        return icon;
    }

    public String getLabel()
    {
        return label;
    }
}
