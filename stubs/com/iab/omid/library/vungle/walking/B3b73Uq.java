// Stand-in for the OMID SDK partner build bundled with the Vungle SDK: its view-tree walker (TreeWalker), with
// the obfuscated members the project calls (instance, start, stop). It records whether it runs; it walks nothing.
package com.iab.omid.library.vungle.walking;

public class B3b73Uq {
    private static final B3b73Uq instance = new B3b73Uq();
    private boolean running;

    public static B3b73Uq j7n9d() {
        return instance;
    }

    /** Starts the walker. */
    public void B3b73Uq() {
        running = true;
    }

    /** Stops the walker. */
    public void pkQ148Gy() {
        running = false;
    }

    public boolean isRunning() {
        return running;
    }
}
