// Stand-in for Google Play Billing's ProductDetailsResponseListener.
package e1;

import java.util.List;

public interface x_2 {
    void a(r_2 result, List<w_2> productDetails);
}
