/*
 * Plays a live discussion stream and lists its participants. onCreate reads the id, anchor, title,
 * cover image and play URL passed in the intent, decides whether the current user is the anchor,
 * and prepares the player. onResume starts playback and reloads the member list, and onPause
 * pauses it. Only the anchor sees the close button, which ends the discussion on the server; any
 * other viewer tells the server it left when the screen is destroyed.
 */
package com.cynezo.app.advance;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.advance.adapter.LiveTopMemberAdapter;
import com.cynezo.app.advance.bean.LiveManBean;
import com.cynezo.app.advance.bean.ManInfosBean;
import com.cynezo.app.advance.retrofit.RetrofitAPI;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.company.util.MyDialogHelper;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.SpUtils;
import com.loopj.android.http.TextHttpResponseHandler;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.pili.pldroid.player.widget.PLVideoView;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Main Live view
 */
public class DisMainLiveActivity extends AppCompatActivity implements View.OnClickListener, LiveTopMemberAdapter.OnItemClickListener {

    private PLVideoView videoView;
    private ImageView ivCover;
    private ImageView ivAnchor;
    private TextView tvTitle;
    private TextView tvAnchorName;
    private TextView tvNum;
    private Button btnClose;
    private LiveTopMemberAdapter memberAdapter;

    private String discussId;
    private String anchor;
    /**
     * Decided once in onCreate. It controls the close button's visibility, which dialog a member
     * tap opens, and whether onDestroy sends the leave request.
     */
    private boolean isAnchor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(R.layout.activity_dis_main_live);
        videoView = (PLVideoView) findViewById(R.id.live_video);
        ivCover = (ImageView) findViewById(R.id.live_cover);
        ivAnchor = (ImageView) findViewById(R.id.live_anchor_ava);
        tvTitle = (TextView) findViewById(R.id.live_title);
        tvAnchorName = (TextView) findViewById(R.id.live_anchor_name);
        tvNum = (TextView) findViewById(R.id.live_num);
        btnClose = (Button) findViewById(R.id.live_close);
        RecyclerView rvMembers = (RecyclerView) findViewById(R.id.live_members);
        findViewById(R.id.live_back).setOnClickListener(this);
        btnClose.setOnClickListener(this);

        discussId = getIntent().getStringExtra("discussId");
        anchor = getIntent().getStringExtra("anchor");
        // 主持人自己进来时可以结束讨论
        isAnchor = !TextUtils.isEmpty(anchor) && anchor.equals(SpUtils.getString(this, SpUtils.USER_RUN_ID, "-1"));
        btnClose.setVisibility(isAnchor ? View.VISIBLE : View.GONE);
        tvTitle.setText(getIntent().getStringExtra("roomName"));
        ImageLoaderUtil.SetImaForNet(getIntent().getStringExtra("dis_img"), ivCover);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvMembers.setLayoutManager(manager);
        memberAdapter = new LiveTopMemberAdapter(this, this);
        rvMembers.setAdapter(memberAdapter);

        String playUrl = getIntent().getStringExtra("playUrl");
        if (!TextUtils.isEmpty(playUrl)) {
            // The cover hides only once the player reports it is prepared. With no play URL no
            // path is set and the cover stays.
            videoView.setOnPreparedListener(new PLOnPreparedListener() {
                @Override
                public void onPrepared(int preparedTime) {
                    ivCover.setVisibility(View.GONE);
                }
            });
            videoView.setVideoPath(playUrl);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Playback starts only when onCreate set a path. getMembers runs on every resume, so the
        // list is refreshed after returning to the screen.
        if (!TextUtils.isEmpty(videoView.getVideoPath())) {
            videoView.start();
        }
        getMembers();
    }

    /**
     * 主持人、嘉宾和听众
     */
    private void getMembers() {
        RetrofitAPI.getInstance().getLiveMember(discussId, new Callback<LiveManBean>() {
            @Override
            public void onResponse(Call<LiveManBean> call, Response<LiveManBean> response) {
                LiveManBean body = response.body();
                // A null body, like a failed call, leaves the header and the list as they were.
                if (body == null) {
                    return;
                }
                ManInfosBean master = body.getDiscuss_master();
                if (master != null) {
                    ImageLoaderUtil.SetImaForNetCril(master.getAvatar(), ivAnchor);
                    tvAnchorName.setText(master.getNickname());
                }
                // Guests come before listeners. The anchor is shown separately and not counted, so
                // 2 guests and 5 listeners show a count of 7.
                List<ManInfosBean> members = new ArrayList<>();
                if (body.getDiscuss_gurst() != null) {
                    members.addAll(body.getDiscuss_gurst());
                }
                if (body.getDiscuss_listen() != null) {
                    members.addAll(body.getDiscuss_listen());
                }
                // Clearing before appending keeps repeated resumes from stacking duplicate
                // entries.
                memberAdapter.clear();
                memberAdapter.appendToList(members);
                tvNum.setText(getString(R.string.live_member_num, members.size()));
            }

            @Override
            public void onFailure(Call<LiveManBean> call, Throwable t) {
            }
        });
    }

    @Override
    public void OnItemClick(ManInfosBean item, int position) {
        if (isAnchor) {
            MyDialogHelper.getInstance().getliveAnchorDialog(this, item);
        } else {
            MyDialogHelper.getInstance().getliveUserDialog(this, item);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.live_back:
                finish();
                break;
            case R.id.live_close:
                // The id is parsed as an int here, so discussId must be numeric; a non-numeric id
                // throws before any request is sent. The screen closes only after the server
                // confirms.
                CyneZoApi.closeExpertDiscuss(Integer.parseInt(discussId), new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                        ErrorBeanUtil.getErrorMessage(s);
                    }

                    @Override
                    public void onSuccess(int i, Header[] headers, String s) {
                        finish();
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Playback stops for every user. The anchor sends no leave request, and both results of
        // that request are ignored.
        videoView.stopPlayback();
        if (!isAnchor) {
            // 告诉服务器离开了讨论
            CyneZoApi.GoOutClassroom(discussId, new TextHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, String s) {
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String s, Throwable throwable) {
                }
            });
        }
    }
}
