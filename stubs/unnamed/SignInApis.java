// Stand-in for the renamed play-services sign-in API holder: its default client builder.
package unnamed;

public final class SignInApis {
    public static final ApiDefinition.ClientBuilder<SignInSession, SignInSettings> defaultBuilder =
            new ApiDefinition.ClientBuilder<SignInSession, SignInSettings>() {
            };
}
