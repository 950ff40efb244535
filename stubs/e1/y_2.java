// Stand-in for Google Play Billing's Purchase: signed JSON (a()), product ids (b()), state (c(), 1 = purchased,
// 2 = pending), token (d()), signature (e()) and whether it is acknowledged (f()).
package e1;

import java.util.List;

public class y_2 {
    private final String originalJson;
    private final List<String> products;
    private final int purchaseState;
    private final String purchaseToken;
    private final String signature;
    boolean acknowledged;

    y_2(String originalJson, List<String> products, int purchaseState, String purchaseToken, String signature, boolean acknowledged) {
        this.originalJson = originalJson;
        this.products = products;
        this.purchaseState = purchaseState;
        this.purchaseToken = purchaseToken;
        this.signature = signature;
        this.acknowledged = acknowledged;
    }

    public String a() {
        return originalJson;
    }

    public List<String> b() {
        return products;
    }

    public int c() {
        return purchaseState;
    }

    public String d() {
        return purchaseToken;
    }

    public String e() {
        return signature;
    }

    public boolean f() {
        return acknowledged;
    }
}
