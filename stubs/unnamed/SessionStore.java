// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

public class SessionStore extends gy1 {
    public Object sessionId;
    public Object getSession() { return null; }
}
