/*
 * Wraps a recording file and names it after its content. Both constructors call init, which takes
 * the name from readFirst16Byte; that name is built from the MD5 hex string produced by
 * getMD5ByFile and getMd5ByFile. There is no substitute name: any failure is logged and leaves
 * name null, as does a missing file. The file itself is never altered or copied.
 */
package com.cynezo.app.improve.bean;

import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.TLog;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class RecordModel {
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

    public RecordModel(String filePath){
        this.filePath = filePath;
        file = new File(filePath);
        if(file != null && file.exists()){
            init(file);
        }
    }

    public RecordModel(File file){
        this.file = file;
        this.filePath = file.getAbsolutePath();
        if(file != null && file.exists()){
            init(file);
        }
    }

    public void init(File file){
        if(file != null && file.exists()){
            String recordName = readFirst16Byte(file);
            // readFirst16Byte returns null on failure. The empty check means a failed lookup
            // leaves any earlier name untouched.
            if(!StringUtils.isEmpty(recordName)){
                this.name = recordName;
            }
        }
    }

    public String readFirst16Byte(File file) {
        try {
            char[] md5fromFile = getMD5ByFile(file);
            byte[] b = new String(md5fromFile).getBytes();
            byte[] first = new byte[16];

            // Copying 16 bytes throws if the hex string has fewer than 16 digits, and new String
            // above throws on a null array. Both reach the catch.
            for (int i = 0; i < 16; i++) {
                first[i] = b[i];
            }

            // Each byte is an ASCII hex digit and becomes two hex digits. For example, "3f" turns
            // into "3366", giving a 32-character name.
            String fix = "";
            for (byte s : first) {
                fix = fix + String.format("%02x", s);
            }
            return fix;

        }catch (Exception e){
            TLog.warn("read first 16 byte failed: "+file.getAbsolutePath());
            return null;
        }
    }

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
        try {
            in = new FileInputStream(file);
            // Maps the whole file read-only, from offset 0 to its current length, so the digest
            // covers every byte.
            MappedByteBuffer byteBuffer = in.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length());
            MessageDigest md5 = MessageDigest.getInstance("MD5");

            md5.update(byteBuffer);
            // toString(16) drops leading zeros, so the hex string can have fewer than 32 digits.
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
