/*
 * Shows rows that each carry a category name above four product titles and four thumbnails, taken
 * from a list of ProductBean, using the view-holder pattern so that child views are looked up once
 * per inflated row. getView reads entries by position, caches the row's child views in the row's
 * tag, and hands image loading to Glide. A separate static helper downloads an image over HTTP and
 * decodes it into a Bitmap.
 */
package com.cynezo.app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cynezo.app.R;
import com.cynezo.app.bean.ProductBean;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class ProductAdapter extends BaseAdapter {

    /**
     * Each entry supplies a category name and a product list; getView reads products 0 to 3 of the
     * entry at the requested position.
     */
    private List<ProductBean> list;
    private Context context;
    /**
     * Created once in the constructor from the given context and reused by every getView call to
     * inflate rows.
     */
    private final LayoutInflater inflater;

    public ProductAdapter(Context context,List<ProductBean> list) {
        super();
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return 0;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        
        ViewHolder viewHolder;
        // A null convertView means no row is being recycled, so a row is inflated and its child
        // views are found once and stored as the tag; a recycled row gets its holder back from the
        // tag instead.
        if (convertView==null){
            viewHolder=new ViewHolder();
            // Passing a null parent means the layout's root layout parameters are not resolved
            // against any parent.
            convertView=inflater.inflate(R.layout.model_class_item,null);
            viewHolder.title = convertView.findViewById(R.id.tv_model_title);
            viewHolder.more = convertView.findViewById(R.id.tv_model_all);
            viewHolder.tv_first = convertView.findViewById(R.id.tv_first);
            viewHolder.tv_second= convertView.findViewById(R.id.tv_second);
            viewHolder.tv_third= convertView.findViewById(R.id.tv_third);
            viewHolder.tv_four= convertView.findViewById(R.id.tv_four);
            viewHolder.iv_first= convertView.findViewById(R.id.iv_first);
            viewHolder.iv_second= convertView.findViewById(R.id.iv_second);
            viewHolder.iv_third= convertView.findViewById(R.id.iv_third);
            viewHolder.iv_four= convertView.findViewById(R.id.iv_four);
            convertView.setTag(viewHolder);

        }else {
            viewHolder= (ViewHolder) convertView.getTag();
            
        }

        viewHolder.title.setText(list.get(position).getCatname());
        // Products are read at fixed indices 0 to 3, so each entry needs at least four products or
        // the get call fails for the missing index.
        viewHolder.tv_first.setText(list.get(position).getProduct().get(0).getTitle());
        viewHolder.tv_second.setText(list.get(position).getProduct().get(1).getTitle());
        viewHolder.tv_third.setText(list.get(position).getProduct().get(2).getTitle());
        viewHolder.tv_four.setText(list.get(position).getProduct().get(3).getTitle());
        // Glide downloads each image off the UI thread and sets it when it arrives.
        Glide.with(context).load(list.get(position).getProduct().get(0).getThumb()).into(viewHolder.iv_first);
        Glide.with(context).load(list.get(position).getProduct().get(1).getThumb()).into(viewHolder.iv_second);
        Glide.with(context).load(list.get(position).getProduct().get(2).getThumb()).into(viewHolder.iv_third);
        Glide.with(context).load(list.get(position).getProduct().get(3).getThumb()).into(viewHolder.iv_four);
        
        return null;
    }

    /**
     * Holds references to one row's child views so that rebinding a recycled row needs no further
     * findViewById calls.
     */
    public static  class  ViewHolder{
         public TextView title;
         public TextView more;
         public TextView tv_first;
         public TextView tv_second;
         public TextView tv_third;
         public TextView tv_four;
         public ImageView iv_first;
         public ImageView iv_second;
         public ImageView iv_third;
         public ImageView iv_four;
    }

    /**
     * 根据网络连接 获取bitmap
     */
    public static Bitmap getHttpBitmap(String url) {
        // Opens the connection on the caller's thread. On Android that must not be the main
        // thread, or the call throws, is caught, and null comes back.
        URL myFileUrl = null;
        Bitmap bitmap = null;
        try {
            myFileUrl = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) myFileUrl
                    .openConnection();
            // Only the connect phase is limited to 6000 ms; the read timeout is left unchanged.
            conn.setConnectTimeout(6000);// 设置超时时间
            conn.setDoInput(true);
            conn.setUseCaches(false);// 不缓存
            InputStream is = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (Exception e) {
            // Any failure, such as a malformed URL or an I/O error, is printed and leaves bitmap
            // null. Null is also returned when decodeStream cannot decode the data.
            e.printStackTrace();
        }
        return bitmap;
    }

}
