/*
 * Privacy laws whose constant names serve as DataPrivacy's preference keys.
 */
package com.unity3d.mediation;

public enum DataPrivacyLaw {
    GDPR,
    CCPA
}
