/*
 * Inherits everything from ShareFissionRewardDialog; only the class itself differs.
 */
package com.android.common.page;

public class ShareActivateRewardDialog extends ShareFissionRewardDialog {
}
