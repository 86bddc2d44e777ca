// Stand-in for the OMID SDK partner build bundled with the ironSource SDK: the public FriendlyObstructionPurpose enum.
package com.iab.omid.library.ironsrc.adsession;

public enum FriendlyObstructionPurpose {
}
