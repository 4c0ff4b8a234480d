/*
 * Builds one view per member for a flow layout. getView inflates a member item, binds its child
 * views into the adapter's own fields, shows avatar, name and the compere button, then picks which
 * status overlays and animations are visible. Because the bound views are adapter fields, they
 * point at the item inflated last, so setStatus only works when called from getView right after
 * binding. The role string passed at construction chooses between the reduced status handling for
 * role "0" and the full switch in setStatus.
 */
package com.cynezo.app.advance.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.advance.bean.ManInfosBean;
import com.cynezo.app.flowlayout.FlowLayout;
import com.cynezo.app.flowlayout.TagAdapter;
import com.cynezo.app.util.LiveImageLoaderUtil;

import java.util.List;

public class MemberTagAdapter extends TagAdapter<ManInfosBean> {
    @Bind(R.id.iv_ani)
    ImageView ivAni;
    @Bind(R.id.live_shadow)
    LinearLayout liveShadow;
    @Bind(R.id.tv_title)
    TextView tvtitle;
    /**
     * Role given at construction and compared with "0" in getView, so it must not be null.
     */
    String mRole;
    @Bind(R.id.live_ava)
    ImageView liveAva;
    @Bind(R.id.live_status)
    ImageView liveStatus;
    @Bind(R.id.live_compere)
    Button liveCompere;
    @Bind(R.id.live_name)
    TextView liveName;
    @Bind(R.id.live_speaking)
    ImageView liveSpeaking;

    public MemberTagAdapter(List<ManInfosBean> datas,String role) {
        super(datas);
        this.mRole=role;
    }

    @Override
    public View getView(FlowLayout parent, int position, ManInfosBean bean) {
        // A fresh item view is inflated on every call with attachToRoot false, and the flow layout
        // receives it as the return value.
        View mLiveView = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_member_item, parent, false);
        ButterKnife.bind(this, mLiveView);
        // Skips the image request when the avatar view's tag already equals this avatar string,
        // and the tag is written a few lines below. The avatar must be non-null or equals throws.
        if(!bean.getAvatar().equals(liveAva.getTag())){
            LiveImageLoaderUtil.SetImaForNetCrilThree(bean.getAvatar(), liveAva);
        }
            // Only the member at position 0 gets the compere button visible.
            if (position == 0)
                liveCompere.setVisibility(View.VISIBLE);
            else
                liveCompere.setVisibility(View.GONE);
            liveAva.setTag(bean.getAvatar());
            liveName.setText(bean.getNickname());
            String status = bean.getStatus();
            ivAni.setImageResource(R.drawable.live_connect);
            liveSpeaking.setImageResource(R.drawable.live_speaking);
            // Both resources must be animation drawables or these casts throw ClassCastException.
            // They are set just above, so each new item starts with its own animation objects.
            AnimationDrawable drawableVoice= (AnimationDrawable) liveSpeaking.getDrawable();
            AnimationDrawable drawableConn= (AnimationDrawable) ivAni.getDrawable();
            // The speaking indicator starts hidden, and only status "3" turns it back on.
            liveSpeaking.setVisibility(View.GONE);
            // For role "0" only status "3" changes the look, stopping the connect animation and
            // starting the speaking one. Every other status hides the status icon, shadow and
            // speaking view and leaves the title and connect view as inflated.
            if (mRole.equals("0")){
                if(status.equals("3")){
                    tvtitle.setVisibility(View.GONE);
                    ivAni.setVisibility(View.GONE);
                    drawableConn.stop();
                    liveShadow.setVisibility(View.GONE);
                    liveStatus.setVisibility(View.GONE);
                    liveSpeaking.setVisibility(View.VISIBLE);
                    drawableVoice.start();
                }else {
                    drawableVoice.stop();
                    liveStatus.setVisibility(View.GONE);
                    liveShadow.setVisibility(View.GONE);
                    liveSpeaking.setVisibility(View.GONE);
                }
            }else {
                setStatus(status ,drawableConn,drawableVoice);
            }
        return mLiveView;
    }

    /**
     * Maps a status code to the overlay views. "0" shows the shadow with a fixed title text, "1"
     * shows and starts the connect animation, "2" stops the voice animation and hides the
     * overlays, "3" shows and starts the speaking animation, and "4" shows the status icon with
     * the voice-off image. Unknown codes change nothing, and a null status makes the switch throw
     * NullPointerException.
     */
    private void setStatus(String status, AnimationDrawable drawableConn, AnimationDrawable drawableVoice) {
        switch (status) {
            case "0":
                liveShadow.setVisibility(View.VISIBLE);
                tvtitle.setText("离线状态");
                liveStatus.setVisibility(View.GONE);
                tvtitle.setVisibility(View.VISIBLE);
                ivAni.setVisibility(View.GONE);
                liveSpeaking.setVisibility(View.GONE);
                break;
            case "1":
                liveStatus.setVisibility(View.GONE);
                tvtitle.setVisibility(View.GONE);
                liveSpeaking.setVisibility(View.GONE);
                ivAni.setVisibility(View.VISIBLE);
                drawableConn.start();
                break;
            case "2":
                drawableVoice.stop();
                liveStatus.setVisibility(View.GONE);
                liveShadow.setVisibility(View.GONE);
                liveSpeaking.setVisibility(View.GONE);
                break;
            case "3":
                liveSpeaking.setVisibility(View.VISIBLE);
                liveStatus.setVisibility(View.GONE);
                tvtitle.setVisibility(View.GONE);
                ivAni.setVisibility(View.GONE);
                drawableConn.stop();
                liveShadow.setVisibility(View.GONE);
                drawableVoice.start();
                break;
            case "4":
                ivAni.setVisibility(View.GONE);
                liveSpeaking.setVisibility(View.GONE);
                liveShadow.setVisibility(View.GONE);
                liveStatus.setVisibility(View.VISIBLE);
                liveStatus.setImageResource(R.drawable.state_voice_off);
                break;
            default:
                break;
        }
    }
}
