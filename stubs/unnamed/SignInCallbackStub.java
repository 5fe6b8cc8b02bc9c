// Stand-in for the renamed play-services sign-in callbacks stub: the result callback does nothing by
// default, since no sign-in service exists here.
package unnamed;

public abstract class SignInCallbackStub {
    public void onResult(tl result) {
    }
}
