/* Stand-in for lib_zxing (com.uuzuche.lib_zxing.activity): a fragment showing the camera preview under its
   overlay layout; preview frames are decoded with the served zxing core until a code is found, which goes to
   the AnalyzeCallback with a bitmap of the decoded frame. */
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

public class CaptureFragment extends Fragment implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private static final String TAG = "CaptureFragment";

    private CodeUtils.AnalyzeCallback analyzeCallback;
    private Camera camera;
    private HandlerThread decodeThread;
    private Handler decodeHandler;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final MultiFormatReader reader = new MultiFormatReader();
    private boolean found;

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(getActivity());
        SurfaceView preview = new SurfaceView(getActivity());
        root.addView(preview, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Bundle bundle = getArguments();
        if (bundle != null && bundle.getInt(CodeUtils.LAYOUT_ID, -1) != -1) {
            inflater.inflate(bundle.getInt(CodeUtils.LAYOUT_ID), root, true);
        }
        preview.getHolder().addCallback(this);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        decodeThread = new HandlerThread(TAG);
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper());
    }

    @Override
    public void onPause() {
        releaseCamera();
        decodeThread.quit();
        decodeThread = null;
        super.onPause();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera = Camera.open();
            if (camera == null) {
                return;
            }
            camera.setPreviewDisplay(holder);
            camera.setDisplayOrientation(90);
            camera.startPreview();
            found = false;
            camera.setOneShotPreviewCallback(this);
        } catch (Exception e) {
            Log.e(TAG, "camera error", e);
            releaseCamera();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /** Each preview frame is decoded off the main thread; a frame without a code asks for the next one. */
    @Override
    public void onPreviewFrame(final byte[] data, Camera cam) {
        if (data == null || cam == null || decodeHandler == null || found) {
            return;
        }
        final Camera.Size size = cam.getParameters().getPreviewSize();
        decodeHandler.post(new Runnable() {
            @Override
            public void run() {
                // The whole preview frame is decoded here, whereas lib_zxing decodes only the part
                // inside its scan frame.
                PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                        0, 0, size.width, size.height, false);
                Result result = null;
                try {
                    result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
                } catch (ReaderException e) {
                    // no code in this frame
                } finally {
                    reader.reset();
                }
                final Result decoded = result;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (decoded != null) {
                            found = true;
                            if (analyzeCallback != null) {
                                int[] pixels = source.renderThumbnail();
                                int w = source.getThumbnailWidth();
                                int h = source.getThumbnailHeight();
                                Bitmap bitmap = Bitmap.createBitmap(pixels, 0, w, w, h, Bitmap.Config.ARGB_8888);
                                analyzeCallback.onAnalyzeSuccess(bitmap, decoded.getText());
                            }
                        } else if (camera != null) {
                            camera.setOneShotPreviewCallback(CaptureFragment.this);
                        }
                    }
                });
            }
        });
    }
}
