package app.alarm;

import android.text.TextUtils;
import android.util.Base64;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

/**
 * Checks SHA1withRSA signatures over text against a Base64, X.509-encoded RSA public key.
 */
public class SignatureVerifier {
	/**
	 * Generates a PublicKey instance from a string containing the Base64-encoded
	 * public key.
	 * 
	 * @param base64PublicKey
	 *            Base64-encoded public key
	 * @throws IOException
	 *             if key specification is invalid
	 */
	public static PublicKey decodePublicKey(String base64PublicKey) throws IOException {
		try {
			// Malformed Base64 here makes Base64.decode throw IllegalArgumentException, which is
			// not caught and propagates unchecked.
			byte[] decodedKey = Base64.decode(base64PublicKey, Base64.DEFAULT);
			KeyFactory keyFactory = KeyFactory.getInstance("RSA");
			return keyFactory.generatePublic(new X509EncodedKeySpec(decodedKey));
		} catch (NoSuchAlgorithmException e) {
			// A platform without RSA support is treated as unrecoverable, not as a failed check.
			throw new RuntimeException(e);
		} catch (InvalidKeySpecException e) {
			throw new IOException("Invalid key specification: " + e);
		}
	}

	/**
	 * Verifies that the signature matches the computed signature on
	 * the data. Returns true if the data is correctly signed.
	 * 
	 * @param publicKey
	 *            public key to verify with
	 * @param signedData
	 *            signed data
	 * @param signature
	 *            Base64-encoded signature
	 * @return true if the data and signature match
	 */
	public static boolean verifySignature(PublicKey publicKey, String signedData, String signature) {

		byte[] decodedSignature;
		try {
			// Malformed Base64 in the signature counts as a mismatch instead of throwing.
			decodedSignature = Base64.decode(signature, Base64.DEFAULT);
		} catch (IllegalArgumentException e) {
			return false;
		}

		// Compute the signature and verify it
		try {
			Signature sig = Signature.getInstance("SHA1withRSA");
			sig.initVerify(publicKey);
			// getBytes() uses the platform default charset, so the signer must have encoded the
			// text the same way.
			sig.update(signedData.getBytes());
			if (!sig.verify(decodedSignature))
				return false;
			return true;
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException(e);
		} catch (InvalidKeyException e) {
			// A key that does not fit this algorithm counts as a mismatch.
			return false;
		} catch (SignatureException e) {
			return false;
		}
	}

	/** Decodes the public key and checks the signature */
	public static boolean verifyData(final String publicKey, final String signedData,
			final String signature) throws IOException {
		// A null or empty argument returns false without decoding; only a malformed key throws
		// IOException.
		if (!TextUtils.isEmpty(signedData) && !TextUtils.isEmpty(publicKey) && !TextUtils.isEmpty(signature))
			return verifySignature(decodePublicKey(publicKey), signedData, signature);
		return false;
	}
}
