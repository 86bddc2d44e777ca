// Stand-in for the TopOn (AnyThink) SDK (com.anythink), which no registry serves: called members only, no network, no drawing.
package com.anythink.core.api;

public class ATAdInfo {
}
