// Stand-in for Realm: the pages only open the default instance; nothing is stored in it.
package io.realm;

public class Realm {
    private static final Realm DEFAULT = new Realm();

    public static Realm getDefaultInstance() {
        return DEFAULT;
    }
}
