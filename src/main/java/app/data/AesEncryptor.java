/*
 * Encrypts strings with AES in CBC mode without cipher padding, filling the input with trailing
 * spaces to a whole 16-byte block, and renders byte arrays as hex. The constructor fixes key, IV
 * and cipher once; encrypt reinitializes that shared cipher on each call.
 */
package app.data;

import app.ui.Utils;

import util.text.StringUtils;

import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesEncryptor {
    public static AesEncryptor instance;

    public AesEncryptor() {
        String key = Utils.getDeviceId();
        // The first 16 characters of the device id, or a fixed 16-character fallback when the id
        // is shorter; the same string also supplies the IV bytes.
        this.key = key.length() < 16 ? "44B499287E984B5F" : key.substring(0, 16);
        this.iv = new IvParameterSpec(this.key.getBytes());
        this.secretKey = new SecretKeySpec("YOUR_AES_KEY_32_CHARACTERS_LONG_".getBytes(), "AES");
        // If the transformation is unavailable the exception is only printed and cipher stays
        // null.
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            this.cipher = cipher;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        }

    }

    public IvParameterSpec iv;
    public Cipher cipher;

    public final String key;
    public SecretKeySpec secretKey;

    public byte[] encrypt(String value) throws Exception {
        if (value.length() == 0) {
            throw new Exception("Empty string");
        } else {
            try {
                this.cipher.init(1, this.secretKey, this.iv);
                Cipher cipher = this.cipher;
                // pad with spaces to a whole block, as the cipher uses no padding
                int pad = 16 - value.getBytes().length % 16;
                for (int i = 0; i < pad; i++) {
                    value = value + " ";
                }
                byte[] result = cipher.doFinal(value.getBytes());
                return result;
            } catch (Exception ex) {
                throw new Exception(StringUtils.newBuilder("[encrypt] ").append(ex.getMessage()).toString());
            }
        }
    }

    public static String toHex(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        int length = bytes.length;
        String hex = "";
        for (int i = 0; i < length; i++) {
            StringBuilder builder;
            byte value;
            // two hex digits per byte
            if ((bytes[i] & 0xff) < 16) {
                builder = StringUtils.newBuilderJoined(hex, "0");
                value = bytes[i];
            } else {
                builder = StringUtils.newBuilder(hex);
                value = bytes[i];
            }
            hex = builder.append(Integer.toHexString(value & 0xff)).toString();
        }
        return hex;
    }
}
