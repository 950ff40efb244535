/*
 * Checks SignatureVerifier.verifyData with a freshly made RSA key pair: the public key goes in
 * Base64-encoded, the signature is SHA1withRSA over the exact text, and only that match of key,
 * text and signature may pass.
 */
package app.alarm;

import static org.junit.Assert.*;

import android.util.Base64;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The purchase check: a signature made with the key passes, anything else does not. */
@RunWith(RobolectricTestRunner.class)
public class SignatureVerifierTest {
    @Test
    public void onlyTheSignedTextPasses() throws Exception {
        KeyPair pair = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        // verifyData takes the key as Base64 text of the public key's encoded form, not as a key
        // object.
        String key = Base64.encodeToString(pair.getPublic().getEncoded(), Base64.DEFAULT);
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(pair.getPrivate());
        signer.update("{\"orderId\":\"1\"}".getBytes());
        String sig = Base64.encodeToString(signer.sign(), Base64.DEFAULT);

        assertTrue(SignatureVerifier.verifyData(key, "{\"orderId\":\"1\"}", sig));
        // A changed order id, an empty signature and an empty key must each give false; an
        // exception here would fail the test instead.
        assertFalse(SignatureVerifier.verifyData(key, "{\"orderId\":\"2\"}", sig));
        assertFalse(SignatureVerifier.verifyData(key, "{\"orderId\":\"1\"}", ""));
        assertFalse(SignatureVerifier.verifyData("", "{\"orderId\":\"1\"}", sig));
    }
}
