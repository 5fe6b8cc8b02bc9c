// Stand-in for the renamed protobuf-nano FieldData: one extension field's value.
package unnamed;

public class ExtensionFieldData implements Cloneable {
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
