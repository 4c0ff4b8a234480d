/*
 * Lets the user manage channels across three grids: one of selected channels and two of unselected
 * ones. Each grid is a ListView whose rows hold up to four ChannelItem slots. The three ArrayLists
 * are supplied through the setters and changed in place, so a caller holding the same references
 * sees every move. Tapping an unselected channel appends it to the selected list, and in edit mode
 * tapping an editable selected channel sends it to one of the two unselected lists, chosen by its
 * name. After each move the affected adapters are refreshed, the list heights are recomputed and
 * the delegate is notified.
 */
package com.cynezo.app.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cynezo.app.R;

import java.io.Serializable;
import java.util.ArrayList;

public class ChannelSelectFragment extends Fragment {

    /**
     * Serializable value holder for one channel; the fields are public and also reachable through
     * getters and setters, and the adapters read catname and allowEdit directly.
     */
    public static class ChannelItem implements Serializable {

        @Override
        public String toString() {
            return "ChannelItem{" +
                    "catid='" + catid + '\'' +
                    ", catname='" + catname + '\'' +
                    ", allowEdit=" + allowEdit +
                    '}';
        }

        public String getCatid() {
            return catid;
        }

        public void setCatid(String catid) {
            this.catid = catid;
        }

        public String getCatname() {
            return catname;
        }

        public void setCatname(String catname) {
            this.catname = catname;
        }

        public boolean isAllowEdit() {
            return allowEdit;
        }

        public void setAllowEdit(boolean allowEdit) {
            this.allowEdit = allowEdit;
        }

        public String catid;
        /**
         * Used as the slot label and, when an item is removed in edit mode, matched against fixed
         * substrings to pick the destination list.
         */
        public String catname;
        /**
         * Only items with this set can be removed from the selected grid, and only they show the
         * delete badge while editing.
         */
        public boolean allowEdit;
    }

    /**
     * OnChannelSelected fires for a plain tap on a selected channel; OnChannelChanged fires after
     * any move between lists and carries no arguments, so the receiver reads the lists back
     * through the getters.
     */
    public interface ChannelSelectDelegate {
        void OnChannelSelected(ChannelItem item);
        void OnChannelChanged();
    }

    View rootView;
    ListView listSelected, listUnselected,listUnselecteds;
    TextView btnEdit;

    /**
     * Toggled by btnEdit; selectedAdapter reads it to show delete badges and selectListener reads
     * it to choose between removing and selecting.
     */
    boolean isEdit;

