// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

public interface RewardListener {
    void onRewardedAdOpened(RewardListener a);
    void onRewardedVideoCompleted(RewardListener a);
    void onRewardedAdOpened();
    void onRewardedVideoCompleted();
}
