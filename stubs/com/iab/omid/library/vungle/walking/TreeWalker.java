// Stand-in for the OMID SDK partner build bundled with the Vungle SDK: its view-tree walker, with the obfuscated
// members the project calls (instance, start, stop). It walks nothing.
package com.iab.omid.library.vungle.walking;

public class TreeWalker {
    private static final TreeWalker instance = new TreeWalker();

    public static TreeWalker getInstance() {
        return instance;
    }

    public void B3b73Uq() {
    }

    public void pkQ148Gy() {
    }
}
