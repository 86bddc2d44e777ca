/*
 * Consent answers that DataPrivacy parses from stored strings by exact constant name.
 */
package com.unity3d.mediation;

public enum ConsentStatus {
    NOT_DETERMINED,
    GIVEN,
    DENIED
}
