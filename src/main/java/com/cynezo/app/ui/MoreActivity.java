/*
 * Tag picker screen. A selectable flow layout lists the twelve fixed names in tagList, and a
 * second, read-only flow layout shows the current choice. The stored form is a comma-separated
 * string of 1-based ids in an AppContext property. A tag at list position p has id p+1, which
 * matches its key in tags. initWidget applies the cached choice, onResume redraws the read-only
 * row from the cache, and confirm writes the new choice back before closing.
 */
package com.cynezo.app.ui;

import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.improve.activities.BaseBackActivity;
import com.cynezo.app.util.AdapterViewUtil;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.TLog;
import com.cynezo.app.util.UIHelper;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zhy.view.flowlayout.TagView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.qiujuer.genius.ui.widget.Button;

public class MoreActivity extends BaseBackActivity implements View.OnClickListener {
    @Bind(R.id.flowlayout_show)
    TagFlowLayout mFlowLayout_show;

    @Bind(R.id.flowlayout_oper)
    TagFlowLayout mFlowLayout;

    @Bind(R.id.btn_comfirm)
    Button mBtnConfirm;

    @Bind(R.id.ll_header_back)
    LinearLayout ll_header_back;

    @Bind(R.id.ib_header_back)
    ImageButton ib_header_back;
    
    /**
     * Returns null for any key outside 1 to 12.
     */
    public String getTagName(Integer key) {
        return tags.get(key);
    }

    /**
     * Linear scan of the map values; for example "云计算" gives 2, and an unknown name gives -1.
     * Values are unique, so HashMap order does not change the result.
     */
    public static int getTageIdByValue(String value) {
        for (Iterator<Map.Entry<Integer, String>> it = tags.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<Integer, String> entry = it.next();
            if (entry.getValue().equals(value)) {
                return entry.getKey();
            }
        }
        return -1;
    }

    /**
     * The value is stored like "1,4," with a trailing comma, or as an empty string when nothing is
     * selected.
     */
    public static String EXPERT_VIEW_TAG_CACHE_KEY = "user.expert_view_tag";

    /**
     * Key k names the same tag as tagList index k-1; the +1 and -1 conversions elsewhere depend on
     * this pairing.
     */
    public static Map<Integer, String> tags = new HashMap<Integer, String>() {{
        put(1, "大数据");
        put(2, "云计算");
        put(3, "物联网");
        put(4, "移动应用");
        put(5, "人工智能");
        put(6, "企业架构");
        put(7, "IT规划");
        put(8, "IT项目管理");
        put(9, "IT服务管理");
        put(10, "信息安全");
        put(11, "行业应用");
        put(12, "微服务架构");
    }};


    /**
     * This order fixes each tag's position in mFlowLayout, and so the positions that are saved.
     */
    public static List<String> tagList = new ArrayList<String>() {{
        add("大数据");
        add("云计算");
        add("物联网");
        add("移动应用");
        add("人工智能");
        add("企业架构");
        add("IT规划");
        add("IT项目管理");
        add("IT服务管理");
        add("信息安全");
        add("行业应用");
        add("微服务架构");
    }};

    /**
     * Set in initWidget and used by both adapters, so it must exist before either adapter builds
     * views.
     */
    LayoutInflater mInflater;

    @Override
    protected int getContentView() {
        return R.layout.activity_more;
    }

    @Override
    protected void initWindow() {
        super.initWindow();
        ActionBar mActionBar = getSupportActionBar();
        if (mActionBar != null) {
            mActionBar.setTitle("选择标签");
        }
        new UIHelper().initWindow(this);
    }

