/*
 * Renders a mixed feed of recommendation rows in a RecyclerView and picks a layout for each row
 * from the string recommend_type of its ContentDataBean. getItemViewType turns that string into an
 * integer view type, onCreateViewHolder inflates the matching layout into a holder whose views are
 * bound by id, and onBindViewHolder fills that holder from the same list position and wires its
 * clicks. Most clicks are forwarded to the OnItemClickListener given to the constructor. Clicks on
 * the top carousel pages and on the type-15 banner image open screens directly from the adapter.
 * The data list is shared with the caller and read by index at every bind, and a null entry in it
 * stands for a loading-spinner row.
 */
package com.cynezo.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.bean.ContentDataBean;
import com.cynezo.app.bean.RecommendCarouselBean;
import com.cynezo.app.choujiang.ChoujiangActivity;
import com.cynezo.app.improve.adapter.classroom.activity.LectureSpecialActivity;
import com.cynezo.app.need.BaiTuanPkWebActivity;
import com.cynezo.app.need.activity.EncoShareWebActivity;
import com.cynezo.app.need.activity.NewEncoShareWebActivity;
import com.cynezo.app.need.activity.VideoDetailActivity;
import com.cynezo.app.newui.activity.ExhibitionActivity;
import com.cynezo.app.personal.activity.YourIdentityActivity;
import com.cynezo.app.service.util.GlideLoaderUtil;
import com.cynezo.app.ui.LiveHtmlActivity;
import com.cynezo.app.ui.ProductBrowserActivity;
import com.cynezo.app.util.CyptoUtils;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.NetUtil;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.util.UIHelper;
import com.cynezo.app.util.ZhuGeUtil;
import com.cynezo.app.viewpagerfragment.ImageCycleView;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Extends the raw RecyclerView.Adapter type, so holders are not typed by a generic parameter and
 * onBindViewHolder has to tell them apart with an instanceof chain.
 */
public class RecommendAdapter extends RecyclerView.Adapter{
    /**
     * For the values 0 to 15, and for 21 and 99, each view-type integer equals the recommend_type
     * string that selects it. For example, "7" selects 7 and "21" selects 21, so a new server type
     * needs both a constant here and a branch in each of the three dispatch methods.
     */
    private final int ITEM_TOP = 0;
    /**
     * Comes from list state rather than from a bean: it is returned only when the list has no
     * entries.
     */
    private final int EMPTY_VIEW = -1;
    /**
     * Used for a null list entry, which a caller can append to show a spinner row while more data
     * loads.
     */
    private final int PROGRESS_VIEW = 20;
    private final int ITEM_BOTTOM = 21;
    private final int ITEM_TOP_ONE = 99;
    private final int RECOMMEND_ONE = 1;
    private final int RECOMMEND_TOW = 2;
    private final int RECOMMEND_THREE = 3;
    private final int RECOMMEND_FOUR = 4;
    private final int RECOMMEND_FIVE = 5;
    private final int RECOMMEND_SIX = 6;
    private final int RECOMMEND_SEVEN = 7;
    private final int RECOMMEND_EIGHT = 8;
    private final int RECOMMEND_NINE = 9;
    private final int RECOMMEND_TEN = 10;
    private final int RECOMMEND_ELEVEN = 11;
    private final int RECOMMEND_TWELVE = 12;
    private final int RECOMMEND_THIRTEEN = 13;
    private final int RECOMMEND_FOURTEEN = 14;
    private final int RECOMMEND_FIVETEEN = 15;
    /**
     * The constructor replaces this with the caller's list reference, so every bind reads the
     * caller's current contents through get(position). The caller must notify the adapter after
     * each change so that positions stay in step.
     */
    private List<ContentDataBean> content_data = new ArrayList<>();
    /**
     * Used to start every screen launched from this adapter and to build the nested layout manager
     * for type-13 rows.
     */
    private Context context;
    /**
     * May be null. Every forwarding click checks it first, so a null listener silently drops those
     * clicks.
     */
    private final OnItemClickListener listener;

    public void refreshDataList(int num) {
    }

    public void initCarsuelView(ArrayList<String> imagesEntitys, ArrayList<String> urls) {
    }

    /**
     * onItemClick covers the whole row. onItemBomClick covers the Icon image, the lin_onclicks
     * text and the type-13 lin_onclick container. onMoreClick covers the linear_icon container.
     * RefreshClick comes from the refresh bars of types 14 and 21 and carries no position.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int position);

        void onItemBomClick(View v, int position);

        void RefreshClick();

        void onMoreClick(View v, int position);
    }

    /**
     * Keeps Data_list by reference rather than copying it. wrtieInfoPic is the one image address
     * that every type-15 row displays, whatever bean sits at its position.
     */
    public RecommendAdapter(Context context, List<ContentDataBean> Data_list, String wrtieInfoPic, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.content_data = Data_list;
        this.wrtieInfoPic = wrtieInfoPic;


    }

