/*
 * Uploads images, recordings and arbitrary files to Qiniu storage and builds the public URL for a
 * stored key. Each upload method builds a fresh UploadManager from the app's upload configuration
 * and picks an object key. It then starts an asynchronous put and returns the key at once, before
 * the upload finishes. A single shared instance is reached through getInstance.
 */
package com.cynezo.app.util;

import com.cynezo.app.AppContext;
import com.cynezo.app.api.ApiHttpClient;
import com.cynezo.app.improve.bean.ImageModel;
import com.cynezo.app.improve.bean.RecordModel;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import org.json.JSONObject;

public class QiniuUtil {
	/**
	 * Prefix joined with a stored key by getFileLocation.
	 */
	public static final String QINIU_BASE_STORE_URL="http://images.cdn.example/";
    
    private QiniuUtil(){}
    
    /**
     * The instance is created on the first getInstance call, and the JVM's class initialization
     * makes that happen only once.
     */
    private static class SingletonHolder{
        private static final QiniuUtil INSTANCE = new QiniuUtil(); 
    }
    public final static QiniuUtil getInstance(){
        return SingletonHolder.INSTANCE;
    }
    
    /**
     * 取图片
     *
     * @param locationKey
     * @return
     */
    public String getFileLocation(String locationKey) {
        // An empty or null key gives null; otherwise the key is appended directly to the base
        // prefix, for example "abc.jpg" after the base URL.
        return StringUtils.isEmpty(locationKey) ? null : String.format("%s%s",QINIU_BASE_STORE_URL, locationKey);
    }
    /**
     * 上传图片到七牛
     * @param path 图片地址
     * @return
     */
    public String uploadImg(String path, String uploadToken) {
        UploadManager uploadManager = new UploadManager(ApiHttpClient.getUploadConfiguration(AppContext.getInstance()));
        // The object key is the name ImageModel derives from the path; an empty name skips the
        // upload but is still returned.
        String fileName = new ImageModel(path).getName();
        if (!StringUtils.isEmpty(fileName)) {
            // put runs asynchronously; the completion handler here only logs the key, response
            // info and JSON.
            uploadManager.put(path, fileName, uploadToken,
                    new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info,
                                             JSONObject response) {
                            TLog.log(key + "---" + info + "---"
                                    + response);
                        }
                    }, null);
        }
        // Returned before completion, so a caller may hold a key whose upload later fails.
        return fileName;

    }
    /**
     * 上传图片到七牛 回调方法
     * @param path 图片地址
     * @return
     */
    public String uploadImgCallBack(String path, String uploadToken,UpCompletionHandler upCompletionHandler) {
        // Same as uploadImg, except that the caller's handler receives the completion, so it can
        // react to success or failure.
        UploadManager uploadManager = new UploadManager(ApiHttpClient.getUploadConfiguration(AppContext.getInstance()));
        String fileName = new ImageModel(path).getName();
        if (!StringUtils.isEmpty(fileName)) {
            uploadManager.put(path, fileName, uploadToken,upCompletionHandler, null);
        }
        return fileName;

    }
    /**
     * 上传录音文件到七牛
     *
     * @param path
     * @param uploadToken
     * @return
     */
    public String uploadRecord(String path, String uploadToken) {
        UploadManager uploadManager = new UploadManager(ApiHttpClient.getUploadConfiguration(AppContext.getInstance()));
        // Key is "time", then the RecordModel name, then ".amr".
        String fileName = "time"+new RecordModel(path).getName()+".amr";
        if (!StringUtils.isEmpty(fileName)) {
            // Sends the upload with MIME type audio/amr and an empty completion handler, so the
            // result is not observed.
            uploadManager.put(path, fileName, uploadToken,
                    new UpCompletionHandler() {

                        @Override
                        public void complete(String key, ResponseInfo info,
                                JSONObject response) {

                        }
                    }, new UploadOptions(null, "audio/amr", false, null, null));
        }
        return fileName;

    }
    /**
     * 上传文件 到七牛
     *
     * @param path
     * @param format
     * @return
     */
    public String uploadFile(String path,String uploadToken,String format){
        UploadManager uploadManager = new UploadManager(ApiHttpClient.getUploadConfiguration(AppContext.getInstance()));
        // Key is "time" plus the StringUtils.getCurTimeLong() value, followed by an extension
        // picked from format.
        String fString=StringUtils.getCurTimeLong();
        String fileName = "time"+fString;
        UploadOptions uploadOptions1=null;
        // Format "2" forces ".jpg", and "3" forces ".amr" with an audio/amr MIME type. Any other
        // value keeps the path's own extension with default options.
        if ("2".equals(format)) {
            fileName += ".jpg";
        }else if ("3".equals(format)) {
            fileName += ".amr";
            uploadOptions1=new UploadOptions(null, "audio/amr", true, null, null);
        }else{
            // Example: "/a/b.pdf" adds ".pdf", while a path with no dot adds nothing.
            fileName += (path.contains(".") ? path.substring(path.lastIndexOf("."), path.length()) : "");
        }
        if (!StringUtils.isEmpty(fileName)) {
            uploadManager.put(path, fileName, uploadToken,
                    new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info,
                                             JSONObject response) {
                            TLog.log(key + "---" + info + "---"
                                    + response);
                        }
                    }, uploadOptions1);

        }
        // Returns the generated key, which callers need because the upload continues in the
        // background.
        return fileName;
    }
}
