// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

public interface AsyncTransform {
    Task transform(Object value) throws Exception;
}
