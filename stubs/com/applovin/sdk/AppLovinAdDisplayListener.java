// Stand-in for the AppLovin SDK (com.applovin), which no registry serves: called members only, no network, no drawing.
package com.applovin.sdk;

public interface AppLovinAdDisplayListener {
}
