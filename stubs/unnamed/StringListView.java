// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import java.util.List;

public interface StringListView extends List<String> {
    List<?> getUnderlyingElements();
    void addBytes(ByteChunk byteChunk);
}
