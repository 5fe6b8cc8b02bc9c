// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

public class rg2 {
    public static class a extends ProtoMessage.Builder {
        public Object b_3;
        public boolean c;
        public void j() {}
    }
}
