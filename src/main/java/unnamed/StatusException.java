package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;

/**
 * Exception whose message is built from a {@link Status}.
 */
public class StatusException extends Exception {
	/**
	 * Creates a {@link StatusException} from {@link Status}.
	 */
	public StatusException(@NonNull Status status) {
		super(messageOf(status));
	}

	/**
	 * Formats the text as "code: message", with an empty message part when the status has none;
	 * for example, code 7 gives "7: ".
	 */
	private static String messageOf(Status status) {
		return status.getStatusCode() + ": " + (status.getStatusMessage() != null ? status.getStatusMessage() : "");
	}
}
