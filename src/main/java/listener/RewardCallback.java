package listener;

import com.torrono.sdk.response.Reward;

/** The publisher's rewarded-ad callback: the video's events and the reward once it is earned. */
public interface RewardCallback extends AdListener2 {
    void onRewarded(Reward reward);
}
