// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

public class SetFactoryImpl {
    public static SetFactoryBuilder builder(int value, int value2) { return null; }
}
