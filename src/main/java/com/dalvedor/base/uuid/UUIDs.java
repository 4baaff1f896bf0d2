/*
 * Converts UUIDs between the standard dashed text, a quoted hex literal of the form X'…' and raw
 * bytes, turning some bad input into null or the text "null" instead of throwing. The hex form
 * swaps byte order inside the first three groups and keeps the last 8 bytes as they are;
 * convertHexStringToUUID undoes exactly that swap, so the two round-trip, and the byte and string
 * helpers are built on them.
 */
package com.dalvedor.base.uuid;

import android.text.TextUtils;

import java.util.UUID;

/**
 * UUID工具类
 */
public class UUIDs {

    public static final String DEFAULT_VALUE = "00000000-0000-0000-0000-000000000000";

    /**
     * UUID转换成字符串
     */
    public static String convertUUIDToHexString(UUID uuid) {
        if (uuid == null) {
            return "null";
        }

        String leastHex = String.format("%016x", uuid.getLeastSignificantBits());
        String mostHex = String.format("%016x", uuid.getMostSignificantBits());
        // Reverses bytes 0–3, swaps bytes 4–5 and swaps bytes 6–7 of the high half: high hex
        // 0011223344556677 becomes 3322110055447766, and the low 16 digits follow unchanged.
        return String.format("X'%s'", String.valueOf(new char[]{mostHex.charAt(6), mostHex.charAt(7), mostHex.charAt(4), mostHex.charAt(5), mostHex.charAt(2), mostHex.charAt(3), mostHex.charAt(0), mostHex.charAt(1), mostHex.charAt(10), mostHex.charAt(11), mostHex.charAt(8), mostHex.charAt(9), mostHex.charAt(14), mostHex.charAt(15), mostHex.charAt(12), mostHex.charAt(13)}) + leastHex);
    }

    /**
     * String 转 UUID
     */
    public static UUID convertStringToUUID(String str) {
        try {
            // Only the length check uses the trimmed text; fewer than 10 non-blank characters
            // gives null, and any parse failure from UUID.fromString is also turned into null.
            if (str== null|| str.trim().length()<10 ) {
                return  null;
            }
            return UUID.fromString(str);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 十六进制字符串形式 转成 UUID对象
     * @param str  如"X'b49d6cb64b564546bb3a0a59b59e9514"
     */
    public static UUID convertHexStringToUUID(String str) {
        if (str == null) { return null; }

        // Every x is removed, not just the prefix, and lowercasing first lets an uppercase X'
        // prefix match too.
        str = str.toLowerCase().replace("x", "");
        str = str.replace("'", "");

        //UUID转成 String字符串应该是32个字符
        if (str.length() != 32) { return null; }

        String BLeast = str.substring(0, 16);
        // Applies the same swap as convertUUIDToHexString; because the swap is its own inverse,
        // this restores the original high half.
        String ALeast = String.valueOf(new char[]{BLeast.charAt(6), BLeast.charAt(7), BLeast.charAt(4), BLeast.charAt(5), BLeast.charAt(2), BLeast.charAt(3), BLeast.charAt(0), BLeast.charAt(1), BLeast.charAt(10), BLeast.charAt(11), BLeast.charAt(8), BLeast.charAt(9), BLeast.charAt(14), BLeast.charAt(15), BLeast.charAt(12), BLeast.charAt(13)});

        // Dashes go in at 8-4-4-4-12; 32 characters that are not all hex still pass the length
        // check and make UUID.fromString throw.
        ALeast = String.format("%s-%s-%s-%s-%s", ALeast.substring(0, 8), ALeast.substring(8, 12), ALeast.substring(12, 16), str.substring(16, 20), str.substring(20));

        return UUID.fromString(ALeast);
    }

    /**
     * bytes[] 转成 UUID对象
     */
    public static UUID convertBytesToUUID(byte[] bytes) {
        if (bytes == null) {
            return null;
        }

        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            String B = String.format("%02X", b);
            sb.append(B);
        }

        // Only 16 bytes give the 32 hex digits the parser accepts; any other length yields null.
        return UUIDs.convertHexStringToUUID(sb.toString());
    }

    /**
     * byte[]转16进制字符串
     */
    public static String convertBytesToHexString(byte[] bytes) {
        if (bytes == null) {
            return "null";
        }

        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            String B = String.format("%02X", b);
            sb.append(B);
        }

        return String.format("X'%s'", sb.toString());
    }

    /**
     * 16进制 转 byte（返回第一个字节）
     */
    public static byte convertHexStringToByte(String hexString){

        byte [] b = null;

        if(hexString.startsWith("0x")){
            hexString = hexString.substring(2);
        }

        // An odd trailing digit is dropped, an empty or one-digit string leaves the single slot at
        // 0 so 0 is returned, and a pair that fails to parse is logged and leaves 0; only a
        // lowercase 0x prefix is stripped.
        int keyLen = hexString.length() / 2;
        b = new byte[Math.max(keyLen, 1)];

        for(int i=0;i<keyLen;i++){
            try{

                String hex = hexString.substring(i * 2, i * 2 + 2);
                b[i] = (byte) (Integer.parseInt(hex, 16) & 0xFF);

            }catch (Exception e){

                e.printStackTrace();
            }
        }

        return b[0];
    }

    public static String convertUUIDStringToHexString(String uuidStr) {
        return convertUUIDToHexString(convertStringToUUID(uuidStr));
    }

    public static UUID fromString(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            return UUID.fromString(str);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
