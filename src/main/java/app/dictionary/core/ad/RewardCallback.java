/*
 * Reward-video listener: implementers must handle show and close, and the rest is optional.
 */
package app.dictionary.core.ad;

public interface RewardCallback {
    default void onRewardStarted() {
    }

    default void onRewardDone() {
    }

    void onRewardSuccessShow();

    void onRewardClosed();
}
