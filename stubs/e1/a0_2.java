// Stand-in for Google Play Billing's PurchasesUpdatedListener: told how a purchase flow ended.
package e1;

import java.util.List;

public interface a0_2 {
    void e(r_2 result, List<y_2> purchases);
}
