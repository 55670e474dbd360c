// Stand-in for Google Mobile Ads (not rebuilt here): a reward.
package com.google.android.gms.ads.reward;

public class RewardItem {
}
