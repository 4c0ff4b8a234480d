/*
 * Shows three pages of records, one per type, and a review panel for one record with two buttons
 * that send a decision. initView builds three SfrzFragment instances with type arguments "1", "2"
 * and "3", pages them through the ViewPager and tab strip, and prepares the image list and the
 * phone-call dialog. startDialog takes the selected index and record from the fragment that type
 * picks, fills the panel through drawView, then shows the gray overlay and the panel. The review
 * buttons post "0" or "1" through CyneZoNet.pass and, on success, remove that index from the same
 * fragment. The close button, a tap on the overlay, Back, or the end of a request hides the
 * overlay again.
 */
package com.cynezo.app.usersign.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cynezo.app.R;
import com.cynezo.app.bean.SfshListBean;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.origanzition.activity.OrgPhotoPreviewActivity;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.usersign.SfrzFragment;
import com.cynezo.app.util.ErrorBeanUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class SfshActivity extends BaseActivity {
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.finish)
    LinearLayout finish;
    @Bind(R.id.rl_web_top)
    RelativeLayout rlWebTop;
    @Bind(R.id.tablayout)
    TabLayout tablayout;
    /**
     * Labels for tabs 0 to 2, in the same order as the fragments of type "1", "2" and "3". The
     * array must not be longer than the adapter's page count, or getTabAt returns null.
     */
    private String[] titles = {"专家", "CIO", "教师"};
    @Bind(R.id.vp)
    ViewPager vp;
    /**
     * Holds sfrzFragment1 to sfrzFragment3 in page order; the pager adapter reads positions 0 to 2
     * from it.
     */
    private List<Fragment> fragments;
    private SfrzFragment sfrzFragment1, sfrzFragment2, sfrzFragment3;
    @Bind(R.id.gray_view)
    View gray_view;
    @Bind(R.id.tab_ll)
    LinearLayout tab_ll;
    @Bind(R.id.close_blue)
    ImageView closeBlue;
    @Bind(R.id.jj_rl)
    RelativeLayout jjRl;
    @Bind(R.id.tg_rl)
    RelativeLayout tgRl;
    @Bind(R.id.civ)
    CircleImageView civ;
    @Bind(R.id.name_tv)
    TextView nameTv;
    @Bind(R.id.dhh_tv)
    TextView dhhTv;
    @Bind(R.id.gsorschool_tv1)
    TextView gsorschoolTv1;
    @Bind(R.id.gsorschool_tv2)
    TextView gsorschoolTv2;
    @Bind(R.id.zw_tv)
    TextView zwTv;
    @Bind(R.id.zw_ll)
    LinearLayout zwLl;
    @Bind(R.id.hy_tv1)
    TextView hyTv1;
    @Bind(R.id.hy_tv2)
    TextView hyTv2;
    @Bind(R.id.jj_tv1)
    TextView jjTv1;
    @Bind(R.id.jj_tv2)
    TextView jjTv2;
    @Bind(R.id.zm_tv)
    TextView zmTv;
    @Bind(R.id.rv)
    RecyclerView rv;
    @Bind(R.id.bll)
    LinearLayout bll;
    @Bind(R.id.nsv)
    NestedScrollView nsv;
    @Bind(R.id.titletv)
    TextView titletv;
    /**
     * startDialog copies this selection from a fragment. The review handlers send sfshListBean's
     * ids and remove index from a fragment, so both values must come from the fragment that
     * matches type.
     */
    private int index;
    private SfshListBean sfshListBean;
    private RvAdapter rvAdapter;
    /**
     * Points at the live activity from getLayoutId until onDestroy, and is null before and after
     * that.
     */
    public static SfshActivity instance;

    @Override
    public int getLayoutId() {
        instance = this;
        return R.layout.activity_sfsh;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    @Override
    public void initView() {
        // Each fragment gets its own Bundle under the key "type". The values "1", "2" and "3"
        // match the type values that startDialog and drawView branch on.
        Bundle bundle1 = new Bundle();
        bundle1.putString("type", "1");
        Bundle bundle2 = new Bundle();
        bundle2.putString("type", "2");
        Bundle bundle3 = new Bundle();
        bundle3.putString("type", "3");
        sfrzFragment1 = new SfrzFragment();
        sfrzFragment1.setArguments(bundle1);
        sfrzFragment2 = new SfrzFragment();
        sfrzFragment2.setArguments(bundle2);
        sfrzFragment3 = new SfrzFragment();
        sfrzFragment3.setArguments(bundle3);
        fragments = new ArrayList<>();
        fragments.add(sfrzFragment1);
        fragments.add(sfrzFragment2);
        fragments.add(sfrzFragment3);
        // The adapter returns the prebuilt fragments instead of creating new ones for each
        // position, so sfrzFragment1 to sfrzFragment3 are the objects shown in the pages.
        vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // There are three pages, so a limit of 2 keeps both other pages alive from any position.
        // For example, on page 0, pages 1 and 2 stay created, and all three fragments remain
        // attached while the user switches tabs.
        vp.setOffscreenPageLimit(2);
        tablayout.setupWithViewPager(vp);
        tablayout.setBackgroundColor(Color.WHITE);
        tablayout.setTabTextColors(Color.parseColor("#666666"), Color.parseColor("#0096FF"));
        // setupWithViewPager builds the tabs from the adapter, which supplies no page titles, so
        // the labels are set afterwards. If this loop ran before that call, the labels would be
        // lost when the tabs are rebuilt.
        for (int i = 0; i < titles.length; i++) {
            tablayout.getTabAt(i).setText(titles[i]);
        }
        rv.setLayoutManager(new LinearLayoutManager(this));
        rvAdapter = new RvAdapter();
        rv.setAdapter(rvAdapter);
        // Tapping the phone label opens a confirmation dialog only when the label has text. An
        // empty label ignores the tap.
        dhhTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(dhhTv.getText().toString()))
                    return;
                new AlertDialog.Builder(SfshActivity.this).setTitle("")
                        .setMessage(dhhTv.getText().toString())
                        .setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // If CALL_PHONE is not yet granted, this branch only requests it
                                // with request code 1 and places no call itself.
                                int permissionCheck = ContextCompat.checkSelfPermission(SfshActivity.this,
                                        Manifest.permission.CALL_PHONE);
                                if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(SfshActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                                } else {
                                    Intent intent = new Intent(Intent.ACTION_CALL);
                                    // The number is read from the label again at this moment. For
                                    // example, the text 12345 gives the URI tel:12345, which is
                                    // passed to ACTION_CALL.
                                    Uri data = Uri.parse("tel:" + dhhTv.getText().toString());
                                    intent.setData(data);
                                    startActivity(intent);
                                }
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                            }
                        }).show();
            }
        });
    }

    @Override
    public void initData() {
        // Tapping the dimmed overlay hides both the overlay and the panel, the same as close_blue
        // and Back.
        gray_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gray_view.setVisibility(View.INVISIBLE);
                tab_ll.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Precondition: the fragment that matches type must already hold a selection, because drawView
     * reads its record directly. type 2 reads sfrzFragment2, 1 reads sfrzFragment1, and any other
     * value, including 3, reads sfrzFragment3.
     */
    public void startDialog() {
        if (type == 2) {
            index = sfrzFragment2.getIndex();
            sfshListBean = sfrzFragment2.getSfshListBean();
            Log.d("SfshActivityss", "sfshListBean:" + sfshListBean);
            drawView(sfshListBean);
        } else if (type == 1) {
            index = sfrzFragment1.getIndex();
            sfshListBean = sfrzFragment1.getSfshListBean();
            drawView(sfshListBean);
        } else {
            index = sfrzFragment3.getIndex();
            sfshListBean = sfrzFragment3.getSfshListBean();
            drawView(sfshListBean);
        }
        // The overlay and panel become visible 400 ms after drawView has filled the fields and
        // started scrolling the content back to the top. Posting through nsv runs the Runnable on
        // the main thread.
        nsv.postDelayed(new Runnable() {
            @Override
            public void run() {
                gray_view.setVisibility(View.VISIBLE);
                tab_ll.setVisibility(View.VISIBLE);
            }
        }, 400);
    }

    /**
     * Picks the record type for startDialog, drawView and the review requests. startDialog and the
     * success handlers treat any value other than 1 or 2 like 3. In drawView's label branches,
     * only 3 takes the school layout.
     */
    public int type;

    @OnClick({R.id.finish, R.id.close_blue, R.id.jj_rl, R.id.tg_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.finish:
                finish();
                break;
            case R.id.close_blue:
                gray_view.setVisibility(View.INVISIBLE);
                tab_ll.setVisibility(View.INVISIBLE);
                break;
            case R.id.jj_rl:
                // jj_rl sends "0" and tg_rl sends "1" as the last argument; otherwise the two
                // calls are the same. type becomes its decimal string (2 becomes "2") and is sent
                // with the record's id and userid. startDialog must already have set sfshListBean.
                CyneZoNet.pass(type + "", sfshListBean.getId(), sfshListBean.getUserid(), "0", new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        ErrorBeanUtil.getErrorMessage(responseString);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        gray_view.setVisibility(View.INVISIBLE);
                        tab_ll.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        Toast.makeText(SfshActivity.this, "审核完成", Toast.LENGTH_SHORT).show();
                        // index is the position that startDialog captured. The removal targets the
                        // fragment chosen by the same type rule, so type must not change while the
                        // request is running.
                        if (type == 2)
                            sfrzFragment2.remove(index);
                        else if (type == 1)
                            sfrzFragment1.remove(index);
                        else
                            sfrzFragment3.remove(index);
                    }
                });
                break;
            case R.id.tg_rl:
                CyneZoNet.pass(type + "", sfshListBean.getId(), sfshListBean.getUserid(), "1", new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        ErrorBeanUtil.getErrorMessage(responseString);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        gray_view.setVisibility(View.INVISIBLE);
                        tab_ll.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        Toast.makeText(SfshActivity.this, "审核通过", Toast.LENGTH_SHORT).show();
                        if (type == 2)
                            sfrzFragment2.remove(index);
                        else if (type == 1)
                            sfrzFragment1.remove(index);
                        else
                            sfrzFragment3.remove(index);
                    }
                });
                break;
        }
    }

    /**
     * Fills every panel field from the record and picks labels by type. Type 3 uses the school
     * labels and hides the zw row. Other types use the company label and show the zw row, and the
     * hy label for 2 differs from the one for 1. The record's image list must not be null, because
     * its size is read without a check.
     */
    public void drawView(SfshListBean sfshListBean) {
        if (type == 1) {
            titletv.setText("审核专家");
        } else if (type == 2) {
            titletv.setText("审核CIO");
        } else {
            titletv.setText("审核教师");
        }
        // Stops the scroll view and returns it to the top, so a newly shown record starts at its
        // first field.
        nsv.fling(0);
        nsv.smoothScrollTo(0, 0);
        dhhTv.setText(sfshListBean.getTelephone());
        gsorschoolTv2.setText(sfshListBean.getGs());
        Glide.with(this).load(sfshListBean.getAvatar()).into(civ);
        nameTv.setText(sfshListBean.getUsername());
        if (type == 3) {
            gsorschoolTv1.setText("院校");
            zwLl.setVisibility(View.GONE);
            hyTv1.setText("专业");
        } else {
            gsorschoolTv1.setText("公司");
            zwLl.setVisibility(View.VISIBLE);
            zwTv.setText(sfshListBean.getZy());
            if (type == 2) {
                hyTv1.setText("行业");
            } else
                hyTv1.setText("领域");
        }
        hyTv2.setText(sfshListBean.getTag_name());
        // bll is hidden only when there are no images and no introduction. For example, zero
        // images with an introduction keeps bll and the jj texts visible but hides zmTv and rv.
        if (sfshListBean.getImage_arr().size() == 0 && TextUtils.isEmpty(sfshListBean.getIntroduction())) {
            bll.setVisibility(View.GONE);
        } else {
            bll.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(sfshListBean.getIntroduction())) {
                jjTv1.setVisibility(View.GONE);
                jjTv2.setVisibility(View.GONE);
            } else {
                jjTv1.setVisibility(View.VISIBLE);
                jjTv2.setVisibility(View.VISIBLE);
                jjTv2.setText(sfshListBean.getIntroduction());
            }
            if (sfshListBean.getImage_arr().size() == 0) {
                zmTv.setVisibility(View.GONE);
                rv.setVisibility(View.GONE);
            } else {
                zmTv.setVisibility(View.VISIBLE);
                rv.setVisibility(View.VISIBLE);
                rvAdapter.setImgs(sfshListBean.getImage_arr());
            }
        }
    }

    @Override
    public void onBackPressed() {
        //如果灰阴影在显示，先把审核窗口去除
        if (gray_view.getVisibility() == View.VISIBLE) {
            gray_view.setVisibility(View.INVISIBLE);
            tab_ll.setVisibility(View.INVISIBLE);
        } else
            finish();
    }

    /**
     * Shows the current record's image URLs in rv, one row per URL. It shows nothing until setImgs
     * has supplied a list.
     */
    class RvAdapter extends RecyclerView.Adapter<RvAdapter.Holder> {
        List<String> imgs;

        public void setImgs(List<String> imgs) {
            this.imgs = imgs;
            notifyDataSetChanged();
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zm, parent, false);
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(Holder holder, final int position) {
            // Glide loads the URL at this position into the row's image. The click listener
            // captures the position as bound and opens OrgPhotoPreviewActivity with the whole list
            // under "photots" and that position under "phototsPosition". The list must be an
            // ArrayList for the cast to succeed.
            Glide.with(SfshActivity.this).load(imgs.get(position)).into(holder.iv);
            holder.iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent photoDelIntent = new Intent();
                    photoDelIntent.setClass(SfshActivity.this, OrgPhotoPreviewActivity.class);
                    photoDelIntent.putStringArrayListExtra("photots", (ArrayList<String>) imgs);
                    photoDelIntent.putExtra("phototsPosition", position);
                    startActivity(photoDelIntent);
                }
            });
        }

        @Override
        public int getItemCount() {
            if (imgs == null)
                return 0;
            return imgs.size();
        }

        /**
         * ButterKnife.bind fills iv from the row view through the holder's view binder, so iv is
         * set before onBindViewHolder uses it.
         */
        class Holder extends RecyclerView.ViewHolder {
            @Bind(R.id.iv)
            ImageView iv;

            public Holder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }
}
