// Stand-in for Google Mobile Ads' OnUserEarnedRewardListener.
package t1;

public interface s_2 {
    void a(l2.a_2 reward);
}
