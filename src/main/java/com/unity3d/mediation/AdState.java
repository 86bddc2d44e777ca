/*
 * Four ad lifecycle states: UNLOADED, LOADING, LOADED and SHOWING.
 */
package com.unity3d.mediation;

public enum AdState {
    UNLOADED,
    LOADING,
    LOADED,
    SHOWING
}
