/*
 * Shows product categories as centred black text cells in a grid. The caller gives the list
 * through setItems and a callback receiver through setDelegate; the adapter reads items each time
 * it is asked for a count or a view. While the grid has focus, pressing back removes this fragment
 * through a fragment transaction and consumes the key.
 */
package com.cynezo.app.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.other.bean.ProductCat;

import java.util.ArrayList;

public class ProductClassesFragment extends Fragment
{
    View rootView;
    GridView gridView;
    ArrayList<ProductCat> items;
    /**
     * Receiver for OnClassSelected, set through setDelegate.
     */
    ProductClassesDelegate delegate;
    
    public interface ProductClassesDelegate{
        void OnClassSelected(ProductCat cat);
    }
    
    /**
     * A public no-argument constructor lets the fragment manager recreate this fragment by
     * reflection.
     */
    public ProductClassesFragment(){
         
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) 
    {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView=inflater.inflate(R.layout.fragment_product_classed, null);
        gridView=(GridView)rootView.findViewById(R.id.grid_view);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(itemListener);
        // The grid must be focusable, including in touch mode, to receive the key events that
        // backListener handles.
        gridView.setFocusable(true);
        gridView.setFocusableInTouchMode(true);
        gridView.setOnKeyListener(backListener);
        return rootView;
    }
    
    /**
     * Only stores the reference and does not notify the adapter, so a grid already on screen shows
     * the new list only when the adapter is next refreshed.
     */
    public void setItems(ArrayList<ProductCat> items){
        this.items=items;
    }
    
    public void setDelegate(ProductClassesDelegate delegate) {
        this.delegate = delegate;
    }

    View.OnKeyListener backListener=new View.OnKeyListener() 
    {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) 
        {
               // Only the back key's down event is handled. The up event and all other keys return
               // false and pass on to normal handling.
               if ((event.getAction() == KeyEvent.ACTION_DOWN)
                       && (keyCode == KeyEvent.KEYCODE_BACK))
               {
                   // Returning true after removing the fragment stops the activity from also
                   // acting on this back press.
                   getFragmentManager().beginTransaction().remove(ProductClassesFragment.this).commit();
                   return true;
               }
               else
               {
                   return false;
               }
         }
    };
    
    BaseAdapter adapter=new BaseAdapter() 
    {
        @Override
        public int getCount() {
            if(items==null)
                return 0;
            return items.size();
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
        public View getView(int position, View convertView, ViewGroup parent) 
        {
            // Styling is applied only when a new TextView is created, because recycled cells keep
            // their earlier style and only need new text.
            TextView v=(TextView)convertView;
            if(v==null)
            {
                v=new TextView(getActivity());
                v.setTextColor(Color.BLACK);
                v.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                v.setGravity(Gravity.CENTER);
                v.setPadding(10, 10, 10, 10);
            }
            ProductCat cat=items.get(position);
            v.setText(cat.getCatname());
            // The tag holds the cell's position in items.
            v.setTag(position);
            return v;
        }
    };
    
    AdapterView.OnItemClickListener itemListener=new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                long id) 
        {
            
        }
    };
}
