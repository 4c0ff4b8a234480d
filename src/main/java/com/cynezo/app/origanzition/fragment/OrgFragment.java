/*
 * Inflates the fragment_org layout with attachToRoot false, because the fragment manager attaches
 * the returned view itself; the fragment holds no state or other logic.
 */
package com.cynezo.app.origanzition.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cynezo.app.R;

public class OrgFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_org, container,false);
        return inflate;
    }
}
