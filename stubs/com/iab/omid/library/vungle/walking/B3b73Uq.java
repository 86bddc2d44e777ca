// Stand-in for the OMID SDK partner build bundled with the Vungle SDK: its view-tree walker, with the obfuscated
// members the project calls (instance, start, stop). It walks nothing.
package com.iab.omid.library.vungle.walking;

public class B3b73Uq {
    private static final B3b73Uq instance = new B3b73Uq();

    public static B3b73Uq j7n9d() {
        return instance;
    }

    public void B3b73Uq() {
    }

    public void pkQ148Gy() {
    }
}
