// Stand-in for the ads SDK's flag store: reader.read(flag) gives the flag's value.
package t1;

public final class FlagStore {
    public static final FlagStore instance = new FlagStore();
    public final Reader reader = new Reader();

    public static final class Reader {
        public Object read(k2.Flag flag) {
            return flag.value;
        }
    }
}
