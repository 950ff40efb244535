package ads.overlay;

import java.util.WeakHashMap;

/**
 * CacheHolder
 * 부모 클래스 : 없음
 **/
@Deprecated
public final class CacheHolder {
    /**
     * Shared static map with weakly held keys. An entry goes away once its key is no longer
     * reachable elsewhere.
     */
    public static final WeakHashMap cache = new WeakHashMap();
}
