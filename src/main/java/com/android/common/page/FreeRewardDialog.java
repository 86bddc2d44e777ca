package com.android.common.page;

/**
 * The free reward (reward type 5) offered from the info screen: claimed like the invite reward.
 */
public class FreeRewardDialog extends ShareFissionRewardDialog {
}