    /**
     * Compares recommend_type with each known string in turn and returns the first match. For
     * example, "12" gives RECOMMEND_TWELVE, which onCreateViewHolder inflates as
     * item_recommend_twelve. Any non-null item must have a non-null recommend_type, because equals
     * is called on it directly. The branches match exact strings, so the order in which "15", "21"
     * and "99" are tested does not change the result.
     */
    @Override
    public int getItemViewType(int position) {
        // This test comes before any get(position) call, so an empty list never reaches the index
        // lookup.
        if (content_data.size() == 0) {
            return EMPTY_VIEW;
        }
        // A null entry has to be caught here, because the next step calls getRecommend_type on the
        // entry.
        if (content_data.get(position) == null) {
            return PROGRESS_VIEW;
        }
        if (content_data.get(position).getRecommend_type().equals("0")) {
            return ITEM_TOP;
        } else if (content_data.get(position).getRecommend_type().equals("1")) {
            return RECOMMEND_ONE;
        } else if (content_data.get(position).getRecommend_type().equals("2")) {
            return RECOMMEND_TOW;
        } else if (content_data.get(position).getRecommend_type().equals("3")) {
            return RECOMMEND_THREE;
        } else if (content_data.get(position).getRecommend_type().equals("4")) {
            return RECOMMEND_FOUR;
        } else if (content_data.get(position).getRecommend_type().equals("5")) {
            return RECOMMEND_FIVE;
        } else if (content_data.get(position).getRecommend_type().equals("6")) {
            return RECOMMEND_SIX;
        } else if (content_data.get(position).getRecommend_type().equals("7")) {
            return RECOMMEND_SEVEN;
        } else if (content_data.get(position).getRecommend_type().equals("8")) {
            return RECOMMEND_EIGHT;
        } else if (content_data.get(position).getRecommend_type().equals("9")) {
            return RECOMMEND_NINE;
        } else if (content_data.get(position).getRecommend_type().equals("10")) {
            return RECOMMEND_TEN;
        } else if (content_data.get(position).getRecommend_type().equals("11")) {
            return RECOMMEND_ELEVEN;
        } else if (content_data.get(position).getRecommend_type().equals("12")) {
            return RECOMMEND_TWELVE;
        } else if (content_data.get(position).getRecommend_type().equals("13")) {
            return RECOMMEND_THIRTEEN;
        } else if (content_data.get(position).getRecommend_type().equals("14")) {
            return RECOMMEND_FOURTEEN;
        } else if (content_data.get(position).getRecommend_type().equals("21")) {
            return ITEM_BOTTOM;
        } else if (content_data.get(position).getRecommend_type().equals("99")) {
            return ITEM_TOP_ONE;
        } else if (content_data.get(position).getRecommend_type().equals("15")) {
            return RECOMMEND_FIVETEEN;
        }
        // An unmatched string falls through to the base implementation, which returns 0. That is
        // the same value as ITEM_TOP, so such a row is built with the carousel layout and
        // TopViewHolder.
        return super.getItemViewType(position);
    }

    /**
     * Each view type maps to exactly one layout and one holder class. Views are inflated against
     * the parent with attachToRoot false, so RecyclerView can attach them itself while the
     * parent's layout params still apply.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == PROGRESS_VIEW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.progressbar_item, parent, false);
            ProgressViewHolder progressViewHolder = new ProgressViewHolder(view);
            return progressViewHolder;
        } else if (viewType == EMPTY_VIEW) {
            return null;
        } else if (viewType == ITEM_TOP) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_top, parent, false);
            TopViewHolder topViewHolder = new TopViewHolder(view);
            return topViewHolder;
        } else if (viewType == RECOMMEND_ONE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_one, parent, false);
            return new OneViewHolder(view);
        } else if (viewType == RECOMMEND_TOW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_tow, parent, false);
            return new TowViewHolder(view);
        } else if (viewType == RECOMMEND_THREE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_three, parent, false);
            return new ThreeViewHolder(view);
        } else if (viewType == RECOMMEND_FOUR) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_four, parent, false);
            return new FourViewHolder(view);
        } else if (viewType == RECOMMEND_FIVE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_fivenew, parent, false);
            return new FiveViewHolder(view);
        } else if (viewType == RECOMMEND_SIX) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_six, parent, false);
            return new SixViewHolder(view);
        } else if (viewType == RECOMMEND_SEVEN) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_seven, parent, false);
            return new SevenViewHolder(view);
        } else if (viewType == RECOMMEND_EIGHT) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_eight, parent, false);
            return new EightViewHolder(view);
        } else if (viewType == RECOMMEND_NINE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_nine, parent, false);
            return new NineViewHolder(view);
        } else if (viewType == RECOMMEND_TEN) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_ten, parent, false);
            return new TenViewHolder(view);
        } else if (viewType == RECOMMEND_ELEVEN) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_eleven, parent, false);
            return new ElevenViewHolder(view);
        } else if (viewType == RECOMMEND_TWELVE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_twelve, parent, false);
            return new TwelveViewHolder(view);
        } else if (viewType == RECOMMEND_THIRTEEN) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_thirteen, parent, false);
            return new thirteenViewHolder(view);
        } else if (viewType == RECOMMEND_FOURTEEN) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_fourteen, parent, false);
            return new fourteenViewHolder(view);
        } else if (viewType == ITEM_BOTTOM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_bottom, parent, false);
            return new BottomViewHolder(view);
        } else if (viewType == ITEM_TOP_ONE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_one_top, parent, false);
            TopOneViewHolder topViewHolder = new TopOneViewHolder(view);
            return topViewHolder;
        } else if (viewType == RECOMMEND_FIVETEEN) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_fiveteen, parent, false);
            fiveTeenHolder = new FiveTeenHolder(view);
            return fiveTeenHolder;
        }
        return null;
    }
    /**
     * Holds only the most recently created type-15 holder and stays null until one is created.
     */
    private FiveTeenHolder fiveTeenHolder ;
    /**
     * Acts on the stored holder alone. Before any type-15 row exists the call does nothing, and
     * the value is not remembered, so a holder created later keeps whatever visibility its layout
     * gives the image.
     */
    public void  SetHolderImageVisiable(boolean visiable){
        if(fiveTeenHolder!=null)
        fiveTeenHolder.setImageViewVisiAble(visiable);
    }

