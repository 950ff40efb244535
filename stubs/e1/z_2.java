// Stand-in for Google Play Billing's PurchasesResponseListener: the answer to a purchase query.
package e1;

import java.util.List;

public interface z_2 {
    void a(r_2 result, List<y_2> purchases);
}
