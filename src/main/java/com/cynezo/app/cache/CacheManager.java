/*
 * Writes and reads values in the app's private files through Context.openFileOutput and
 * openFileInput. saveObject and readObject form a pair and must be given the same file name.
 * readObject returns null both when nothing was saved and when reading fails. Writing an object
 * and a string under the same name replaces one with the other, since both save methods open the
 * file the same way.
 */
package com.cynezo.app.cache;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStreamWriter;
import java.io.Serializable;

/**
 * 数据缓存：对象序列化后存到应用私有文件，下次进入页面先读缓存再刷新
 */
public class CacheManager {

    /**
     * 保存对象
     *
     * @return 是否保存成功
     */
    public static boolean saveObject(Context context, Serializable ser, String file) {
        FileOutputStream fos = null;
        ObjectOutputStream oos = null;
        try {
            // MODE_PRIVATE replaces any earlier content of this file, so each save overwrites
            // rather than appends.
            fos = context.openFileOutput(file, Context.MODE_PRIVATE);
            oos = new ObjectOutputStream(fos);
            oos.writeObject(ser);
            oos.flush();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                // Closing the object stream also closes the file stream under it, so the file
                // stream is closed directly only when the object stream was never created.
                if (oos != null) {
                    oos.close();
                } else if (fos != null) {
                    fos.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 读取对象，没有缓存或读取失败时返回 null（读取失败的缓存文件会被删除）
     */
    public static Serializable readObject(Context context, String file) {
        // Checking existence first returns null, with no exception and no delete, when the file
        // was never written.
        if (!isExistDataCache(context, file)) {
            return null;
        }
        FileInputStream fis = null;
        ObjectInputStream ois = null;
        try {
            fis = context.openFileInput(file);
            ois = new ObjectInputStream(fis);
            // An object saved as null comes back as null, so a null result alone does not prove
            // the file was missing or bad.
            return (Serializable) ois.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            // 反序列化失败（如类已改动），删掉缓存文件
            File data = context.getFileStreamPath(file);
            data.delete();
            return null;
        } finally {
            try {
                if (ois != null) {
                    ois.close();
                } else if (fis != null) {
                    fis.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 保存文本
     */
    public static boolean saveString(Context context, String content, String file) {
        OutputStreamWriter writer = null;
        try {
            // The writer encodes explicitly as UTF-8, so reading this text back must also use
            // UTF-8.
            writer = new OutputStreamWriter(context.openFileOutput(file, Context.MODE_PRIVATE), "UTF-8");
            writer.write(content);
            writer.flush();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                if (writer != null) {
                    // Closing the writer also closes the file stream it wraps.
                    writer.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static boolean isExistDataCache(Context context, String file) {
        return context.getFileStreamPath(file).exists();
    }
}
