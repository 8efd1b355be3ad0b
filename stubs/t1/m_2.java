// Stand-in for the ads SDK's flag reader: c.a(flag) gives the flag's value.
package t1;

public final class m_2 {
    public static final m_2 d = new m_2();
    public final Reader c = new Reader();

    public static final class Reader {
        public Object a(k2.k_2 flag) {
            return flag.value;
        }
    }
}