    /**
     * The row-level click is attached first for every holder type, including spinner and refresh
     * rows, and then the instanceof chain fills the matching holder. Each listener captures the
     * position from bind time, so after an insert or removal a click reports the old index until
     * that row is bound again.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });
        // Shows title and nickname, and a job line that joins gs and zy with no separator. For
        // example, "A" and "B" show "AB", and by Java string rules a null part appears as the text
        // null. The avatar is loaded through SetImaForNetCrilInt.
        if (holder instanceof OneViewHolder) {
            OneViewHolder oneViewHolder = (OneViewHolder) holder;
            oneViewHolder.Title.setText(content_data.get(position).getTitle());
            oneViewHolder.nameZw.setText(content_data.get(position).getNickname());
            oneViewHolder.Zw.setText(content_data.get(position).getGs() + content_data.get(position).getZy());
            ImageLoaderUtil.SetImaForNetCrilInt(content_data.get(position).getAvatar(),
                    10, oneViewHolder.img);
            // The lowercase icon is the linear_icon container and leads to onMoreClick. The
            // capital Icon is the image that, like linOnclicks, leads to onItemBomClick, so the
            // two names differ only in case.
            oneViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onMoreClick(v, position);
                    }
                }
            });
            oneViewHolder.linOnclicks.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemBomClick(v, position);
                    }
                }
            });
            oneViewHolder.Icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemBomClick(v, position);
                    }
                }
            });


        } else if (holder instanceof TowViewHolder) {
            // Binds the same fields and clicks as the type-1 branch; only the inflated layout
            // differs.
            TowViewHolder towViewHolder = (TowViewHolder) holder;
            towViewHolder.Title.setText(content_data.get(position).getTitle());
            towViewHolder.nameZw.setText(content_data.get(position).getNickname());
            towViewHolder.Zw.setText(content_data.get(position).getGs() + content_data.get(position).getZy());
            ImageLoaderUtil.SetImaForNetCrilInt(content_data.get(position).getAvatar(), 10, towViewHolder.img);
            towViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onMoreClick(v, position);
                    }
                }
            });
            towViewHolder.linOnclicks.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemBomClick(v, position);
                    }
                }
            });
            towViewHolder.Icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemBomClick(v, position);
                    }
                }
            });
        } else if (holder instanceof ThreeViewHolder) {
            // Loads the bean's image rather than its avatar and has no name or job line, but keeps
            // the same three click targets.
            ThreeViewHolder threeViewHolder = (ThreeViewHolder) holder;
            threeViewHolder.Title.setText(content_data.get(position).getTitle());
            ImageLoaderUtil.SetImaForNetCrilInt(content_data.get(position).getImage(), 10, threeViewHolder.img);
            threeViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onMoreClick(v, position);
                    }
                }
            });
            threeViewHolder.linOnclicks.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemBomClick(v, position);
                    }
                }
            });
            threeViewHolder.Icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemBomClick(v, position);
                    }
                }
            });
        } else if (holder instanceof FourViewHolder) {
            // Chooses between two alternative halves of one layout: active_type "2" shows ll1 with
            // Title and img, and any other value shows rl2 with title2, cat_name and img2. Both
            // visibilities are set on every bind because a recycled holder keeps the last ones.
            // Without that, a holder first bound with "2" and reused for "1" would show both
            // halves. The hidden half is not refilled and keeps stale content, and active_type
            // must be non-null.
            FourViewHolder fourViewHolder = (FourViewHolder) holder;
            if (content_data.get(position).getActive_type().equals("2")) {
                fourViewHolder.ll1.setVisibility(View.VISIBLE);
                fourViewHolder.rl2.setVisibility(View.GONE);
                fourViewHolder.Title.setText(content_data.get(position).getTitle());
                ImageLoaderUtil.SetImaForNetCrilInt(content_data.get(position).getImage(), 10, fourViewHolder.img);
            } else {
                fourViewHolder.ll1.setVisibility(View.GONE);
                fourViewHolder.rl2.setVisibility(View.VISIBLE);
                fourViewHolder.title2.setText(content_data.get(position).getTitle());
                fourViewHolder.cat_name.setText(content_data.get(position).getCat_name());
                ImageLoaderUtil.SetImaForNetCrilInt(content_data.get(position).getImage(), 10, fourViewHolder.img2);

            }

            fourViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onMoreClick(v, position);
                    }
                }
            });
            fourViewHolder.linOnclicks.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemBomClick(v, position);
                    }
                }
            });
            fourViewHolder.Icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemBomClick(v, position);
                    }
                }
            });
        }else if (holder instanceof FiveViewHolder) {
            // All filling and click wiring for this type lives in FiveViewHolder.setData, which
            // reads the adapter's list itself.
            FiveViewHolder fiveViewHolder = (FiveViewHolder) holder;
            fiveViewHolder.setData(position);
        } else if (holder instanceof SixViewHolder) {
            // Same fields as type 1 plus a description line. The name goes to Name rather than
            // nameZw because this layout uses different ids.
            SixViewHolder sixViewHolder = (SixViewHolder) holder;
            sixViewHolder.Title.setText(content_data.get(position).getTitle());
            sixViewHolder.Name.setText(content_data.get(position).getNickname());
            sixViewHolder.Zw.setText(content_data.get(position).getGs() + content_data.get(position).getZy());
            sixViewHolder.Desc.setText(content_data.get(position).getDescription());
            ImageLoaderUtil.SetImaForNetCrilInt(content_data.get(position).getAvatar(), 10, sixViewHolder.img);
            sixViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onMoreClick(v, position);
                    }
                }
            });
            sixViewHolder.linOnclicks.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemBomClick(v, position);
                    }
                }
            });
            sixViewHolder.Icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemBomClick(v, position);
                    }
                }
            });
        } else if (holder instanceof SevenViewHolder) {
            // The count text is reply_count followed by a fixed suffix, so a count of 12 shows
            // "12" and then the suffix. The overlay imgBack is reloaded from a local drawable on
            // every bind together with the network image.
            SevenViewHolder sevenViewHolder = (SevenViewHolder) holder;
            sevenViewHolder.Title.setText(content_data.get(position).getTitle());
            sevenViewHolder.Count.setText(content_data.get(position).getReply_count() + "次播放");
            ImageLoaderUtil.SetImaForNetCrilInt(content_data.get(position).getImage(), 10, sevenViewHolder.img);
            ImageLoaderUtil.displayFromDrawableTen(R.drawable.video_shadow, sevenViewHolder.imgBack);
            sevenViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onMoreClick(v, position);
                    }
                }
            });
            sevenViewHolder.linOnclicks.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemBomClick(v, position);
                    }
                }
            });
            sevenViewHolder.Icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemBomClick(v, position);
                    }
                }
            });
        } else if (holder instanceof EightViewHolder) {
            // Uses SetImaForNet, the variant without the extra integer argument, to load the
            // bean's image into a RoundedImageView, even though the row also shows nickname and
            // job line.
            EightViewHolder eightViewHolder = (EightViewHolder) holder;
            eightViewHolder.Title.setText(content_data.get(position).getTitle());
            eightViewHolder.Name.setText(content_data.get(position).getNickname());
            eightViewHolder.Zw.setText(content_data.get(position).getGs() + content_data.get(position).getZy());
            ImageLoaderUtil.SetImaForNet(content_data.get(position).getImage(), eightViewHolder.img);
            eightViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onMoreClick(v, position);
                    }
                }
            });
            eightViewHolder.linOnclicks.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemBomClick(v, position);
                    }
                }
            });
            eightViewHolder.Icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemBomClick(v, position);
                    }
                }
            });
        } else if (holder instanceof NineViewHolder) {
            // Title, keywords and one image, with the usual three click targets.
            NineViewHolder nineViewHolder = (NineViewHolder) holder;
            nineViewHolder.Title.setText(content_data.get(position).getTitle());
            nineViewHolder.Keywords.setText(content_data.get(position).getKeywords());
            ImageLoaderUtil.SetImaForNetCrilInt(content_data.get(position).getImage(), 10, nineViewHolder.img);
            nineViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onMoreClick(v, position);
                    }
                }
            });
            nineViewHolder.linOnclicks.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemBomClick(v, position);
                    }
                }
            });
            nineViewHolder.Icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemBomClick(v, position);
                    }
                }
            });
        } else if (holder instanceof TenViewHolder) {
            // A text-only row: title and keywords with no image load, but the same click targets
            // as the image rows.
            TenViewHolder tenViewHolder = (TenViewHolder) holder;
            tenViewHolder.Title.setText(content_data.get(position).getTitle());
            tenViewHolder.Keywords.setText(content_data.get(position).getKeywords());
            tenViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onMoreClick(v, position);
                    }
                }
            });
            tenViewHolder.linOnclicks.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemBomClick(v, position);
                    }
                }
            });
            tenViewHolder.Icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemBomClick(v, position);
                    }
                }
            });
        } else if (holder instanceof ElevenViewHolder) {
            ElevenViewHolder elevenViewHolder = (ElevenViewHolder) holder;
            elevenViewHolder.Title.setText(content_data.get(position).getTitle());
            elevenViewHolder.Keywords.setText(content_data.get(position).getKeywords());
            // If multi_image is null or has fewer than three entries, the first missing index
            // throws and the catch ends the loading there. Earlier slots get this row's images and
            // later slots are left empty.
            elevenViewHolder.imgOne.setImageDrawable(null);
            elevenViewHolder.imgTow.setImageDrawable(null);
            elevenViewHolder.imgThree.setImageDrawable(null);
            try {
                ImageLoaderUtil.SetImaForNetCrilInt(
                        content_data.get(position).getMulti_image().get(0), 10, elevenViewHolder.imgOne);
                ImageLoaderUtil.SetImaForNetCrilInt(
                        content_data.get(position).getMulti_image().get(1), 10, elevenViewHolder.imgTow);
                ImageLoaderUtil.SetImaForNetCrilInt(
                        content_data.get(position).getMulti_image().get(2), 10, elevenViewHolder.imgThree);
            } catch (Exception e) {

            }
            elevenViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onMoreClick(v, position);
                    }
                }
            });
            elevenViewHolder.linOnclicks.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemBomClick(v, position);
                    }
                }
            });
            elevenViewHolder.Icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemBomClick(v, position);
                    }
                }
            });
        } else if (holder instanceof TwelveViewHolder) {
            // Binds the same fields as the type-9 branch into the item_recommend_twelve layout.
            TwelveViewHolder twelveViewHolder = (TwelveViewHolder) holder;
            twelveViewHolder.Title.setText(content_data.get(position).getTitle());
            twelveViewHolder.Keywords.setText(content_data.get(position).getKeywords());
            ImageLoaderUtil.SetImaForNetCrilInt(content_data.get(position).getImage(), 10, twelveViewHolder.img);
            twelveViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onMoreClick(v, position);
                    }
                }
            });
            twelveViewHolder.linOnclicks.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemBomClick(v, position);
                    }
                }
            });
            twelveViewHolder.Icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemBomClick(v, position);
                    }
                }
            });
        } else if (holder instanceof thirteenViewHolder) {
            // Each bind builds a fresh horizontal LinearLayoutManager and a new
            // RecommendItemAdapter over this row's cio_special list, so the nested list always
            // reflects the bean now bound. Only linOnclick forwards a click here, and the holder's
            // icon field gets no listener.
            thirteenViewHolder thirteenViewHolder = (thirteenViewHolder) holder;
            LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(context);
            mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            thirteenViewHolder.recycler.setLayoutManager(mLinearLayoutManager);
            RecommendItemAdapter recommendItemAdapter =
                    new RecommendItemAdapter(context, content_data.get(position).getCio_special());
            thirteenViewHolder.recycler.setAdapter(recommendItemAdapter);
            thirteenViewHolder.linOnclick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemBomClick(v, position);
                    }
                }
            });
        } else if (holder instanceof fourteenViewHolder) {
            // The refresh bar reports RefreshClick without a position, so the listener cannot tell
            // which refresh row was tapped.
            fourteenViewHolder fourteenViewHolder = (fourteenViewHolder) holder;
            fourteenViewHolder.refresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.RefreshClick();
                    }
                }
            });
        } else if (holder instanceof BottomViewHolder) {
            // Same wiring as the type-14 branch, for the layout chosen by recommend_type "21".
            BottomViewHolder bottomViewHolder = (BottomViewHolder) holder;
            bottomViewHolder.refresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.RefreshClick();
                    }
                }
            });
        } else if (holder instanceof ProgressViewHolder) {
            // Only makes the bar spin indeterminately. A null entry has no bean to read, and the
            // row still carries the row-level click set above.
            ProgressViewHolder progressViewHolder = (ProgressViewHolder) holder;
            progressViewHolder.progressBar.setIndeterminate(true);
        } else if (holder instanceof TopViewHolder) {

            // Builds the carousel from the bean's recommend_carousel list. When that list is null
            // nothing is set and the view keeps its current state. When it is empty the carousel
            // is hidden.
            TopViewHolder topViewHolder = (TopViewHolder) holder;
            //缓存Item的状态为不可复用
            topViewHolder.setIsRecyclable(false);
            if (content_data.get(position).getRecommend_carousel() != null) {
                if (content_data.get(position).getRecommend_carousel().size() != 0) {
                    topViewHolder.imageCycleView.setCycle_T(ImageCycleView.CYCLE_T.CYCLE_VIEW_THREE_SCALE);
                    ArrayList<String> mList = new ArrayList<>();
                    // Collects the image addresses in list order, so page i shows bean i and a
                    // click on page i looks up the same bean.
                    for (int i = 0; i < content_data.get(position).getRecommend_carousel().size(); i++) {
                        String s = content_data.get(position).getRecommend_carousel().get(i).getImage();
                        mList.add(s);
                    }

                    // getScreenWidth returns 48% of the display width, and that value becomes the
                    // carousel height. On a 1080 px wide display, 1080 × 0.48 = 518.4 is truncated
                    // to 518 px.
                    int height = getScreenWidth(context);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                    topViewHolder.imageCycleView.setLayoutParams(lp);
                    // Declared final so the anonymous listener can read it when a page is tapped
                    // later.
                    final List<RecommendCarouselBean> recommends = content_data.get(position).getRecommend_carousel();
                    ImageCycleView.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView.ImageCycleViewListener() {

                        // This position is the carousel page index and shadows the row position.
                        // It indexes recommends and is handed on to InViewpager.
                        @Override
                        public void onImageClick(int position, View imageView) {
                            InViewpager(recommends.get(position).getType(), recommends, position);
                        }

                        @Override
                        public void displayImage(String imageURL, ImageView imageView) {
                            ImageLoaderUtil.SetImaForNetCrilInt(imageURL, 10, imageView);
                        }
                    };
                    // Receives both the address list and the bean list, in matching order,
                    // together with the listener that loads each image and handles taps.
                    topViewHolder.imageCycleView.setImageResources(mList, content_data.get(position).getRecommend_carousel(), mAdCycleViewListener);
                    // hideBottom and startImageCycle are called last, once the images and listener
                    // are in place.
                    topViewHolder.imageCycleView.hideBottom(false);
                    topViewHolder.imageCycleView.startImageCycle();
                } else {
                    topViewHolder.imageCycleView.setVisibility(View.GONE);

                }
            }
        } else if (holder instanceof FiveTeenHolder) {
            // Loads the constructor-supplied wrtieInfoPic through the GlideLoaderUtil singleton,
            // so every type-15 row shows the same image whatever bean sits at its position. The
            // log line records that address.
            Log.d("RecommendAdapter++",wrtieInfoPic);
            GlideLoaderUtil.getmInstance().displayImage(wrtieInfoPic,((FiveTeenHolder) holder).imageView);
        }
    }
    /**
     * Set only by the constructor; nothing in this class changes it afterwards.
     */
    private String wrtieInfoPic;
    /**
     * A null list yields zero rows, so RecyclerView then asks for no view types or bindings.
     */
    @Override
    public int getItemCount() {
        return content_data != null ? content_data.size() : 0;
    }

