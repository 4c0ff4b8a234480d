/*
 * Fills a list with one row per ACPpt entry, showing its file name and setting a download mark on
 * the icon when a file named after the last segment of its URL already exists in the external
 * download folder. Each getView call inflates a fresh row from ac_lv_item.
 */
package com.cynezo.app.other.adapter;

import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.other.bean.ACPpt;

import java.io.File;
import java.util.ArrayList;

public class AcPopupWinAdapter extends BaseAdapter {
    ArrayList<ACPpt> ppt;
    Context mcContext;

    public AcPopupWinAdapter(ArrayList<ACPpt> ppt, Context context) {
        this.ppt = ppt;
        this.mcContext = context;
    }

    @Override
    public int getCount() {
        return ppt.size();
    }

    @Override
    public Object getItem(int position) {
        return ppt.get(position);
    }

    @Override
    public long getItemId(int position) {

        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = View.inflate(mcContext, R.layout.ac_lv_item, null);


        TextView tv = (TextView) view.findViewById(R.id.ac_lv_tv);
        ImageView iv = (ImageView) view.findViewById(R.id.ac_lv_iv);

        String name = ppt.get(position).getFilename();
        String url = ppt.get(position).getFileurl();

        tv.setText(name);
        // Keeps the part after the last slash, e.g. "a/b/c.ppt" gives "c.ppt"; with no slash
        // lastIndexOf is -1, so the whole URL is used.
        String loc = url.substring(url.lastIndexOf("/") + 1);
        if (new File(Environment.getExternalStorageDirectory() + "/com.cynezo/download/" + loc).exists()) {
            iv.setBackgroundResource(R.drawable.ppt_download);
        } else {
            iv.setBackground(null);
        }

        return view;
    }
}
