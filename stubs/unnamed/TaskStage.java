// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

public class TaskStage {
    public static Object RENDER_CONFIG_INIT;
    public static ChainStage RENDER_CONFIG_WATERFALL;
}
