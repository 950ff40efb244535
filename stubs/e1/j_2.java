// Stand-in for Google Play Billing's BillingClientStateListener: a() when the connection is set up, b() when it is lost.
package e1;

public interface j_2 {
    void a(r_2 result);

    void b();
}
