package com.android.common.page;

/**
 * The activation reward (reward type 2): claimed like the invite reward, on its own screen.
 */
public class ShareActivateRewardDialog extends ShareFissionRewardDialog {
}
