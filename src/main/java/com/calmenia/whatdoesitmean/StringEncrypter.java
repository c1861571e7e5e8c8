package com.calmenia.whatdoesitmean;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts text encrypted with AES (CBC, PKCS5 padding) under a key derived from a passphrase
 * by SHA-256. The Base64 text holds a random 16-byte IV followed by the ciphertext.
 */
public class StringEncrypter {

	private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
	private static final int IV_LENGTH = 16;

	private final SecretKeySpec key;

	public StringEncrypter(String passphrase) {
		try {
			byte[] digest = MessageDigest.getInstance("SHA-256").digest(
					passphrase.getBytes(StandardCharsets.UTF_8));
			key = new SecretKeySpec(digest, "AES");
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	public String decrypt(String text) throws GeneralSecurityException {
		byte[] all = Base64.decode(text, Base64.DEFAULT);
		Cipher cipher = Cipher.getInstance(TRANSFORMATION);
		cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(all, 0, IV_LENGTH));
		byte[] plain = cipher.doFinal(all, IV_LENGTH, all.length - IV_LENGTH);
		return new String(plain, StandardCharsets.UTF_8);
	}
}
