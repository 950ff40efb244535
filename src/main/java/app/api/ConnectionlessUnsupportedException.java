/*
 * Unsupported-call error for connectionless clients. getMessage reports a set text telling APIs
 * that support such clients not to call the method.
 */
package app.api;

import app.client.UnsupportedCallException;

public class ConnectionlessUnsupportedException extends UnsupportedCallException
{

    /** Fixed message; the given method name is not used. */
    private final String message;

    public ConnectionlessUnsupportedException(String methodName) {
        message = "Method is not supported by connectionless client. APIs"
                + " supporting connectionless client must not call this method.";
    }

    @Override
    public String getMessage() {
        return message;
    }

}
