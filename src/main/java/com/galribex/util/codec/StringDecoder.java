/*
 * Turns an encoded string into text. Its chars become bytes and the cipher codec converts them.
 * The last output byte becomes a key, and each other byte is split into two 4-bit halves, each
 * mapped through the lookup table, rejoined and XORed with the key. The result is read as UTF-8,
 * and empty codec output gives "".
 */
package com.galribex.util.codec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public final class StringDecoder {
    private static int[] table;
    private static CipherCodec cipher;

    static {
        int[] emptyTable = {};
        table = new int[]{};
        new SecondaryCodec();
        cipher = new CipherCodec();
    }

    private static char[] toChars(byte[] in) {
        char[] out = new char[in.length];
        for (int i = 0; i < in.length; i++) {
            int value = in[i];
            if (value < 0) {
                value += 256;
            }
            out[i] = (char) value;
        }
        return out;
    }

    private static byte[] toBytes(char[] in) {
        byte[] out = new byte[in.length];
        for (int i = 0; i < in.length; i++) {
            out[i] = (byte) in[i];
        }
        return out;
    }

    public static String decode(String str) throws UnsupportedEncodingException {
        int i;
        // This getBytes overload keeps only the low eight bits of each char, one byte per char.
        byte[] buffer = new byte[str.length()];
        str.getBytes(0, str.length(), buffer, 0);
        ByteArrayInputStream inputStream = new ByteArrayInputStream(buffer);
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        cipher.convert(inputStream, outputStream);
        char[] data = toChars(outputStream.toByteArray());
        if (data.length <= 0) {
            return "";
        }
        char[] realData = new char[(data.length - 1)];
        int key = data[realData.length];
        if (key < 0) {
            key += 256;
        }
        for (i = 0; i < realData.length; i++) {
            // A byte of 183 splits into high 11 and low 7, giving ((table[11] << 4) + table[7])
            // XORed with the key and masked to eight bits.
            int low = data[i] % 16;
            int high = data[i] / 16;
            realData[i] = (char) ((((table[high] << 4) + table[low]) ^ key) & 255);
        }
        return new String(toBytes(realData), "utf-8");
    }
}
