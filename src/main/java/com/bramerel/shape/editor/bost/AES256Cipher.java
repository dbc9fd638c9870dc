/*
 * Decrypts AES ciphertext in CBC mode with PKCS#5 padding, using the IV, raw key bytes and
 * encrypted bytes the caller passes in. One static call builds the key and IV specs, gets a cipher
 * and finishes in a single doFinal.
 */
package com.bramerel.shape.editor.bost;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

class AES256Cipher {

    /**
     * The key length sets the AES variant (16, 24 or 32 bytes). The IV must be 16 bytes, or init
     * throws InvalidAlgorithmParameterException.
     */
    static byte[] decrypt(byte[] ivBytes, byte[] keyBytes, byte[] textBytes)
        throws InvalidAlgorithmParameterException, InvalidKeyException,
        NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
        NoSuchPaddingException {

        AlgorithmParameterSpec ivSpecDecryption = new IvParameterSpec(ivBytes);
        SecretKeySpec key = new SecretKeySpec(keyBytes, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

        cipher.init(Cipher.DECRYPT_MODE, key, ivSpecDecryption);
        // Decrypts the whole input in one call and strips the padding. Malformed padding after
        // decryption throws BadPaddingException.
        return cipher.doFinal(textBytes);
    }


}
