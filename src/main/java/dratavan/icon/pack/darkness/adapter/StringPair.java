/*
 * Holds two strings, set once by the constructor and kept in private fields.
 */
package dratavan.icon.pack.darkness.adapter;

public final class StringPair {

    private String first;
    private String second;

    public StringPair(String first, String second) {
        super();
        this.first = first;
        this.second = second;
    }
}
