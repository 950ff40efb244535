// Stand-in for Google Mobile Ads' RewardItem: handed to the reward listener; the callers read nothing from it.
package l2;

public class a_2 {
}
