// Stand-in for play-services-ads OnInitializationCompleteListener; MobileAds here starts nothing, so it
// is never called.
package unnamed;

public interface InitializationListener {
}