    /**
     * Handles a tap on carousel page position: it first records two events through ZhuGeUtil for
     * every tap, then switches on the banner type to open the matching screen with extras taken
     * from list.get(position). Types 1, 8, 9, 11, 13 and 14 show the login window instead when no
     * user is logged in. Types 8, 9 and 11 also show a toast instead when NetUtil reports no
     * network. position must be a valid index into list.
     */
    public void InViewpager(String type,List<RecommendCarouselBean> list,int position) {


        ZhuGeUtil.getmInstance().addEvent("查看资讯首页","内容类型","banner");
        ZhuGeUtil.getmInstance().addEvent("查看资讯首页","内容标题",list.get(position).getTitle());
        // type must be non-null, because a switch on a null String throws NullPointerException.
        // Unmatched values reach default and only the two opening events are recorded.
        switch (type) {
            // Opens VideoDetailActivity with the bean's catid as id. The two banner events are
            // recorded only after the launch, so a user who is not logged in gets the login window
            // and no banner events.
            case "1":
                if(!AppContext.getInstance().isLogin()){
                    UIHelper.showLoginWindows(context);
                }
                else
                {
                    Intent intent = new Intent(context, VideoDetailActivity.class);
                    intent.putExtra("id", list.get(position).getCatid());
                    context.startActivity(intent);
                    ZhuGeUtil.getmInstance().addEvent("查看推荐banner","banner标题",list.get(position).getTitle());
                    ZhuGeUtil.getmInstance().addEvent("查看推荐banner","banner类型","课程优惠");
                }

                        break;
            // Has no login check. It reads ppt and title from getProduct(), so banners of this
            // type need a non-null product.
            case "2":
                Intent intent = new Intent();
                intent.setClass(context, ProductBrowserActivity.class);
                intent.putExtra("url", list.get(position).getUrl());
                intent.putExtra("ppt", list.get(position).getProduct().getPpt());
                intent.putExtra("id", list.get(position).getCatid());
                intent.putExtra("title", list.get(position).getProduct().getTitle());
                intent.putExtra("column", "2");
                context.startActivity(intent);
                ZhuGeUtil.getmInstance().addEvent("查看推荐banner","banner标题",list.get(position).getTitle());
                ZhuGeUtil.getmInstance().addEvent("查看推荐banner","banner类型","供应商");
                break;
            // Opens LiveHtmlActivity for a live item. When live_status is anything other than "0",
            // a Lives request is sent first with handlers that ignore both success and failure, so
            // the screen opens without waiting for it.
            case "7":
                if (!list.get(position).getLive_status().equals("0")) {
                    TextHttpResponseHandler mHander = new TextHttpResponseHandler() {

                        @SuppressWarnings("deprecation")
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        }

                        @SuppressWarnings("deprecation")
                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        }
                    };
                    CyneZoApi.Lives(list.get(position).getCatid(), mHander);
                }
                Intent mIntent = new Intent(context, LiveHtmlActivity.class);
                // Maps live_status to islive as follows: "2" keeps "2" and uses a live-room page
                // address built from catid, "0" keeps "0", and any other status becomes "1". The
                // last two use the bean's own url. For example, status "3" gives islive "1" and
                // getUrl().
                if (list.get(position).getLive_status().equals("2")) {
                    mIntent.putExtra("islive", "2");
                    mIntent.putExtra("url", "http://www.news-portal.example/live_room/" + list.get(position).getCatid() + ".html?");
                } else {
                    if (list.get(position).getLive_status().equals("0")) {
                        mIntent.putExtra("islive", "0");
                    } else {
                        mIntent.putExtra("islive", "1");
                    }
                    mIntent.putExtra("url", list.get(position).getUrl());
                }
                mIntent.putExtra("isFirst", "yes");
                mIntent.putExtra("id", list.get(position).getCatid());
                mIntent.putExtra("reglink", list.get(position).getReg_link());
                mIntent.putExtra("Thumb", list.get(position).getImage());
                mIntent.putExtra("title", list.get(position).getTitle());
                mIntent.putExtra("description", list.get(position).getDescription());
                // is_collect 0 gives is_mark false; any other value gives true and records the
                // banner type under a different event value.
                if (list.get(position).getIs_collect() == 0) {
                    mIntent.putExtra("is_mark", false);
                    ZhuGeUtil.getmInstance().addEvent("查看推荐banner","banner标题",list.get(position).getTitle());
                    ZhuGeUtil.getmInstance().addEvent("查看推荐banner","banner类型","直播预告");
                } else {
                    mIntent.putExtra("is_mark", true);
                    ZhuGeUtil.getmInstance().addEvent("查看推荐banner","banner标题",list.get(position).getTitle());
                    ZhuGeUtil.getmInstance().addEvent("查看推荐banner","banner类型","直播进行");
                }
                // The cast requires the ppt list to be Serializable at run time, such as an
                // ArrayList, otherwise it throws ClassCastException.
                mIntent.putExtra("listppt", (Serializable) list.get(position).getPpt());
                // The only launch here that adds FLAG_ACTIVITY_NEW_TASK, which lets startActivity
                // work even when context is not an Activity.
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(mIntent);
                break;
            // Opens EncoShareWebActivity with the user id appended to the bean url as a userid
            // query parameter. There is no login check.
            case "4":
                String two_Url = list.get(position).getUrl();
                // The stored value falls back to "-1" when there is none. Since "-1" is not empty,
                // that default also goes through the encoding branch. The literal "?userid=-1" is
                // used only when the stored value itself is null or empty.
                String userId = SpUtils.getString(context, SpUtils.USER_RUN_ID, "-1");
                String two_URL;
                if (!TextUtils.isEmpty(userId)) {
                    // The "?" is appended whatever the bean url already holds. For stored id 42,
                    // the result is the bean url, then "?userid=", then the trimmed
                    // CyptoUtils.getBase64Enco output for "42".
                    two_URL = two_Url + "?userid=" + CyptoUtils.getBase64Enco(userId).toString().trim();
                } else {
                    two_URL = two_Url + "?userid=-1";
                }
                Intent newIntent = new Intent(context, EncoShareWebActivity.class);
                newIntent.putExtra("url", two_URL);
                newIntent.putExtra("title",list.get(position).getTitle());
                newIntent.putExtra("img",list.get(position).getImage());
                newIntent.putExtra("desc",list.get(position).getDesc());
                context.startActivity(newIntent);
                ZhuGeUtil.getmInstance().addEvent("查看推荐banner","banner标题",list.get(position).getTitle());
                ZhuGeUtil.getmInstance().addEvent("查看推荐banner","banner类型","广告位");
                break;

