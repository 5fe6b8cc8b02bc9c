// Stand-in for a renamed library holder of one instance.
package unnamed;

public final class InstanceHolder {
    public final Object instance;

    public InstanceHolder(Object instance) {
        this.instance = instance;
    }
}
