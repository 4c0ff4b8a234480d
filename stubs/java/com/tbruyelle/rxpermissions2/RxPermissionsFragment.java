/* Stand-in for rxpermissions2 (com.tbruyelle.rxpermissions2): the headless fragment that makes the Android
   permission request and hands the answer to the waiting emitter. */
package com.tbruyelle.rxpermissions2;

import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Bundle;

import io.reactivex.ObservableEmitter;

import java.util.HashMap;
import java.util.Map;

public class RxPermissionsFragment extends Fragment {
    private final Map<Integer, ObservableEmitter<Boolean>> pending = new HashMap<>();
    /**
     * Codes count up from 42, one per request; the library uses the single code 42 and matches
     * answers by permission name.
     */
    private int nextRequestCode = 42;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    void request(String[] permissions, ObservableEmitter<Boolean> emitter) {
        int requestCode = nextRequestCode++;
        pending.put(requestCode, emitter);
        requestPermissions(permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ObservableEmitter<Boolean> emitter = pending.remove(requestCode);
        if (emitter == null) {
            return;
        }
        boolean granted = grantResults.length == permissions.length;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        emitter.onNext(granted);
        emitter.onComplete();
    }
}