    /**
     * unselectedChannelsCIO backs listUnselecteds and unselectedChannels backs listUnselected; a
     * null list is shown as zero rows.
     */
    ArrayList<ChannelItem> unselectedChannels,unselectedChannelsCIO;
    ArrayList<ChannelItem> selectedChannels;
    ChannelSelectDelegate delegate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_channel_select, null);
        btnEdit = (TextView) rootView.findViewById(R.id.btn_edit_channel);
        listSelected = (ListView) rootView.findViewById(R.id.list_selected);
        listUnselected = (ListView) rootView.findViewById(R.id.list_unselected);
        listUnselecteds = (ListView) rootView.findViewById(R.id.list_unselecteds);

        listSelected.setAdapter(selectedAdapter);
        listUnselected.setAdapter(unselectedAdapter);
        listUnselecteds.setAdapter(unselectedAdapters);

        // Sizes the three lists from whatever channel lists were set before the view was created,
        // so the setters should be called first; null lists give a height of zero.
        adjustHeight();


        // Only the selected grid is redrawn, because the unselected grids look the same in both
        // modes.
        btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isEdit = !isEdit;
                if (isEdit)
                    btnEdit.setText("完成");
                else
                    btnEdit.setText("编辑");
                selectedAdapter.notifyDataSetChanged();
            }
        });
        return rootView;
    }

    /**
     * Returns the live list rather than a copy, so changes made by the click handlers are visible
     * to the caller.
     */
    public ArrayList<ChannelItem> getSelectedChannels() {
        return selectedChannels;
    }

    /**
     * Keeps the caller's reference, and the fragment adds to and removes from this same list.
     */
    public void setSelectedChannels(ArrayList<ChannelItem> selectedChannels) {
        this.selectedChannels = selectedChannels;
    }

    public ArrayList<ChannelItem> getUnselectedChannels() {
        return unselectedChannels;
    }

    public void setUnselectedChannels(ArrayList<ChannelItem> unselectedChannels) {
        this.unselectedChannels = unselectedChannels;
    }

    /**
     * Each ListView row is a cell of four slots, so the row count is the item count divided by
     * four, rounded up: 9 items give ceil(2.25) = 3 rows. isEnabled returns false so rows take no
     * clicks themselves; only the slot titles do.
     */
    BaseAdapter selectedAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            if (selectedChannels == null)
                return 0;
            return (int) Math.ceil(selectedChannels.size() / 4.);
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
        public boolean isEnabled(int position) {
            return false;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            if (view == null) {
                view = LayoutInflater.from(getActivity()).inflate(R.layout.cell_channel_select, null);
                view.setTag(new ChannelCell(view));
            }

            ChannelCell cell = (ChannelCell) view.getTag();
            // A recycled cell may still show slots from an earlier row, so all four are hidden
            // first and only the filled slots are made visible again.
            cell.hideAll();

            // Slot i of row position shows item position*4+i; with 9 items, row 2 shows only index
            // 8 and breaks at i = 1, leaving slots 1 to 3 hidden.
            for (int i = 0; i < 4; i++) {

                if ((position * 4 + i) >= selectedChannels.size())
                    break;

                for(int j = 0;j<selectedChannels.size();j++) {

                    Log.d("ChannelSelectFragment", "selectedChannels.get(j):" + selectedChannels.get(j));


                }
                ChannelItem item = selectedChannels.get(position * 4 + i);
                ChannelButton button = cell.buttons.get(i);
                button.frame.setVisibility(View.VISIBLE);
                button.title.setText(item.catname);
                // INVISIBLE rather than GONE keeps the badge's space, so slot sizes stay the same
                // when edit mode toggles.
                if (isEdit && item.allowEdit)
                    button.btnDel.setVisibility(View.VISIBLE);
                else
                    button.btnDel.setVisibility(View.INVISIBLE);
                // The flat list index is stored on the title so selectListener can find the item;
                // it is rewritten on every bind, which keeps indices right after a removal shifts
                // the list.
                button.title.setTag(position * 4 + i);
                button.title.setOnClickListener(selectListener);
            }
            return view;
        }

    };

    /**
     * Same four-per-row layout over unselectedChannels; badges are never shown, and taps are
     * routed to unselectListener.
     */
    BaseAdapter unselectedAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            if (unselectedChannels == null)
                return 0;
            return (int) Math.ceil(unselectedChannels.size() / 4.);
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
        public boolean isEnabled(int position) {
            return false;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            if (view == null) {
                view = LayoutInflater.from(getActivity()).inflate(R.layout.cell_channel_select, null);
                view.setTag(new ChannelCell(view));
            }

            ChannelCell cell = (ChannelCell) view.getTag();
            cell.hideAll();

            for (int i = 0; i < 4; i++) {

                if ((position * 4 + i) >= unselectedChannels.size())
                    break;

                ChannelItem item = unselectedChannels.get(position * 4 + i);
                ChannelButton button = cell.buttons.get(i);
                button.frame.setVisibility(View.VISIBLE);
                button.title.setText(item.catname);
                button.btnDel.setVisibility(View.INVISIBLE);
                button.title.setTag(position * 4 + i);
                button.title.setOnClickListener(unselectListener);
                button.btnDel.setOnClickListener(unselectListener);
            }
            return view;
        }
    };

    /**
     * Same as unselectedAdapter, but over unselectedChannelsCIO and wired to unselectListenerCIO.
     */
    BaseAdapter unselectedAdapters = new BaseAdapter() {
        @Override
        public int getCount() {
            if (unselectedChannelsCIO == null)
                return 0;
            return (int) Math.ceil(unselectedChannelsCIO.size() / 4.);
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
        public boolean isEnabled(int position) {
            return false;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            if (view == null) {
                view = LayoutInflater.from(getActivity()).inflate(R.layout.cell_channel_select, null);
                view.setTag(new ChannelCell(view));
            }

            ChannelCell cell = (ChannelCell) view.getTag();
            cell.hideAll();

            for (int i = 0; i < 4; i++) {

                if ((position * 4 + i) >= unselectedChannelsCIO.size())
                    break;

                ChannelItem item = unselectedChannelsCIO.get(position * 4 + i);
                ChannelButton button = cell.buttons.get(i);
                button.frame.setVisibility(View.VISIBLE);
                button.title.setText(item.catname);
                button.btnDel.setVisibility(View.INVISIBLE);
                button.title.setTag(position * 4 + i);
                button.title.setOnClickListener(unselectListenerCIO);
                button.btnDel.setOnClickListener(unselectListenerCIO);
            }
            return view;
        }
    };

    /**
     * In edit mode, removes a tapped editable item and ignores non-editable ones; outside edit
     * mode, marks the view selected and reports the item to the delegate.
     */
    View.OnClickListener selectListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int index = (int) v.getTag();
            ChannelItem item = selectedChannels.get(index);

            if (isEdit) {
                if (item.allowEdit) {
                    // Names containing any of the three fixed substrings go to
                    // unselectedChannelsCIO and all others go to unselectedChannels, so the
                    // destination list must be non-null at this point.
                    if(item.getCatname().contains("智慧")||item.getCatname().contains("金融科技")||item.getCatname().contains("电子政务")
                           ) {
                        unselectedChannelsCIO.add(item);
                    }else{
                        unselectedChannels.add(item);
                    }



                    // The item reference is taken before this removal. Removing by index shifts
                    // later items down by one, so the grids are refreshed and rebound, which
                    // rewrites every tag.
                    selectedChannels.remove(index);
                    unselectedAdapters.notifyDataSetChanged();
                    selectedAdapter.notifyDataSetChanged();
                    unselectedAdapter.notifyDataSetChanged();
                    // Row counts may change: going from 5 to 4 selected items cuts the grid from 2
                    // rows to 1, so heights are recomputed after the adapters are notified.
                    adjustHeight();

                    if (delegate != null)
                        delegate.OnChannelChanged();
                }
            } else {
                v.setSelected(true);
                if (delegate != null)
                    delegate.OnChannelSelected(item);
            }
        }
    };

    /**
     * Moves a tapped item from unselectedChannels to the end of selectedChannels, then refreshes
     * both grids and their heights. The tag is read as an Integer set by unselectedAdapter, and
     * any exception thrown inside is caught and ignored.
     */
    View.OnClickListener unselectListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                int index = (int) v.getTag();
                ChannelItem item = unselectedChannels.get(index);
                unselectedChannels.remove(index);
                selectedChannels.add(item);
                unselectedAdapter.notifyDataSetChanged();
                selectedAdapter.notifyDataSetChanged();
                adjustHeight();

                if (delegate != null)
                    delegate.OnChannelChanged();
            }catch (Exception e){

            }

        }
    };

    /**
     * Same move as unselectListener, but it takes the item from unselectedChannelsCIO and
     * refreshes that grid instead.
     */
    View.OnClickListener unselectListenerCIO = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                int index = (int) v.getTag();
                ChannelItem item = unselectedChannelsCIO.get(index);
                unselectedChannelsCIO.remove(index);
                selectedChannels.add(item);
                unselectedAdapters.notifyDataSetChanged();
                selectedAdapter.notifyDataSetChanged();
                adjustHeight();

                if (delegate != null)
                    delegate.OnChannelChanged();
            }catch (Exception e){

            }

        }
    };

    /**
     * The delegate may stay null; every callback site checks for null before calling it.
     */
    public void setChannelDelegate(ChannelSelectDelegate d) {
        this.delegate = d;
    }

    public ArrayList<ChannelItem> getUnselectedChannelsCIO() {
        return unselectedChannelsCIO;
    }

    public void setUnselectedChannelsCIO(ArrayList<ChannelItem> unselectedChannelsCIO) {
        this.unselectedChannelsCIO = unselectedChannelsCIO;
    }

    /**
     * View holder kept as the row view's tag, so findViewById runs once per inflated cell; buttons
     * holds the slots for ids 1 to 4, in the order matching slot index i in the adapters.
     */
    class ChannelCell {
        ArrayList<ChannelButton> buttons = new ArrayList<ChannelButton>();

        public ChannelCell(View view) {
            ChannelButton button = new ChannelButton();
            button.frame = view.findViewById(R.id.frame_channel1);
            button.title = (TextView) view.findViewById(R.id.btn_channel1);
            button.btnDel = (ImageView) view.findViewById(R.id.btn_remove1);
            buttons.add(button);

            button = new ChannelButton();
            button.frame = view.findViewById(R.id.frame_channel2);
            button.title = (TextView) view.findViewById(R.id.btn_channel2);
            button.btnDel = (ImageView) view.findViewById(R.id.btn_remove2);
            buttons.add(button);

            button = new ChannelButton();
            button.frame = view.findViewById(R.id.frame_channel3);
            button.title = (TextView) view.findViewById(R.id.btn_channel3);
            button.btnDel = (ImageView) view.findViewById(R.id.btn_remove3);
            buttons.add(button);

            button = new ChannelButton();
            button.frame = view.findViewById(R.id.frame_channel4);
            button.title = (TextView) view.findViewById(R.id.btn_channel4);
            button.btnDel = (ImageView) view.findViewById(R.id.btn_remove4);
            buttons.add(button);

        }

        public void hideAll() {
            for (ChannelButton b : buttons) {
                b.frame.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Views of one slot: frame controls the visibility of the whole slot, title shows the name and
     * takes taps, and btnDel is the delete badge.
     */
    class ChannelButton {
        View frame;
        TextView title;
        ImageView btnDel;
    }

    /**
     * Called after every move, because each list is sized to fit its content rather than scrolling
     * on its own.
     */
    void adjustHeight() {
        adjusListHeight(listSelected);
        adjusListHeight(listUnselected);
        adjusListHeight(listUnselecteds);
    }

    /**
     * Binds every row into a fresh view, measures it with an unspecified measure spec (0, 0) and
     * sums the heights, then adds one divider between each pair of rows. For example, 3 rows of 50
     * px with 2 px dividers give 150 + 4 = 154. Since getView gets a null convertView here, a new
     * cell is inflated for every row on each call.
     */
    void adjusListHeight(ListView list) {
        int totalHeight = 0;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View listItem = list.getAdapter().getView(i, null, list);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = list.getLayoutParams();
        params.height = totalHeight + (list.getDividerHeight() * Math.max(0, list.getCount() - 1));
        ((ViewGroup.MarginLayoutParams) params).setMargins(10, 10, 10, 10);
        list.setLayoutParams(params);
    }
}
