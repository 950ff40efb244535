// Stand-in for Google Play Billing's BillingFlowParams: the products a purchase flow is for.
package e1;

import java.util.List;

public class p_2 {
    final List<m_2> products;

    private p_2(List<m_2> products) {
        this.products = products;
    }

    public static Builder a() {
        return new Builder();
    }

    public static class Builder {
        private List<m_2> products;

        public Builder b(List<m_2> products) {
            this.products = products;
            return this;
        }

        public p_2 a() {
            return new p_2(products);
        }
    }
}
