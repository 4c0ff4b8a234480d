/*
 * Fills a list view with rows that each show one scroll-list entry as "nickname: content".
 * setDanMuBeans swaps in a new list and asks for a refresh. getView then builds each row's text
 * through SpanStringUtils and colors the nickname prefix with a ClickableSpan. Row views are
 * recycled, and a Holder stored in each view's tag means the TextView lookup happens once per
 * inflated row.
 */
package com.cynezo.app.classroom.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.classroom.bean.DanMuBean;
import com.cynezo.app.util.NewEmotionUtils;
import com.cynezo.app.util.SpanStringUtils;

import java.util.List;

public class DanMuAdapter extends BaseAdapter{
    private List<DanMuBean.SrollListBean> danMuBeans;

    /**
     * Keeps the caller's list reference and notifies the list view, which then calls getCount and
     * getView again against that list.
     */
    public void setDanMuBeans(List<DanMuBean.SrollListBean> danMuBeans) {
        this.danMuBeans = danMuBeans;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list, as before the first setDanMuBeans call, shows as an empty list instead of
        // throwing.
        return danMuBeans == null ?0:danMuBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder ;
        // A recycled row already carries its Holder in its tag, so only a freshly inflated row
        // needs findViewById.
        if(convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.danmu_item, parent,false);
            holder = new Holder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (Holder) convertView.getTag();
        }
        String content = danMuBeans.get(position).getNickname() +": "+ danMuBeans.get(position).getContent();
        SpannableString spannableString =  SpanStringUtils.getNewEmotionContent(NewEmotionUtils.EMOTION_CLASSIC_TYPE, parent.getContext(), holder.textView,
               content);
        // The span runs from 0 to nickname length plus one, which covers the nickname and its
        // colon: for nickname "Amy" it covers indices 0 to 3, the text "Amy:". updateDrawState
        // sets the color and turns off the underline that a ClickableSpan would otherwise draw.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#7a81a3"));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {

            }
        },0,danMuBeans.get(position).getNickname().length()+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.textView.setText(spannableString);
        // LinkMovementMethod is what routes touches on the text to the ClickableSpan.
        holder.textView.setMovementMethod(LinkMovementMethod.getInstance());
        return convertView;
    }

    class Holder{
        TextView textView;
        public Holder(View view) {
            textView = (TextView) view.findViewById(R.id.tv);
        }
    }
}
