// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import java.util.ArrayList;

public class AppConfig {
    public ArrayList<String> packageNames;
    public AppConfig(ConfigBuilder configBuilder, Object value, ArrayList<String> list) {}
}
