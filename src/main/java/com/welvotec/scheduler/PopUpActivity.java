package com.welvotec.scheduler;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.alarm.SignatureVerifier;

/**
 * Subscription screen, opened from Settings -> ad removal. It shows whether the yearly
 * subscription is held, checks the purchases on opening, and starts the purchase on request.
 * paidreg 8 in MyPrefsFile is written only for a purchase whose signature verifies.
 */
public class PopUpActivity extends Activity implements e1.a0_2, View.OnClickListener {

    // The app's Base64 RSA licence key from the Play Console. It is not in the sources, so it is
    // empty and no purchase verifies; no code of the app sets it.
    static String licenseKey = "";

    static TextView adStatusView;
    static ArrayList<String> productIds = new SubscriptionSkuList();

    Context context;
    int subscriptionState;
    e1.h_2 billingClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_popup);
        context = this;

        subscriptionState = getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).getInt("paidreg", 0);
        adStatusView = findViewById(R.id.popup_status);
        adStatusView.setText(subscriptionState == 8 ? "● 현재 : 구독중" : "● 현재 : 미구독");

        Button subscribeButton = findViewById(R.id.popup_subscribe);
        subscribeButton.setOnClickListener(this);
        Button closeButton = findViewById(R.id.popup_close);
        closeButton.setOnClickListener(new PopUpCloseClickListener(this));

        // Connects and queries the held "subs" purchases (BillingStartupListener).
        billingClient = e1.h_2.getInstance(this).withConfig().withListener(this).build();
        billingClient.queryPaidStatus(new BillingStartupListener(this));
    }

    // Subscribe button: connects again and then starts the purchase (PopUpSubscribeCallback).
    @Override
    public void onClick(View view) {
        billingClient.queryPaidStatus(new PopUpSubscribeCallback(this));
    }

    // Looks up the product, then SubscriptionLookupCallback launches the purchase flow.
    void launchPurchase(String productId, String productType) {
        List<String> ids = new ArrayList<>();
        ids.add(productId);
        billingClient.queryProductDetails(ids, productType, new SubscriptionLookupCallback(this, productId));
    }

    // End of a purchase flow.
    @Override
    public void e(e1.r_2 result, List<e1.y_2> purchases) {
        if (result.b() == 0 && purchases != null) {
            handlePurchases(purchases);
        } else if (result.b() == 7) {
            // Already owned: query the held purchases instead.
            billingClient.g(e1.g0_2.a().b("subs").a(), new SubscriptionCheckCallback(this, result));
        } else if (result.b() == 1) {
            Toast.makeText(getApplicationContext(), "구독 취소", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getApplicationContext(), "Error " + result.a(), Toast.LENGTH_SHORT).show();
        }
    }

    void handlePurchases(List<e1.y_2> purchases) {
        for (e1.y_2 purchase : purchases) {
            for (String productId : productIds) {
                if (!purchase.b().contains(productId)) {
                    continue;
                }
                if (purchase.c() == 1) {
                    if (!verifyLicenseSignature(purchase.a(), purchase.e())) {
                        Toast.makeText(getApplicationContext(), "Error : 잘못된 구독", Toast.LENGTH_SHORT).show();
                    } else if (!purchase.f()) {
                        // PaidRegCallback records paidreg 8 once the acknowledgement succeeds.
                        billingClient.a(e1.b_2.b().b(purchase.d()).a(), new PaidRegCallback(this));
                    } else if (subscriptionState != 8) {
                        getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit().putInt("paidreg", 8).commit();
                        subscriptionState = 8;
                        adStatusView.setText("● 현재 : 구독중");
                    }
                } else if (purchase.c() == 2) {
                    Toast.makeText(getApplicationContext(), "구독이 보류 중입니다. 거래를 완료하세요", Toast.LENGTH_SHORT).show();
                } else if (purchase.c() == 0) {
                    SharedPreferences prefs = getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
                    prefs.edit().putInt("paidreg", 0).commit();
                    subscriptionState = 0;
                    Toast.makeText(getApplicationContext(), "구독 상태 알 수 없음", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    // Checks the purchase's signed data against the licence key (SignatureVerifier); ScheduleMain
    // uses the same check.
    static boolean verifyLicenseSignature(String signedData, String signature) {
        try {
            return SignatureVerifier.verifyData(licenseKey, signedData, signature);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    protected void onDestroy() {
        if (billingClient != null) {
            billingClient.release();
        }
        super.onDestroy();
    }
}
