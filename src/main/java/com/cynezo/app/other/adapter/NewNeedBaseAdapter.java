package com.cynezo.app.other.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.other.bean.ProductCat;
import com.cynezo.app.other.bean.ProductItem;

import java.util.ArrayList;

/**
 * Backs a list that gives each ProductCat two rows. The even position shows the category header
 * from layout item1, and the odd position after it shows up to three product titles from layout
 * item2. getItemViewType and getViewTypeCount let the list recycle the two layouts separately.
 * getView keeps the looked-up child views in a CategoryHolder or ProductsHolder stored as the row
 * view's tag. The products field is overwritten on every getView call with the current category's
 * list.
 */
public class NewNeedBaseAdapter extends BaseAdapter {

    Context mContext;
    /**
     * These values are what getItemViewType returns, and a list adapter requires them to lie in 0
     * to getViewTypeCount() - 1, which here is 0 and 1.
     */
    final int TYPE_1 = 0;
    final int TYPE_2 = 1;
    private ArrayList<ProductCat> catsAll;
    LayoutInflater inflater;


    public NewNeedBaseAdapter(Context context, ArrayList<ProductCat> catsAll) {
        mContext = context;
        this.catsAll = catsAll;

        inflater = LayoutInflater.from(mContext);
    }



    @Override
    public int getCount() {

        // Two rows per category; for example, 3 categories give 6 positions, 0 to 5.
        return catsAll.size() * 2;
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
    public int getItemViewType(int position) {
        // Even positions are category headers and odd positions are product rows.
        if (position % 2 == 0) {
            return TYPE_1;
        } else {
            return TYPE_2;
        }
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // position / 2 maps a row back to its category; for example, positions 4 and 5 both use
        // category 2, with 4 as the header and 5 as the product row.
        int itemViewType = getItemViewType(position);
        CategoryHolder categoryHolder = null;
        ProductsHolder productsHolder = null;

        ProductCat cat = catsAll.get(position / 2);
        products = catsAll.get(position / 2).getProducts();

        // Child views are looked up only when a row view is first created. A recycled convertView
        // always comes from the same view type, so its tag is already the matching holder class.
        if (convertView == null) {
            switch (itemViewType) {
                case TYPE_1:
                    convertView = inflater.inflate(R.layout.item1, parent, false);
                    categoryHolder = new CategoryHolder();
                    categoryHolder.group_title = (TextView) convertView.findViewById(R.id.group_title);
                    categoryHolder.look_all = (RelativeLayout) convertView.findViewById(R.id.look_all);

                    convertView.setTag(categoryHolder);
                    break;
                case TYPE_2:
                    convertView = inflater.inflate(R.layout.item2, parent, false);
                    productsHolder = new ProductsHolder();
                    productsHolder.product_name1 = (TextView) convertView.findViewById(R.id.product_name1);
                    productsHolder.product_name2 = (TextView) convertView.findViewById(R.id.product_name2);
                    productsHolder.product_name3 = (TextView) convertView.findViewById(R.id.product_name3);

                    convertView.setTag(productsHolder);
                    break;
            }
        } else {
            switch (itemViewType) {
                case TYPE_1:
                    categoryHolder = (CategoryHolder) convertView.getTag();
                    break;
                case TYPE_2:
                    productsHolder = (ProductsHolder) convertView.getTag();
                    break;
            }
        }

        switch (itemViewType) {
            case TYPE_1:
                categoryHolder.group_title.setText(cat.getCatname());

                break;
            case TYPE_2:
                // All names are cleared first, then up to the first three products are written.
                productsHolder.product_name1.setText("");
                productsHolder.product_name2.setText("");
                productsHolder.product_name3.setText("");
                // An empty product list leaves all three names blank.
                if(products.size()==1){
                    productsHolder.product_name1.setText(products.get(0).getTitle());
                }else if(products.size()==2){
                    productsHolder.product_name1.setText(products.get(0).getTitle());
                    productsHolder.product_name2.setText(products.get(1).getTitle());
                }else if(products.size()>=3){
                    productsHolder.product_name1.setText(products.get(0).getTitle());
                    productsHolder.product_name2.setText(products.get(1).getTitle());
                    productsHolder.product_name3.setText(products.get(2).getTitle());
                }
                break;
        }
        return convertView;
    }



    /**
     * Header-row child views kept with the row view so that binding a recycled row needs no
     * findViewById.
     */
    class CategoryHolder {
        RelativeLayout look_all;
        TextView group_title;
    }

    /**
     * Product-row child views; getView assigns and fills only the three name fields.
     */
    class ProductsHolder {
        TextView product_name1;
        TextView product_name2;
        TextView product_name3;
        ImageView product_image1;
        ImageView product_image2;
        ImageView product_image3;
        TextView btn_ppt1;
        TextView btn_ppt2;
        TextView btn_ppt3;

    }


    /**
     * Reassigned on each getView call to the products of the category being bound.
     */
    ArrayList<ProductItem> products;




}
