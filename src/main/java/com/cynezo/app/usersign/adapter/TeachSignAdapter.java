/*
 * Shows a teacher one row per SignRemarkBean, from BaseRecycleAdapter's list, in the
 * teach_sign_item layout. setData fills a row: the avatar, reloaded only when its URL changes; the
 * name; the sign time and meal note when a sign id exists; and the remark and teacher message when
 * they are not empty. Tapping the avatar opens one of two member detail screens, picked by
 * comparing two ids from Utils. Tapping the add button or the message opens a keyboard dialog, and
 * its confirmed text is stored on the item, redrawn and sent to the server.
 */
package com.cynezo.app.usersign.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.myschool.membe.MySchoolMemberDetails;
import com.cynezo.app.myschool.util.Utils;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.need.base.BaseRecycleAdapter;
import com.cynezo.app.newclassrooms.activity.ClassMemberDetails;
import com.cynezo.app.usersign.bean.SignRemarkBean;
import com.cynezo.app.usersign.ui.SignKeyBoardDialog;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.StringUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.List;

public class TeachSignAdapter extends BaseRecycleAdapter<SignRemarkBean> {

    /**
     * Id passed as the "cmyid" extra to whichever detail screen the avatar opens.
     */
    String cmy_id;

    public TeachSignAdapter(List lists, Context context, String cmy_id) {
        super(lists, context);
        this.cmy_id = cmy_id;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, final SignRemarkBean item, final int position) {
        // Only holders of this adapter's ViewHolder type are filled; any other holder is left
        // unchanged.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).setData(item, position);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.teach_sign_item;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_ava)
        ImageView ivAva;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_sign)
        TextView tvSign;
        @Bind(R.id.tv_eat)
        TextView tvEat;
        @Bind(R.id.iv_add)
        ImageView ivAdd;
        @Bind(R.id.tv_remark)
        TextView tvRemark;
        @Bind(R.id.tv_msg)
        TextView tvMsg;
        @Bind(R.id.ll_sign)
        LinearLayout llSign;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setData(final SignRemarkBean item, final int position) {

            String url = item.getAvatar();
            // The tag holds the last URL loaded into this recycled view, so the same avatar is not
            // fetched again while scrolling. For example, a view tagged with URL A keeps its image
            // when bound to A again; bound to B, it loads B and is retagged to B.
            String imgtag = (String) ivAva.getTag();
            if (TextUtils.isEmpty(imgtag) || !imgtag.equals(url)) {
                ImageLoaderUtil.SetImaForNetCril(url, ivAva);
                ivAva.setTag(url);
            }

            tvName.setText(item.getNickname());

            // An empty sign id hides the sign container and remark for that member. Otherwise the
            // formatted add time is shown with a sign label, and the meal tag shows only when eat
            // equals "1".
            if (TextUtils.isEmpty(item.getSign_id())) {
                llSign.setVisibility(View.GONE);
                tvRemark.setVisibility(View.GONE);
            } else {
                llSign.setVisibility(View.VISIBLE);
                tvRemark.setVisibility(View.VISIBLE);
                tvSign.setText(StringUtils.convertTimeNoYEARStyleHas(item.getAdd_time()) + "  签到");
                if (item.getEat().equals("1")) {
                    tvEat.setText("需用餐");
                    tvEat.setVisibility(View.VISIBLE);
                } else {
                    tvEat.setVisibility(View.GONE);
                }
            }
            String msg = item.getTeacher_remark();
            String remark = item.getRemark();

            // This check runs after the sign block, so a non-empty remark shows tvRemark even for
            // a member with no sign id, and an empty remark hides it even for one with a sign id.
            if (TextUtils.isEmpty(remark)) {
                tvRemark.setVisibility(View.GONE);
            } else {
                tvRemark.setText("备注：" + remark);
                tvRemark.setVisibility(View.VISIBLE);
            }

            // The teacher message is shown wrapped in double quotes. When it is empty, the view is
            // hidden and ivAdd is left as the way to open the remark dialog.
            if (TextUtils.isEmpty(msg)) {
                tvMsg.setVisibility(View.GONE);
            } else {
                tvMsg.setText("\"" + msg + "\"");
                tvMsg.setVisibility(View.VISIBLE);
            }

            ivAva.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If the two ids from Utils are equal, ClassMemberDetails opens with type
                    // "cio"; otherwise MySchoolMemberDetails opens with no type extra. Both
                    // screens get the user id, this adapter's cmy_id and the item's class id.
                    if (Utils.getNewtCmyid(context).equals(Utils.getCmyid(context))) {
                        Intent intent = new Intent(context, ClassMemberDetails.class);
                        intent.putExtra("type", "cio");
                        intent.putExtra("userid", item.getUserid());
                        intent.putExtra("cmyid", cmy_id);
                        intent.putExtra("classid", item.getClass_id());
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, MySchoolMemberDetails.class);
                        intent.putExtra("userid", item.getUserid());
                        intent.putExtra("cmyid", cmy_id);
                        intent.putExtra("classid", item.getClass_id());
                        context.startActivity(intent);
                    }

                }
            });
            // The add button and the message text both open the same remark dialog for this item
            // and position.
            ivAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDialog(item, position);
                }
            });
            tvMsg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDialog(item, position);
                }
            });
        }

        private void showDialog(final SignRemarkBean item, final int position) {
            final String msg = item.getNickname();
            // The nickname and the existing teacher remark are passed to the dialog along with the
            // callback below.
            String old_remark = item.getTeacher_remark();
            SignKeyBoardDialog.showRemindDialog(context, msg, old_remark, new SignKeyBoardDialog.DialogCallBack() {
                @Override
                public void clickYes(String msg) {
                    SignKeyBoardDialog.hideRemindDialog();
                    // The item is updated and its row redrawn before the request is sent, so the
                    // new text shows at once. If the request fails, the response goes only to
                    // ErrorBeanUtil and the local change stays.
                    item.setTeacher_remark(msg);
                    notifyItemChanged(position);//刷新指定view
                    TextHttpResponseHandler returnData = new TextHttpResponseHandler() {
                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                            ErrorBeanUtil.getErrorMessage(responseString);
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        }
                    };
                    // With a sign id, the remark is sent against that id; without one, the no-sign
                    // id is sent instead, with the same class, user and message.
                    String sign_id = item.getSign_id();
                    if (TextUtils.isEmpty(sign_id)) {
                        CyneZoNet.SignAddRemark(item.getNo_sign_id(), item.getClass_id(), item.getUserid(), msg, returnData);
                    } else {
                        CyneZoNet.SignAddRemark(sign_id, item.getClass_id(), item.getUserid(), msg, returnData);
                    }
                }

                @Override
                public void clickCancel() {
                    SignKeyBoardDialog.hideRemindDialog();
                }
            });
        }
    }
}
