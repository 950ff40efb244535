// Stand-in for the Play services exception thrown when a client does not support a method.
package app.client;

public class UnsupportedCallException extends UnsupportedOperationException {
}