            // After the login and network checks, opens BaiTuanPkWebActivity with the carousel
            // page index and the bean url. The url is logged before the network check.
            case "8":
                if (!AppContext.getInstance().isLogin()) {
                    UIHelper.showLoginWindows(context);
                } else {
                    Log.d("url", list.get(position).getUrl());
                    if (NetUtil.checkNet(context)) {
                        Intent aintent = new Intent(context, BaiTuanPkWebActivity.class);
                        aintent.putExtra("position", position);
                        aintent.putExtra("url", list.get(position).getUrl());
                        context.startActivity(aintent);
                        ZhuGeUtil.getmInstance().addEvent("查看推荐banner","banner标题",list.get(position).getTitle());
                        ZhuGeUtil.getmInstance().addEvent("查看推荐banner","banner类型","活动");
                    } else {
                        ToastUtils.showToast(context, "当前网络不可用请检查网络连接");
                    }
                }
                break;
            // After the login and network checks, opens NewEncoShareWebActivity with the page url
            // plus a separate share_url, image, desc and title.
            case "9":

                if (!AppContext.getInstance().isLogin()) {
                    UIHelper.showLoginWindows(context);

                } else {
                    if (NetUtil.checkNet(context)) {
                        Intent mitIntent = new Intent(context, NewEncoShareWebActivity.class);
                        mitIntent.putExtra("url", list.get(position).getUrl());
                        mitIntent.putExtra("share_url",list.get(position).getShare_url());
                        mitIntent.putExtra("img",list.get(position).getImage());
                        mitIntent.putExtra("desc",list.get(position).getDesc());
                        mitIntent.putExtra("title",list.get(position).getTitle());
                        context.startActivity(mitIntent);
                        ZhuGeUtil.getmInstance().addEvent("查看推荐banner","banner标题",list.get(position).getTitle());
                        ZhuGeUtil.getmInstance().addEvent("查看推荐banner","banner类型","无分享");
                    } else {
                        ToastUtils.showToast(context, "当前网络不可用请检查网络连接");
                    }
                }
                break;
            // Same checks as types 8 and 9. ChoujiangActivity also receives Intercept_url and
            // share_image in addition to the share fields.
            case "11":
                if (!AppContext.getInstance().isLogin()) {
                    UIHelper.showLoginWindows(context);
                } else {
                    if (NetUtil.checkNet(context)) {
                        Intent mIntent2 = new Intent(context, ChoujiangActivity.class);
                        mIntent2.putExtra("url", list.get(position).getUrl());
                        mIntent2.putExtra("share_url", list.get(position).getShare_url());
                        mIntent2.putExtra("img",list.get(position).getImage());
                        mIntent2.putExtra("desc",list.get(position).getDesc());
                        mIntent2.putExtra("title",list.get(position).getTitle());
                        mIntent2.putExtra("Intercept_url",list.get(position).getIntercept_url());
                        mIntent2.putExtra("share_image",list.get(position).getShare_image());
                        context.startActivity(mIntent2);
                        ZhuGeUtil.getmInstance().addEvent("查看推荐banner","banner标题",list.get(position).getTitle());
                        ZhuGeUtil.getmInstance().addEvent("查看推荐banner","banner类型","抽奖活动");

                    } else {
                        ToastUtils.showToast(context, "当前网络不可用请检查网络连接");
                    }
                }
                break;
            // Has no login or network check, and records the events before the launch. The img
            // extra carries share_image rather than the bean's image.
            case "12":
                ZhuGeUtil.getmInstance().addEvent("查看推荐banner","banner标题",list.get(position).getTitle());
                ZhuGeUtil.getmInstance().addEvent("查看推荐banner","banner类型","讲座专题");

