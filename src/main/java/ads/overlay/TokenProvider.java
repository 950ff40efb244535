package ads.overlay;

/**
 * TokenProvider
 * 부모 클래스 : 없음
 **/
@Deprecated
public interface TokenProvider {
    /**
     * Returns the token string. No null rule is enforced at this level.
     */
    String getToken();
}
