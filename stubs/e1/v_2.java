// Stand-in for Google Play Billing's ProductDetails.SubscriptionOfferDetails: a() is the offer token.
package e1;

public class v_2 {
    private final String offerToken;

    v_2(String offerToken) {
        this.offerToken = offerToken;
    }

    public String a() {
        return offerToken;
    }
}
