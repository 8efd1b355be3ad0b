// Stand-in for an ads SDK scheduling helper that the app only constructs and holds.
package g;

public final class l {
    public final Object owner;

    public l(Object owner) {
        this.owner = owner;
    }
}
