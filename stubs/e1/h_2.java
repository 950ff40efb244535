// Stand-in for Google Play Billing's BillingClient (built with getInstance(context).withConfig().withListener(l).build()).
// There is no Play Store behind it: it connects, holds no purchase (every query answers unpaid), describes a
// requested product with one offer, and every purchase flow ends cancelled (code 1) at the listener.
package e1;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class h_2 {
    // Purchases the store holds for this user. Empty: nothing in the app adds to it; only test code may.
    static final List<y_2> heldPurchases = new ArrayList<>();

    private final a0_2 listener;
    private boolean connected;

    private h_2(a0_2 listener) {
        this.listener = listener;
    }

    public static Builder getInstance(Context context) {
        return new Builder();
    }

    public static class Builder {
        private a0_2 listener;

        // Pending purchases are allowed; the stand-in has none.
        public Builder withConfig() {
            return this;
        }

        public Builder withListener(a0_2 listener) {
            this.listener = listener;
            return this;
        }

        public h_2 build() {
            return new h_2(listener);
        }
    }

    // Starts the connection and reports it set up.
    public void queryPaidStatus(j_2 stateListener) {
        connected = true;
        stateListener.a(new r_2(0, ""));
    }

    public void release() {
        connected = false;
    }

    private r_2 state() {
        return connected ? new r_2(0, "") : new r_2(-1, "Service disconnected");
    }

    // Purchase query: the purchases held, none unless a test put one there.
    public void g(g0_2 params, z_2 responseListener) {
        r_2 result = state();
        responseListener.a(result, result.b() == 0 ? new ArrayList<>(heldPurchases) : new ArrayList<>());
    }

    // Acknowledge: marks the held purchase with that token; code 8 when no such purchase is held.
    public void a(b_2 params, c_2 responseListener) {
        r_2 result = state();
        if (result.b() == 0) {
            result = new r_2(8, "Item not owned");
            for (y_2 purchase : heldPurchases) {
                if (purchase.d() != null && purchase.d().equals(params.purchaseToken)) {
                    purchase.acknowledged = true;
                    result = new r_2(0, "");
                }
            }
        }
        responseListener.a(result);
    }

    // Product details: each requested product with a single offer (its token is the product id).
    public void queryProductDetails(List<String> productIds, String productType, x_2 responseListener) {
        r_2 result = state();
        List<w_2> details = new ArrayList<>();
        if (result.b() == 0) {
            for (String productId : productIds) {
                List<v_2> offers = new ArrayList<>();
                offers.add(new v_2(productId));
                details.add(new w_2(productId, offers));
            }
        }
        responseListener.a(result, details);
    }

    // Purchase flow: no store to pay in, so the flow ends cancelled (code 1) without a purchase.
    public void d(Activity activity, p_2 params) {
        r_2 result = state();
        if (listener != null) {
            listener.e(result.b() == 0 ? new r_2(1, "User canceled") : result, null);
        }
    }
}
