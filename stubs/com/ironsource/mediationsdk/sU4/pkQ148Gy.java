// Stand-in for an ironSource SDK listener (com.ironsource, an obfuscated build), which no registry serves: called members only.
package com.ironsource.mediationsdk.sU4;

/** Told of a failed download with the error's text. */
public interface pkQ148Gy {
    void B3b73Uq(String error);
}
