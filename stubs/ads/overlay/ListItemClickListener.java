// Stand-in for the loaded ad item that ads.overlay.EventListener receives; the first commit does not
// hold it and no caller reads it.
package ads.overlay;

public interface ListItemClickListener {
}
