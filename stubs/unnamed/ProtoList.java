// Stand-in for protobuf-lite's ProtobufList (renamed): a message's repeated field, which says whether it
// may still be changed; the lists made here are never frozen.
package unnamed;

import java.util.ArrayList;

public class ProtoList<E> extends ArrayList<E> {
    public boolean isModifiable() {
        return true;
    }
}
