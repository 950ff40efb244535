// Stand-in for Google Play Billing's AcknowledgePurchaseResponseListener.
package e1;

public interface c_2 {
    void a(r_2 result);
}
