/*
 * Declares an abstract base whose subclasses each supply a NativeView request configuration.
 */
package unnamed;

public abstract class AbstractRequestBuilder extends BaseEntity {
    public abstract NativeView getRequestConfig();
}
