/*
 * Wraps an image file and gives it a name derived from its content. The String constructor first
 * compresses the file with CompressHelper and switches to the compressed copy. Both constructors
 * then call init, which builds the name in readFirst16Byte from the MD5 hex string that
 * getMD5ByFile and getMd5ByFile produce. If hashing fails, the name falls back to the current time
 * in milliseconds plus the path's lowercase suffix. If the file does not exist, the name stays
 * null.
 */
package com.cynezo.app.improve.bean;

import com.cynezo.app.AppContext;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.TLog;
import com.nanchen.compresshelper.CompressHelper;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class ImageModel {
    private File file;
    private String name;
    private String filePath;
    private static MessageDigest md;

    static {
        try {
            md = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException ignored){

        }
    }

    public ImageModel(String filePath){
        this.filePath = filePath;
        file = new File(filePath);
        if(file != null && file.exists()){
            // Compression yields a new file, and file and filePath are switched to it. The name is
            // therefore hashed from the compressed bytes, not from the original.
            file = CompressHelper.getDefault(AppContext.getInstance()).compressToFile(file);
            this.filePath = file.getAbsolutePath();
            init(file);
        }
    }

    public ImageModel(File file){
        this.file = file;
        this.filePath = file.getAbsolutePath();

        if(file != null && file.exists()){
            init(file);
        }
    }

    public void init(File file){
        if(file != null && file.exists()){
            String fileName = readFirst16Byte(file);
            if(!StringUtils.isEmpty(fileName)){
                this.name = fileName;
            }
        }
    }

    public String readFirst16Byte(File file) {
        try {
            char[] md5fromFile = getMD5ByFile(file);
            // A failed hash returns a null array, which makes new String throw. A hex string
            // shorter than 16 digits makes b[i] throw. Both cases land in the fallback below.
            byte[] b = new String(md5fromFile).getBytes();
            byte[] first = new byte[16];

            for (int i = 0; i < 16; i++) {
                first[i] = b[i];
            }

            // Each of the first 16 hex digits is re-encoded as its ASCII code in two hex digits.
            // For example, the digits "3f" become "3366", so the name is 32 characters long.
            String fix = "";
            for (byte s : first) {
                fix = fix + String.format("%02x", s);
            }
            return fix;

        }catch (Exception e){
            // fall back to a timestamp-based name keeping the file's suffix
            String filePath = file.getAbsolutePath();
            // Without a '.' in the path the suffix is left empty.
            int dot = filePath.lastIndexOf(".");
            String suffix = dot < 0 ? "" : filePath.substring(dot).toLowerCase();
            return  System.currentTimeMillis()+suffix;
        }
    }

    /**
     * Splits a char into two bytes, high byte first. For example, 'A' (0x0041) gives {0x00, 0x41}.
     */
    public static byte[] charToByte(char c) {
        byte[] b = new byte[2];
        b[0] = (byte) ((c & 0xFF00) >> 8);
        b[1] = (byte) (c & 0xFF);
        return b;
    }

    public static char[] getMD5ByFile(File file) {
        String value = getMd5ByFile(file);
        char[] chars = null;
        if(!StringUtils.isEmpty(value)){
            chars = value.toCharArray();
        }
        return chars;
    }

    public static String getMd5ByFile(File file) {
        FileInputStream in = null;
        String value = null;
        // Any failure while opening, mapping or hashing is logged and yields null. The finally
        // block closes the stream either way.
        try {
            in = new FileInputStream(file);
            MappedByteBuffer byteBuffer = in.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length());
            MessageDigest md5 = MessageDigest.getInstance("MD5");

            md5.update(byteBuffer);
            // Signum 1 keeps the digest positive. toString(16) gives lowercase hex without leading
            // zeros, so the result can be shorter than 32 digits.
            BigInteger bi = new BigInteger(1, md5.digest());
            value = bi.toString(16);
        } catch (Exception e) {
            TLog.warn(e.getMessage() + ": " + file.getAbsolutePath());
        }finally {
            if(null != in) {
                try {
                    in.close();
                } catch (Exception e) {
                    TLog.warn(e.getMessage());
                }
            }
        }
        return value;
    }

    public String getName() {
        return name;
    }

    public File getFile() {
        return file;
    }

    public String getFilePath() {
        return filePath;
    }
}
