/*
 * Enumerates two creative types, each carrying a fixed number that getNumber returns.
 */
package unnamed;

public enum CreativeType implements NumberedEnum {
    TYPE_UNKNOWN(0),
    TYPE_CREATIVE(1);
    
    public final int value;

    private CreativeType(int i) {
        this.value = i;
    }

    @Override
    public final int getNumber() {
        return this.value;
    }

    @Override
    public final String toString() {
        // Includes the identity hash, which can differ between runs, next to the number and name.
        return "<" + CreativeType.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.value + " name=" + name() + '>';
    }
}
