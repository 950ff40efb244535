// Stand-in for the loaded ad item that ads.overlay.EventListener receives; no caller reads it.
package ads.overlay;

public interface ListItemClickListener {
}
