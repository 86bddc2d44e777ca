// Stand-in for the ironSource mediation SDK (com.ironsource, an obfuscated build), which no registry serves: called members only, no network, no drawing.
package com.ironsource.mediationsdk.logger;

public class pkQ148Gy extends IronSourceError {
    public pkQ148Gy(int errorCode, String errorMessage) {
        super(errorCode, errorMessage);
    }
}
