// Stand-in for the renamed media-player MediaCodecUtil: the passthrough decoder and a lookup of the
// platform's decoders by MIME type.
package unnamed;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

public final class Registries {
    public static final Registry DEFAULT = new Registry("OMX.google.raw.decoder");

    /** The first platform decoder for the MIME type, or null when there is none. */
    public static Registry named(String mimeType, boolean secure) {
        for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.ALL_CODECS).getCodecInfos()) {
            if (info.isEncoder()) {
                continue;
            }
            for (String type : info.getSupportedTypes()) {
                if (type.equalsIgnoreCase(mimeType)) {
                    return new Registry(secure ? info.getName() + ".secure" : info.getName());
                }
            }
        }
        return null;
    }
}
