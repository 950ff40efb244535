// Stand-in for Google Play Billing's ProductDetails: the product id and its subscription offers (d()).
package e1;

import java.util.List;

public class w_2 {
    final String productId;
    private final List<v_2> offers;

    w_2(String productId, List<v_2> offers) {
        this.productId = productId;
        this.offers = offers;
    }

    public List<v_2> d() {
        return offers;
    }
}
