// Stand-in for the Play services handle that ApiWrapper keeps beside its wrapped call; the callers
// only store it.
package app.client;

public interface ApiHandle {
}
