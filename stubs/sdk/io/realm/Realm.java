// Stand-in for Realm: the pages only open and close the default instance; nothing is stored in it.
package io.realm;

public class Realm {
    private static final Realm DEFAULT = new Realm();

    public static Realm getDefaultInstance() {
        return DEFAULT;
    }

    public void close() {
    }
}
