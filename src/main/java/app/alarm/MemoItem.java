/*
 * Holds the text of one widget memo row.
 */
package app.alarm;

public class MemoItem {
	public String text;
}
