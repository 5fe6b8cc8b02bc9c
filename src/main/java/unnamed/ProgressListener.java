/*
 * Defines the callbacks for decoding progress. Completion and cancellation carry stats, errors
 * carry a track format, and updates carry a number or a name with two longs.
 */
package unnamed;

public interface ProgressListener {
    
    void onComplete(DecoderStats stats);

    
    void onCancelled(DecoderStats stats);

    
    void onError(TrackFormat format);

    
    void onProgressUpdate(int value, long first, long second);

    
    void onNamedProgressUpdate(String name, long first, long second);

    
    void onStateChanged(int state);
}
