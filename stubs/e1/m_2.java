// Stand-in for Google Play Billing's BillingFlowParams.ProductDetailsParams: a product and the offer chosen.
package e1;

public class m_2 {
    final w_2 productDetails;
    final String offerToken;

    private m_2(w_2 productDetails, String offerToken) {
        this.productDetails = productDetails;
        this.offerToken = offerToken;
    }

    public static Builder a() {
        return new Builder();
    }

    public static class Builder {
        private w_2 productDetails;
        private String offerToken;

        public Builder c(w_2 productDetails) {
            this.productDetails = productDetails;
            return this;
        }

        public Builder b(String offerToken) {
            this.offerToken = offerToken;
            return this;
        }

        /**
         * No check in this stub; Play Billing's build throws when product details are missing.
         */
        public m_2 a() {
            return new m_2(productDetails, offerToken);
        }
    }
}
