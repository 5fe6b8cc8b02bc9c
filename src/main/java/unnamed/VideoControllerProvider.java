/*
 * Interface for objects that expose a VideoController2 through getVideoController.
 */
package unnamed;

public interface VideoControllerProvider {
    VideoController2 getVideoController();
}
