/*
 * Computes the MD5 digest of a file's contents and returns it as uppercase hexadecimal text. The
 * file is streamed through a MessageDigest in fixed-size chunks, so it is never loaded whole.
 */
package com.lanlevan.ambarella.checksum;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class FileMd5 {

    private static final char[] HEX_DIGITS = {'0','1','2','3','4','5','6','7','8','9','A','B', 'C', 'D', 'E', 'F'};

    /**
     * Returns 32 hex characters for a readable file. A missing file, an unavailable algorithm or a
     * read failure prints the stack trace and returns an empty string, and the finally block
     * closes the stream on every path.
     */
    public static String getFileMd5(File file){
        String value ;

        InputStream in = null;
        try {
            in = new FileInputStream(file);
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192] ;
            int len ;
            // read returns -1 at end of stream, which ends the loop; only the len bytes actually
            // read are fed to the digest.
            while ((len = in.read(buffer)) > 0) {
                digest.update(buffer, 0, len);
            }
            value = toHex(digest.digest());
        }catch (FileNotFoundException e) {
            e.printStackTrace();
            return "" ;
        }catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "" ;
        }catch (IOException e) {
            e.printStackTrace();
            return "" ;
        }finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return value ;
    }

    private static String toHex(byte[] b) {
        StringBuilder sb = new StringBuilder(b.length * 2);
        for (int i = 0; i < b.length; i++) {
            // The mask stops a negative byte from sign-extending, so byte 0xAB gives index 0xA for
            // 'A', and the low nibble 0xB then gives 'B'.
            sb.append(HEX_DIGITS[(b[i] & 0xf0) >>> 4]);
            sb.append(HEX_DIGITS[b[i] & 0x0f]);
        }
        return sb.toString();
    }
}