    @Override
    protected void initWidget() {
        mInflater = LayoutInflater.from(this);

        // Each change of selection rebuilds the read-only row from the texts of the selected tags.
        mFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                List<String> picTags = new ArrayList<>();
                for (int position : selectPosSet) {
                    // The flow layout wraps each adapter view in a TagView, so child 0 is the
                    // TextView returned by getView.
                    TagView tags = (TagView) mFlowLayout.getChildAt(position);
                    TextView tv_tag = (TextView) tags.getChildAt(0);
                    String tagName = tv_tag.getText().toString();
                    picTags.add(tagName);
                }
                updateTagShow(picTags);
            }
        });

        TagAdapter<String> tagAdapter = new TagAdapter<String>(tagList) {
            @Override
            public View getView(FlowLayout parent, int position, String oper) {
                TextView tv = (TextView) mInflater
                        .inflate(R.layout.tagview, mFlowLayout ,false);
                tv.setText(oper);
                // Stores the numeric id on the view, for example 3 for "物联网".
                tv.setTag(R.id.tag_id, getTageIdByValue(oper));
                return tv;
            }
        };
        ll_header_back.setOnClickListener(this);
        AdapterViewUtil.AdaptSmallView(this, ib_header_back, 66f, 66f, "LinearLayout");

        // The adapter must be set first, because the next line reaches it through getAdapter.
        mFlowLayout.setAdapter(tagAdapter);
        Set<Integer> lastCacheTagPos = getCachedSelectedTagIndex();
        mFlowLayout.getAdapter().setSelectedList(lastCacheTagPos);

    }

    public void updateTagShow(List<String> tags) {
        // A new adapter on each call replaces the whole contents of the read-only row.
        TagAdapter<String> tagAdapter_show = new TagAdapter<String>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, String oper) {
                TextView tv = (TextView) mInflater
                        .inflate(R.layout.tagview_show, mFlowLayout ,false);
                tv.setText(oper);
                tv.setTag(R.id.tag_id, getTageIdByValue(oper));
                return tv;
            }
        };
        mFlowLayout_show.setAdapter(tagAdapter_show);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws from the saved cache, so the row shows the stored choice on every return to the
        // screen.
        redrawFlowLayout_show();
    }

    public void redrawFlowLayout_show() {
        Set<Integer> selectPosSet = getCachedSelectedTagIndex();
        List<String> picTags = new ArrayList<>();
        // Converts each cached position back to a map key: the default "1,2,3" becomes positions
        // {0,1,2} and then keys 1, 2 and 3.
        for (Integer position : selectPosSet) {
            position=position.intValue();
            if (position >=0) {
                picTags.add(tags.get(position+1));
            }
        }
        // With no usable positions, the read-only row keeps what it already shows.
        if (picTags.size() > 0) {
            updateTagShow(picTags);
        }
    }


    /**
     * The binder sends confirm clicks here, and initWidget registers the back header with
     * setOnClickListener.
     */
    @OnClick(R.id.btn_comfirm)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_comfirm:
                // Saving happens before finishing, so the next visit reads the new choice.
                updateCacheTag();
                super.finish();
                break;
            case R.id.ll_header_back:
                finish();
                break;
            default:
                break;
        }
    }
    /**
     * A missing or empty property falls back to "1,2,3". Each entry is parsed and lowered by one
     * to a 0-based position. For example, "2,5," gives {1,4}, because split drops trailing empty
     * strings. Entries that do not parse, such as the empty middle item of "1,,3", are logged and
     * skipped.
     */
    public Set<Integer> getCachedSelectedTagIndex(){
        Set<Integer> ret = new HashSet<>();
        AppContext appContext = AppContext.getInstance();
        String cache_tag = appContext.getProperty(EXPERT_VIEW_TAG_CACHE_KEY);
        if (StringUtils.isEmpty(cache_tag)){
            cache_tag = "1,2,3";
        }
        String[] tags = cache_tag.split(",");

        if (!StringUtils.isEmpty(cache_tag)) {
            for (String tag : tags) {
                try {
                    Integer tagId = Integer.parseInt(tag);
                    ret.add(tagId.intValue()-1);
                } catch (Exception e) {
                    TLog.log(e.toString());
                }
            }
        }
        return ret;
    }

    public void updateCacheTag() {
        // Selected positions map to ids by adding one; for example {0,3} becomes "1,4,".
        Set<Integer> selectPosSet = mFlowLayout.getSelectedList();
        if (selectPosSet.size() > 0) {
            String cache_tag = "";
            for ( Iterator<Integer> iterator = selectPosSet.iterator(); iterator.hasNext();) {
                cache_tag = cache_tag + (iterator.next().intValue() + 1) + ",";
            }
            AppContext.getInstance().setProperty(EXPERT_VIEW_TAG_CACHE_KEY, cache_tag);
        } else {
            // An empty string is stored here, and getCachedSelectedTagIndex then reads it as the
            // default "1,2,3".
            AppContext.getInstance().setProperty(EXPERT_VIEW_TAG_CACHE_KEY, "");
        }
    }
}
