// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import java.util.Map;

public class GmsgSender {
    public void send(String text, Map<String, ?> map) {}
}
