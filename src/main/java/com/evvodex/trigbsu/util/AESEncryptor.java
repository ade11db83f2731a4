/*
 * encrypt draws a fresh 16-byte IV for each call, encrypts the UTF-8 bytes of the text, puts the
 * IV in front and Base64-encodes the result without line breaks. decrypt reverses these steps: it
 * decodes, reads the IV from the first 16 bytes and decrypts the rest. Both use the same key and
 * transformation, so a ciphertext from one can only be read back by the other.
 */
package com.evvodex.trigbsu.util;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 报文的AES加解密：AES/CBC/PKCS5Padding，密文为Base64(随机IV + 加密结果)，可作为文本传送
 */
public class AESEncryptor {

	private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

	private static final Charset UTF_8 = Charset.forName("UTF-8");

	/** 128位密钥 **/
	private static final byte[] KEY = "TrigBsu#Packet15".getBytes(UTF_8);

	private static final int IV_LENGTH = 16;

	private static final SecureRandom RANDOM = new SecureRandom();

	/**
	 * @param plainText 明文
	 * @return 密文
	 */
	public static String encrypt(String plainText) throws Exception {
		byte[] iv = new byte[IV_LENGTH];
		// A new random IV on every call means equal plaintexts produce different ciphertexts.
		RANDOM.nextBytes(iv);
		Cipher cipher = Cipher.getInstance(TRANSFORMATION);
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(iv));
		byte[] encrypted = cipher.doFinal(plainText.getBytes(UTF_8));
		// The packet is the IV followed by the encrypted bytes; for example, 5 bytes of text pad
		// to 16, giving a 32-byte packet and 44 Base64 characters.
		byte[] packet = new byte[IV_LENGTH + encrypted.length];
		System.arraycopy(iv, 0, packet, 0, IV_LENGTH);
		System.arraycopy(encrypted, 0, packet, IV_LENGTH, encrypted.length);
		return Base64.encodeToString(packet, Base64.NO_WRAP);
	}

	/**
	 * @param cipherText 密文
	 * @return 明文
	 */
	public static String decrypt(String cipherText) throws Exception {
		// trim removes surrounding whitespace, such as a trailing newline, before decoding. Input
		// that decodes to fewer than 16 bytes cannot supply an IV and throws.
		byte[] packet = Base64.decode(cipherText.trim(), Base64.NO_WRAP);
		Cipher cipher = Cipher.getInstance(TRANSFORMATION);
		cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(packet, 0, IV_LENGTH));
		// Only the bytes after the IV are decrypted. If the padding check in doFinal fails, an
		// exception is thrown instead of returning text.
		return new String(cipher.doFinal(packet, IV_LENGTH, packet.length - IV_LENGTH), UTF_8);
	}
}
