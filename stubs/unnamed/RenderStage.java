// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

import android.os.Bundle;

public class RenderStage {
    public static RenderStage BUILD_URL;
    public static RenderStage CUSTOM_RENDER_ACK;
    public static RenderStage CUSTOM_RENDER_SYN;
    public static RenderStage GMS_SIGNALS;
    public static RenderStage HTTP;
    public static RenderStage PRE_PROCESS;
    public static Task<RequestParcel> REQUEST_PARCEL;
    public static Task<Bundle> SIGNALS;
}
