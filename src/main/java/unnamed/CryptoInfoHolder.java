/*
 * Pairs an existing MediaCodec.CryptoInfo with a fresh Pattern of zero encrypted and zero skipped
 * blocks; the listener argument is not kept. The class targets API 24, where CryptoInfo.Pattern is
 * available.
 */
package unnamed;

import android.annotation.TargetApi;
import android.media.MediaCodec;

@TargetApi(24)
public final class CryptoInfoHolder {
    public CryptoInfoHolder(MediaCodec.CryptoInfo existingInfo, SampleCryptoInfo feedbackListener) {
        this.cryptoInfo = existingInfo;
        this.pattern = new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    public final MediaCodec.CryptoInfo cryptoInfo;
    public final MediaCodec.CryptoInfo.Pattern pattern;
}
