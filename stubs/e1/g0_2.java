// Stand-in for Google Play Billing's QueryPurchasesParams: the product type to query ("subs").
package e1;

public class g0_2 {
    final String productType;

    private g0_2(String productType) {
        this.productType = productType;
    }

    public static Builder a() {
        return new Builder();
    }

    public static class Builder {
        private String productType;

        public Builder b(String productType) {
            this.productType = productType;
            return this;
        }

        public g0_2 a() {
            return new g0_2(productType);
        }
    }
}
