/*
 * Computes an HMAC-SHA1 over a string with a string key, both encoded as UTF-8, and returns the
 * raw 20-byte MAC rather than hex or Base64 text.
 */
package com.quatadex.android.core;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * <p>HmacSHA1加密,自定义加密秘钥</p>
 *
 *
 */
public class HmacSigner {

	private static final String CHARSET_NAME = "UTF-8";
	private static final String ALGORITHM = "HmacSHA1";

	/**
	 * <p>生成签名的算法</p>
	 * @param value 原文
	 * @param key	加密key
	 * @return 签名
	 * @throws UnsupportedEncodingException
	 * @throws InvalidKeyException
	 * @throws NoSuchAlgorithmException
	 */
	public static byte[] hmacSha1(String value, String key) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException {
		byte[] keyBytes = key.getBytes(CHARSET_NAME);
		SecretKeySpec signingKey = new SecretKeySpec(keyBytes, ALGORITHM);
		// A new Mac is created on every call, so calls share no state between threads.
		Mac mac = Mac.getInstance(ALGORITHM);
		mac.init(signingKey);
		return mac.doFinal(value.getBytes(CHARSET_NAME));
	}
	
}
