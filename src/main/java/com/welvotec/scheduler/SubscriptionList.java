/*
 * ArrayList that starts with a single entry, subscription_year1.
 */
package com.welvotec.scheduler;

import java.util.ArrayList;

class SubscriptionList extends ArrayList
{
    SubscriptionList() {
        add("subscription_year1");
    }
}
