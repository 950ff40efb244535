/*
 * A list of subscription ids holding a single entry, subscription_year1.
 */
package com.welvotec.scheduler;

import java.util.ArrayList;

class SubscriptionSkuList extends ArrayList<String> {
SubscriptionSkuList() {
    add("subscription_year1");
}
}
