/*
 * Behaves exactly as ShareFissionRewardDialog, adding no members of its own.
 */
package com.android.common.page;

public class FreeRewardDialog extends ShareFissionRewardDialog {
}
