/*
 * Initialization progress that UnityMediation reports through getInitializationState.
 */
package com.unity3d.mediation;

public enum InitializationState {
    UNINITIALIZED,
    INITIALIZING,
    INITIALIZED
}
