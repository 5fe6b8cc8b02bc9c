// Stand-in for a renamed library owner whose state holds an instance.
package unnamed;

public class InstanceOwner {
    public final State state = new State();

    public static class State {
        public Object instance;
    }
}
