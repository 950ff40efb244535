// Stand-in for Google Play Billing's BillingResult: the response code (b(), 0 = success) and its message (a()).
package e1;

public class r_2 {
    private final int responseCode;
    private final String debugMessage;

    r_2(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public int b() {
        return responseCode;
    }

    public String a() {
        return debugMessage;
    }
}