                Intent intentLecturSpecial = new Intent(context, LectureSpecialActivity.class);
                intentLecturSpecial.putExtra("id",list.get(position).getCatid());
                intentLecturSpecial.putExtra("title",list.get(position).getTitle());
                intentLecturSpecial.putExtra("img",list.get(position).getShare_image());
                context.startActivity(intentLecturSpecial);
                break;
            // Always passes the fixed id "1" to ExhibitionActivity.goInto.
            case "13":
                if (!AppContext.getInstance().isLogin()) {
                    UIHelper.showLoginWindows(context);
                } else {
                    ExhibitionActivity.goInto(context, "1");
                }
                break;
            // Passes the bean's own ex_id to the same entry point used by type 13.
            case "14":
                if (!AppContext.getInstance().isLogin()) {
                    UIHelper.showLoginWindows(context);
                } else {
                    String ex_id = list.get(position).getEx_id();
                    ExhibitionActivity.goInto(context, ex_id);
                }
                break;
            default:
                break;
        }
    }

    class OneViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.icon)
        ImageView Icon;
        @Bind(R.id.title)
        TextView Title;
        @Bind(R.id.img)
        ImageView img;
        @Bind(R.id.zw)
        TextView Zw;
        @Bind(R.id.name_zw)
        TextView nameZw;
        @Bind(R.id.lin_onclick)
        RelativeLayout linOnclick;
        @Bind(R.id.lin_onclicks)
        TextView linOnclicks;
        @Bind(R.id.linear_icon)
        LinearLayout icon;

        public OneViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Uses the same ids as OneViewHolder, so item_recommend_tow has to provide all of them.
     */
    class TowViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.icon)
        ImageView Icon;
        @Bind(R.id.title)
        TextView Title;
        @Bind(R.id.img)
        ImageView img;
        @Bind(R.id.zw)
        TextView Zw;
        @Bind(R.id.name_zw)
        TextView nameZw;
        @Bind(R.id.lin_onclick)
        RelativeLayout linOnclick;
        @Bind(R.id.lin_onclicks)
        TextView linOnclicks;
        @Bind(R.id.linear_icon)
        LinearLayout icon;

        public TowViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Has no name or job fields, matching the type-3 branch, which shows only a title and an
     * image.
     */
    class ThreeViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.icon)
        ImageView Icon;
        @Bind(R.id.title)
        TextView Title;
        @Bind(R.id.img)
        ImageView img;
        @Bind(R.id.lin_onclick)
        RelativeLayout linOnclick;
        @Bind(R.id.lin_onclicks)
        TextView linOnclicks;
        @Bind(R.id.linear_icon)
        LinearLayout icon;

        public ThreeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Binds only the refresh bar used by the type-14 branch.
     */
    class fourteenViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.refresh)
        LinearLayout refresh;

        public fourteenViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Here lin_onclick is bound as a LinearLayout, whereas the other holders bind it as a
     * RelativeLayout. Each layout's view at that id must match the field type of the holder that
     * inflates it.
     */
    class thirteenViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.lin_onclick)
        LinearLayout linOnclick;
        @Bind(R.id.recycler)
        RecyclerView recycler;
        @Bind(R.id.linear_icon)
        LinearLayout icon;

        public thirteenViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * ll1 and rl2 are the two alternative halves that the type-4 branch switches between by
     * active_type.
     */
    class FourViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.icon)
        ImageView Icon;
        @Bind(R.id.title)
        TextView Title;
        @Bind(R.id.cat_name)
        TextView cat_name;
        @Bind(R.id.img)
        ImageView img;
        @Bind(R.id.title2)
        TextView title2;
        @Bind(R.id.img2)
        ImageView img2;
        @Bind(R.id.lin_onclick)
        RelativeLayout linOnclick;
        @Bind(R.id.lin_onclicks)
        TextView linOnclicks;
        @Bind(R.id.linear_icon)
        LinearLayout icon;
        @Bind(R.id.ll1)
        LinearLayout ll1;
        @Bind(R.id.rl2)
        RelativeLayout rl2;

        public FourViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * As an inner class, this holder reads the adapter's content_data and listener directly, so
     * setData always sees the adapter's current list.
     */
    class FiveViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.icon)
        ImageView Icon;
        @Bind(R.id.title)
        TextView Title;
        @Bind(R.id.img)
        ImageView img;
        @Bind(R.id.desc)
        TextView Desc;
        @Bind(R.id.lin_onclick)
        RelativeLayout linOnclick;
        @Bind(R.id.lin_onclicks)
        TextView linOnclicks;
        @Bind(R.id.linear_icon)
        LinearLayout icon;
        @Bind(R.id.videotvll)
        LinearLayout videotvll;

        public FiveViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
        /**
         * Loads the avatar and title, then decides between the voice area and the description
         * line. The clicks are set here rather than in onBindViewHolder, and they capture the
         * position passed in.
         */
        public void setData(final int position){

            ImageLoaderUtil.SetImaForNetCrilInt(content_data.get(position).getAvatar(),
                    10, img);
            Title.setText(content_data.get(position).getTitle());
            // A non-empty voice_url shows videotvll and hides the description entirely. For
            // example, a bean with both a voice_url and the description "x" shows no "x".
            if (!StringUtils.isEmpty(content_data.get(position).getVoice_url())) {
                videotvll.setVisibility(View.VISIBLE);
                Desc.setVisibility(View.GONE);

            } else {
                // Both visibilities are set on every call because a recycled holder keeps whatever
                // the previous row left.
                Desc.setVisibility(View.VISIBLE);
                videotvll.setVisibility(View.GONE);
                // When there is an image but no description, a fixed placeholder label is shown.
                // With neither image nor description, the description getter's value is set as it
                // is.
                if (!StringUtils.isEmpty(content_data.get(position).getImage()) && StringUtils.isEmpty(content_data.get(position).getDescription())) {
                    Desc.setText("[图片]");
                } else {
                    Desc.setText(content_data.get(position).getDescription());
                }
            }
            icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onMoreClick(v, position);
                    }
                }
            });
            linOnclicks.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemBomClick(v, position);
                    }
                }
            });
            Icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemBomClick(v, position);
                    }
                }
            });
        }
    }

    /**
     * Adds Name, Zw and Desc text views for the type-6 row, which shows both a person and a
     * description.
     */
    class SixViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.icon)
        ImageView Icon;
        @Bind(R.id.title)
        TextView Title;
        @Bind(R.id.img)
        ImageView img;
        @Bind(R.id.name)
        TextView Name;
        @Bind(R.id.zw)
        TextView Zw;
        @Bind(R.id.desc)
        TextView Desc;
        @Bind(R.id.lin_onclick)
        RelativeLayout linOnclick;
        @Bind(R.id.lin_onclicks)
        TextView linOnclicks;
        @Bind(R.id.linear_icon)
        LinearLayout icon;

        public SixViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * imgBack receives the local overlay drawable, and Count shows the suffixed reply count.
     */
    class SevenViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.icon)
        ImageView Icon;
        @Bind(R.id.title)
        TextView Title;
        @Bind(R.id.img)
        ImageView img;
        @Bind(R.id.img_back)
        ImageView imgBack;
        @Bind(R.id.lin_onclick)
        RelativeLayout linOnclick;
        @Bind(R.id.lin_onclicks)
        TextView linOnclicks;
        @Bind(R.id.linear_icon)
        LinearLayout icon;

        @Bind(R.id.count)
        TextView Count;

        public SevenViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * img is bound as a RoundedImageView, so item_recommend_eight must use that view class at the
     * img id.
     */
    class EightViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.icon)
        ImageView Icon;
        @Bind(R.id.title)
        TextView Title;
        @Bind(R.id.img)
        RoundedImageView img;
        @Bind(R.id.name)
        TextView Name;
        @Bind(R.id.zw)
        TextView Zw;
        @Bind(R.id.lin_onclick)
        RelativeLayout linOnclick;
        @Bind(R.id.lin_onclicks)
        TextView linOnclicks;
        @Bind(R.id.linear_icon)
        LinearLayout icon;

        public EightViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Shared field set for the image-and-keywords row of type 9.
     */
    class NineViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.icon)
        ImageView Icon;
        @Bind(R.id.title)
        TextView Title;
        @Bind(R.id.img)
        ImageView img;
        @Bind(R.id.keywords)
        TextView Keywords;
        @Bind(R.id.lin_onclick)
        RelativeLayout linOnclick;
        @Bind(R.id.lin_onclicks)
        TextView linOnclicks;
        @Bind(R.id.linear_icon)
        LinearLayout icon;

        public NineViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Has no img field, matching the text-only type-10 row.
     */
    class TenViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.icon)
        ImageView Icon;
        @Bind(R.id.title)
        TextView Title;
        @Bind(R.id.keywords)
        TextView Keywords;
        @Bind(R.id.lin_onclick)
        RelativeLayout linOnclick;
        @Bind(R.id.lin_onclicks)
        TextView linOnclicks;
        @Bind(R.id.linear_icon)
        LinearLayout icon;

        public TenViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Same fields as NineViewHolder, bound from the item_recommend_twelve layout.
     */
    class TwelveViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.icon)
        ImageView Icon;
        @Bind(R.id.title)
        TextView Title;
        @Bind(R.id.img)
        ImageView img;
        @Bind(R.id.keywords)
        TextView Keywords;
        @Bind(R.id.lin_onclick)
        RelativeLayout linOnclick;
        @Bind(R.id.lin_onclicks)
        TextView linOnclicks;
        @Bind(R.id.linear_icon)
        LinearLayout icon;

        public TwelveViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Three fixed image slots filled in order from multi_image.
     */
    class ElevenViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.icon)
        ImageView Icon;
        @Bind(R.id.title)
        TextView Title;
        @Bind(R.id.content_img_one)
        ImageView imgOne;
        @Bind(R.id.content_img_tow)
        ImageView imgTow;
        @Bind(R.id.content_img_three)
        ImageView imgThree;
        @Bind(R.id.keywords)
        TextView Keywords;
        @Bind(R.id.lin_onclick)
        RelativeLayout linOnclick;
        @Bind(R.id.lin_onclicks)
        TextView linOnclicks;
        @Bind(R.id.linear_icon)
        LinearLayout icon;
        public ElevenViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Holds the ImageCycleView found at the viewpager id.
     */
    class TopViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.viewpager)
        ImageCycleView imageCycleView;

        public TopViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Binds no views, and onBindViewHolder has no branch for it, so a type-99 row shows its layout
     * as inflated with only the row-level click attached.
     */
    class TopOneViewHolder extends RecyclerView.ViewHolder {

        public TopOneViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Returns the display height in pixels from the application context's resources, or 0 when
     * context is null.
     */
    public static int getScreenHeight(Context context) {
        if (context == null) {
            return 0;
        }
        DisplayMetrics dm = new DisplayMetrics();
        return context.getApplicationContext().getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Despite the name, returns 48% of the display width, truncated toward zero, and 0 for a null
     * context. A 720 px wide display gives 720 × 0.48 = 345.6, returned as 345.
     */
    public static int getScreenWidth(Context context) {
        if (context == null) {
            return 0;
        }
        DisplayMetrics dm = new DisplayMetrics();
        int dimen = (int) (context.getApplicationContext().getResources().getDisplayMetrics().widthPixels *0.48);
        return dimen;
    }

    /**
     * Binds the refresh bar for the layout chosen by recommend_type "21".
     */
    class BottomViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.refresh)
        LinearLayout refresh;

        public BottomViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

        }
    }
    /**
     * Finds its image with findViewById instead of ButterKnife. The click listener is attached
     * once here rather than in onBindViewHolder, so it persists across rebinds and does not go
     * through the OnItemClickListener.
     */
    class FiveTeenHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        public FiveTeenHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.iv);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Records an event through ZhuGeUtil before launching YourIdentityActivity
                    // from the adapter's context, with identityFlag "0" and needReturnMain true.
                    ZhuGeUtil.getmInstance().addEvent("点击完善资料","来源类型","首页推荐");
                    Intent intent = new Intent();
                    intent.setClass(context, YourIdentityActivity.class);
                    intent.putExtra("identityFlag","0");
                    intent.putExtra("needReturnMain", true);
                    context.startActivity(intent);
                }
            });
        }

        /**
         * GONE removes the image from layout rather than just hiding it, so the row shrinks when
         * the image is turned off.
         */
        public void setImageViewVisiAble(boolean visiAble) {
            imageView.setVisibility(visiAble?View.VISIBLE:View.GONE);
        }
    }
    /**
     * Holds the progress bar used for null list entries.
     */
    class ProgressViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.progressBar)
        ProgressBar progressBar;

        public ProgressViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
