package ads.overlay;

/**
 * EventListener
 * 부모 클래스 : 없음
 **/
@Deprecated
public interface EventListener {
    /**
     * Receives the item handed over on completion.
     */
    void onComplete(ListItemClickListener item);
}
