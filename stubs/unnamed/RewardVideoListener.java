// Stand-in for an ads-library internal: only the members that the first-commit ads files call.
package unnamed;

public interface RewardVideoListener {
    void onRewarded(RewardItemParcel rewardItemParcel);
    void onVideoCompleted();
}
