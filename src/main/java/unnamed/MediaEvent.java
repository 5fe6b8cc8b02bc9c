package unnamed;

/**
 * Event posted on MemoryCacheHolder.subject when the favourite media change; MediaGridFragment
 * reloads its grid on it.
 */
public class MediaEvent {
}
