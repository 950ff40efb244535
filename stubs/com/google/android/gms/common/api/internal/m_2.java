// Stand-in for the Play services client that ConnectionlessApiCall checks its support and features
// against; the callers only name the type.
package com.google.android.gms.common.api.internal;

public interface m_2 {
}
