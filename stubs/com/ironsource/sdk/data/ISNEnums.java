// Stand-in for the ironSource SDK's ISNEnums (com.ironsource.sdk.data), which no registry serves: called members only.
package com.ironsource.sdk.data;

public class ISNEnums {
    public enum DebugMode {
        MODE_0(0);

        private final int value;

        DebugMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
