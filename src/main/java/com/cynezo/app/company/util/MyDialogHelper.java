/*
 * Builds and shows the app's custom AlertDialogs. Each dialog method inflates a layout, fills it
 * from its arguments and shows it. It then widens or clears the window and wires clicks that
 * dismiss, navigate, share or send a request. The org join and apply dialogs bind their views
 * through ViewHolderOrg, post to CyneZoDataApi, and dismiss only on success. The live countdown
 * dialog keeps its Timer in mOffTime and its Handler in the static mOffHandler; both are replaced
 * on each call and cancelled on refuse or dismiss.
 */
package com.cynezo.app.company.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.advance.DisMainLiveActivity;
import com.cynezo.app.advance.bean.ManInfosBean;
import com.cynezo.app.api.CyneZoDataApi;
import com.cynezo.app.bean.User;
import com.cynezo.app.company.bean.NewServiceBean;
import com.cynezo.app.origanzition.activity.DiscoveryOrgActivity;
import com.cynezo.app.origanzition.activity.SearchOrgActivity;
import com.cynezo.app.origanzition.bean.DiscoveryBean;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.util.UIHelper;
import com.cynezo.app.util.ZhuGeUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.Timer;
import java.util.TimerTask;

public class MyDialogHelper {
    /**
     * The single shared helper, created on the first getInstance call, so the Timer field below
     * belongs to that one object for all callers.
     */
    private static MyDialogHelper instance;

    public static MyDialogHelper getInstance() {
        if (instance == null) {
            instance = new MyDialogHelper();
        }
        return instance;
    }

    private MyDialogHelper() {

    }

    //获取builder
    public static AlertDialog.Builder getDialog(Context context) {
        // A new builder on each call, so dialogs never share settings; callers add the view and
        // call show().
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        return builder;
    }


    /**
     * Shows the live request dialog with a 10-second countdown. mActivity must be a
     * DisMainLiveActivity, or the cast throws ClassCastException. Refuse cancels the timer and
     * dismisses; agree only dismisses, and the dismiss listener cancels the timer in either case.
     */
    public AlertDialog getliveDialog(Activity mActivity) {

        final DisMainLiveActivity mActivity1 = (DisMainLiveActivity) mActivity;
        final AlertDialog.Builder dialog = getDialog(mActivity);
        View dialogView = LinearLayout.inflate(mActivity, R.layout.dialog_fragment_live, null);
        ImageView iv_refuse = (ImageView) dialogView.findViewById(R.id.iv_refuse);
        ImageView iv_agree = (ImageView) dialogView.findViewById(R.id.iv_agree);
        final TextView iv_liveTime = (TextView) dialogView.findViewById(R.id.tv_liveTime);
        dialog.setView(dialogView);
        // show() creates and displays the dialog; the click listeners and the window sizing below
        // act on this returned instance.
        final AlertDialog dialog1 = dialog.show();
        iv_refuse.setOnClickListener(new View.OnClickListener() {//拒绝
            @Override
            public void onClick(View view) {
                // Reads the mOffTime field at click time, when it holds the timer created further
                // down in this method, or one from a later getliveDialog call.
                mOffTime.cancel();
                dialog1.dismiss();
            }
        });
        iv_agree.setOnClickListener(new View.OnClickListener() {//同意
            @Override
            public void onClick(View view) {
                dialog1.dismiss();
            }
        });
        Window dialogWindow = dialog1.getWindow();

        Display d = mActivity.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用

        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值

        // The cast truncates: a 1080-pixel-wide display gives 1080 * 0.72 = 777.6, so the dialog
        // is 777 pixels wide, and the height stays as the layout asks.
        p.width = (int) (d.getWidth() * 0.72); // 宽度设置为屏幕宽度的0.72

        dialogWindow.setAttributes(p);

        // Created on the calling thread, so that thread needs a Looper; the handler only passes
        // messages to the default handling, so the ticks change nothing on screen.
        mOffHandler = new Handler()

        {

            @Override

            public void handleMessage(Message msg) {

                super.handleMessage(msg);
            }
        };

        // true makes the timer thread a daemon, so it does not keep the process alive.
        mOffTime = new Timer(true);

        // 每秒倒计时一次，把剩余秒数发给 mOffHandler
        TimerTask tt = new TimerTask() {

            // Counts down once per tick and stops at 0. The ticks at 1 s, 2 s, ... 10 s send what
            // = 9, 8, ... 0, after which 0 is sent every second until the timer is cancelled.
            int countTime = 10;

            @Override

            public void run() {

                if (countTime > 0) {

                    --countTime;

                }

                // Runs on the timer thread, so the remaining count is handed to mOffHandler to
                // reach the handler's thread.
                Message msg = new Message();

                msg.what = countTime;

                mOffHandler.sendMessage(msg);

            }

        };

        // The first tick comes after one second, then one each second.
        mOffTime.schedule(tt, 1000L, 1000L);
        // Cancels the timer however the dialog closes, including the agree click, so ticks stop
        // once it is gone.
        dialog1.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mOffTime.cancel();
            }
        });
        return dialog1;
    }

    /**
     * Shows an anchor card filled from manInfosBean: nickname, avatar, and company and position
     * joined by two spaces. mActivity must be a DisMainLiveActivity, or the cast throws. The close
     * icon dismisses; tapping ll_connect shows a toast saying the invitation was sent and then
     * dismisses.
     */
    public AlertDialog getliveAnchorDialog(final Activity mActivity, ManInfosBean manInfosBean) {

        final DisMainLiveActivity mActivity1 = (DisMainLiveActivity) mActivity;
        AlertDialog.Builder dialog = getDialog(mActivity);

        View inflate = LinearLayout.inflate(mActivity, R.layout.dialog_fragment_anchor, null);
        LinearLayout rl_all = (LinearLayout) inflate.findViewById(R.id.ll_connect);
        ImageView connect = (ImageView) inflate.findViewById(R.id.iv_close);
        TextView nikName = (TextView) inflate.findViewById(R.id.tv_name);
        TextView pos = (TextView) inflate.findViewById(R.id.tv_posi);
        ImageView iv_ava = (ImageView) inflate.findViewById(R.id.iv_ava);
        nikName.setText(manInfosBean.getNickname());
        ImageLoaderUtil.SetImaForNetCril(manInfosBean.getAvatar(), iv_ava);
        pos.setText(manInfosBean.getGs() + "  " + manInfosBean.getZy());

        dialog.setView(inflate);
        final AlertDialog dialog1 = dialog.show();
        connect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });
        rl_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showToast(mActivity, "已经发出邀请");
                dialog1.dismiss();
            }
        });
        Window dialogWindow = dialog1.getWindow();
        Display d = mActivity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = (int) (d.getWidth() * 0.72);
        dialogWindow.setAttributes(p);

        return dialog1;
    }

    /**
     * Same card and sizing as getliveAnchorDialog but with the mute layout; tapping ll_connect
     * logs the current thread and dismisses, with no toast.
     */
    public AlertDialog getliveAnchorDialogMute(final Activity mActivity, ManInfosBean manInfosBean) {

        final DisMainLiveActivity mActivity1 = (DisMainLiveActivity) mActivity;
        AlertDialog.Builder dialog = getDialog(mActivity);

        View inflate = LinearLayout.inflate(mActivity, R.layout.dialog_fragment_anchor_mute, null);
        LinearLayout rl_all = (LinearLayout) inflate.findViewById(R.id.ll_connect);
        ImageView connect = (ImageView) inflate.findViewById(R.id.iv_close);
        TextView nikName = (TextView) inflate.findViewById(R.id.tv_name);
        TextView pos = (TextView) inflate.findViewById(R.id.tv_posi);
        ImageView iv_ava = (ImageView) inflate.findViewById(R.id.iv_ava);
        nikName.setText(manInfosBean.getNickname());
        ImageLoaderUtil.SetImaForNetCril(manInfosBean.getAvatar(), iv_ava);
        pos.setText(manInfosBean.getGs() + "  " + manInfosBean.getZy());

        dialog.setView(inflate);
        final AlertDialog dialog1 = dialog.show();
        connect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });
        rl_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("ll_connect", "onClick: " + Thread.currentThread());
                dialog1.dismiss();
            }
        });
        Window dialogWindow = dialog1.getWindow();
        Display d = mActivity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = (int) (d.getWidth() * 0.72);
        dialogWindow.setAttributes(p);

        return dialog1;
    }

    /**
     * Same card with the user layout; tapping ll_connect opens a profile for the bean's user id
     * and then dismisses.
     */
    public AlertDialog getliveUserDialog(final Activity mActivity, ManInfosBean manInfosBean) {

        final DisMainLiveActivity mActivity1 = (DisMainLiveActivity) mActivity;
        AlertDialog.Builder dialog = getDialog(mActivity);
        View inflate = LinearLayout.inflate(mActivity, R.layout.dialog_fragment_anchor_user, null);
        LinearLayout rl_all = (LinearLayout) inflate.findViewById(R.id.ll_connect);
        ImageView connect = (ImageView) inflate.findViewById(R.id.iv_close);
        TextView nikName = (TextView) inflate.findViewById(R.id.tv_name);
        TextView pos = (TextView) inflate.findViewById(R.id.tv_posi);
        ImageView iv_ava = (ImageView) inflate.findViewById(R.id.iv_ava);
        nikName.setText(manInfosBean.getNickname());
        ImageLoaderUtil.SetImaForNetCril(manInfosBean.getAvatar(), iv_ava);
        pos.setText(manInfosBean.getGs() + "  " + manInfosBean.getZy());

        dialog.setView(inflate);
        final AlertDialog dialog1 = dialog.show();
        connect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });
        rl_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A groupid of "2" opens showCommont, and any other value opens showExpertDetail.
                // groupid must be non-null and userid must parse as a long, or the click throws
                // before the dialog is dismissed.
                if (manInfosBean.getGroupid().equals("2")){

                    UIHelper.showCommont(
                            mActivity,
                            Long.parseLong(manInfosBean.getUserid())
                    );
                }else {
                    UIHelper.showExpertDetail(
                            mActivity,
                            Long.parseLong(manInfosBean.getUserid())
                    );
                }                dialog1.dismiss();
            }
        });
        Window dialogWindow = dialog1.getWindow();
        Display d = mActivity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = (int) (d.getWidth() * 0.72);
        dialogWindow.setAttributes(p);

        return dialog1;
    }

    /**
     * Shows a member card for the first entry of bean.getUser_data(), so that list must be
     * non-empty. Company and position are shown concatenated with no separator, and tapping
     * ll_connect opens a share of that user's card.
     */
    public AlertDialog getCompanyDialog(final Activity context, final NewServiceBean bean) {

        final User infoUser = bean.getUser_data().get(0);
        String url="http://www.cardshare.example/index.php?m=service&c=index&a=share_card&userid="+infoUser.getUserid();
        AlertDialog.Builder dialog = getDialog(context);
        View dialogView = LinearLayout.inflate(context, R.layout.dialog_fragment_company, null);

        TextView nikName = (TextView) dialogView.findViewById(R.id.tv_name);
        TextView pos = (TextView) dialogView.findViewById(R.id.tv_posi);
        ImageView iv_ava = (ImageView) dialogView.findViewById(R.id.iv_ava);
        String gs = infoUser.getGs();
        String zy = infoUser.getZy();
        String name = infoUser.getNickname();
        String avatar = infoUser.getAvatar();
        String introduction = infoUser.getIntroduction();
        nikName.setText(name);
        pos.setText(gs + zy);
        ImageLoaderUtil.SetImaForNet(avatar, iv_ava);
        dialog.setView(dialogView);
        final AlertDialog dialog1 = dialog.show();
        Window dialogWindow = dialog1.getWindow();

        Display d = context.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用

        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值

        p.width = (int) (d.getWidth() * 0.84); // 宽度设置为屏幕宽度的0.84

        dialogWindow.setAttributes(p);
        dialogView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog1.dismiss();
            }
        });
        dialogView.findViewById(R.id.ll_connect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The share description comes from the saved "introduction" preference, or an
                // empty string when none is stored, not from the bean's user.
                String introduction = SpUtils.getString(context, "introduction", "");
                // Re-reads the first user at click time, so the share reflects the bean's list as
                // it is when the button is pressed.
                User infoUser = bean.getUser_data().get(0);
                String url="http://www.cardshare.example/index.php?m=service&c=index&a=share_card&userid="+infoUser.getUserid();
                // The title is a fixed prefix, then company, position and nickname run together,
                // then a fixed suffix; the avatar URL goes in as the share image.
                String title="顾问库|"+infoUser.getGs()+infoUser.getZy()+infoUser.getNickname()+"加入星河顾问专家库成员";
                String imgUrl=infoUser.getAvatar();
                UIHelper.shareH5ImgAudio(context,url,title,imgUrl,introduction);
            }
        });
        return dialog1;
    }

    /**
     * Shows a short points popup on a transparent window, with gift shown after a plus sign, e.g.
     * "5" becomes "+5". A tap on rl_all dismisses it, and it dismisses itself 480 ms after being
     * shown.
     */
    public AlertDialog getPersonalDialog(Activity mActivity, String gift) {
        AlertDialog.Builder dialog = getDialog(mActivity);
        View dialogView = LinearLayout.inflate(mActivity, R.layout.dialog_fragment_personal, null);
        TextView point = (TextView) dialogView.findViewById(R.id.tv_point);
        RelativeLayout rl_all = (RelativeLayout) dialogView.findViewById(R.id.rl_all);
        point.setText("+" + gift);
        dialog.setView(dialogView);
        final AlertDialog dialog1 = dialog.show();
        // ColorDrawable(0) is fully transparent, so the default dialog background is replaced and
        // only the layout's own drawing shows.
        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialogView.findViewById(R.id.rl_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog1.dismiss();
            }
        });
        // Posts to the calling thread's Looper; the delayed dismiss still runs if a tap has
        // already closed the dialog.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog1.dismiss();
            }
        }, 480);
        return dialog1;
    }

    /**
     * Same layout and behaviour as getPersonalDialog, except the popup stays for 1000 ms before
     * dismissing itself.
     */
    public AlertDialog getLectureDialog(Activity mActivity, String gift) {
        AlertDialog.Builder dialog = getDialog(mActivity);
        View dialogView = LinearLayout.inflate(mActivity, R.layout.dialog_fragment_personal, null);
        TextView point = (TextView) dialogView.findViewById(R.id.tv_point);
        RelativeLayout rl_all = (RelativeLayout) dialogView.findViewById(R.id.rl_all);
        point.setText("+" + gift);
        dialog.setView(dialogView);
        final AlertDialog dialog1 = dialog.show();
        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialogView.findViewById(R.id.rl_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog1.dismiss();
            }
        });
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog1.dismiss();
            }
        }, 1000);
        return dialog1;
    }

    /**
     * Receives each remaining second from the countdown task; it is static and is replaced on
     * every getliveDialog call.
     */
    private static Handler mOffHandler = null;

    /**
     * The timer of the most recent getliveDialog call; the refuse click and the dismiss listener
     * cancel whatever it holds when they run.
     */
    private Timer mOffTime;

    /**
     * Shows the join-organisation dialog: the title and logo come from bean, and submit sends the
     * typed reason with the bean's org id. On success it shows a toast, reloads the calling
     * activity's data if that is a DiscoveryOrgActivity or SearchOrgActivity, and closes. On
     * failure the error text goes to ErrorBeanUtil and the dialog stays open.
     */
    public AlertDialog getOrgDialog(final Activity context, final DiscoveryBean bean) {
        AlertDialog.Builder builder = getDialog(context);
        final View dialogView = LinearLayout.inflate(context, R.layout.dialog_fragment_org, null);
        final ViewHolderOrg viewHolder = new ViewHolderOrg(dialogView);
        builder.setView(dialogView);
        String url = bean.getImage();
        String title = bean.getTitle();
        viewHolder.tvTitle.setText(title);
        ImageLoaderUtil.SetImaForNetCrilTen(url, viewHolder.ivLogo);
        final AlertDialog dialog = builder.show();
        Window dialogWindow = dialog.getWindow();
        Display d = context.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.84); // 宽度设置为屏幕宽度的0.84
        dialogWindow.setAttributes(p);

        //提交
        viewHolder.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimmed first, so a reason of only spaces counts as empty and submit does
                // nothing, with no message.
                String reason = viewHolder.etContent.getText().toString().trim();
                if (TextUtils.isEmpty(reason)) {
                    return;
                }
                CyneZoDataApi.applyJoinOrg(bean.getOrg_id(), reason, new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                        ErrorBeanUtil.getErrorMessage(s);
                    }

                    @Override
                    public void onSuccess(int i, Header[] headers, String s) {
                        ToastUtils.showToast(context, "申请成功！");

                        // Only these two activity types reload; from any other activity, nothing
                        // is refreshed.
                        if (context instanceof DiscoveryOrgActivity) {
                            ((DiscoveryOrgActivity) context).getData("", "");
                        }else if (context instanceof SearchOrgActivity){
                            ((SearchOrgActivity) context).getData("", "");
                        }

                        dialog.dismiss();
                    }
                });
            }
        });
        //取消
        viewHolder.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Asks for the keyboard half a second after show(), giving the dialog and its EditText
        // time to be laid out; SHOW_IMPLICIT is a request the input method may decline.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(viewHolder.etContent, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 500);
        return dialog;
    }

    /**
     * Same dialog as the bean overload, fed with plain values. On success it refreshes the org's
     * row through the static instance of DiscoveryOrgActivity, or of SearchOrgActivity when the
     * first is null. It then calls listener, which must be non-null, before dismissing.
     */
    public AlertDialog getOrgDialog(final Activity context, String imgUrl, String orgName, final String orgId, final SuccessListener listener) {
        AlertDialog.Builder builder = getDialog(context);
        final View dialogView = LinearLayout.inflate(context, R.layout.dialog_fragment_org, null);
        final ViewHolderOrg viewHolder = new ViewHolderOrg(dialogView);
        builder.setView(dialogView);
        viewHolder.tvTitle.setText(orgName);
        ImageLoaderUtil.SetImaForNetCrilTen(imgUrl, viewHolder.ivLogo);
        final AlertDialog dialog = builder.show();
        Window dialogWindow = dialog.getWindow();
        Display d = context.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.84); // 宽度设置为屏幕宽度的0.84
        dialogWindow.setAttributes(p);

        //提交
        viewHolder.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String reason = viewHolder.etContent.getText().toString().trim();
                if (TextUtils.isEmpty(reason)) {
                    return;
                }
                CyneZoDataApi.applyJoinOrg(orgId, reason, new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                        ErrorBeanUtil.getErrorMessage(s);
                    }

                    @Override
                    public void onSuccess(int i, Header[] headers, String s) {
                        ToastUtils.showToast(context, "申请成功！");

                        // DiscoveryOrgActivity takes precedence: if both instances are set, only
                        // it refreshes.
                        if (DiscoveryOrgActivity.instance != null) {
                            DiscoveryOrgActivity.instance.refreshItem(orgId);
                        } else if (SearchOrgActivity.instance != null) {
                            SearchOrgActivity.instance.refreshItem(orgId);
                        }
                        listener.successlistener();

                        dialog.dismiss();
                    }
                });
            }
        });
        //取消
        viewHolder.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        new Handler().postDelayed(new Runnable() {
            public void run() {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(viewHolder.etContent, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 500);
        return dialog;
    }

    /**
     * Shows the request dialog for viewing a member's details: the reason, org_id and userid go to
     * applyLookUserInfos, and success shows a toast and dismisses. No title or logo is set here,
     * but the layout must still contain all five ids that ViewHolderOrg binds.
     */
    public AlertDialog getOrgApplyDialog(final Activity context, final String org_id, final String userid) {
        AlertDialog.Builder builder = getDialog(context);
        final View dialogView = LinearLayout.inflate(context, R.layout.dialog_fragment_org_apply, null);
        final ViewHolderOrg viewHolder = new ViewHolderOrg(dialogView);
        builder.setView(dialogView);
        final AlertDialog dialog = builder.show();
        Window dialogWindow = dialog.getWindow();
        Display d = context.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.84); // 宽度设置为屏幕宽度的0.84
        dialogWindow.setAttributes(p);

        //提交
        viewHolder.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Not trimmed here, unlike the join dialogs, so a reason of only spaces is sent;
                // only a fully empty field is ignored.
                String reason = viewHolder.etContent.getText().toString();
                if (TextUtils.isEmpty(reason)) {
                    return;
                }
                CyneZoDataApi.applyLookUserInfos(org_id, userid, reason, new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                        ErrorBeanUtil.getErrorMessage(s);
                    }

                    @Override
                    public void onSuccess(int i, Header[] headers, String s) {
                        ToastUtils.showToast(context, "申请成功！");
                        dialog.dismiss();
                    }
                });
            }
        });
        //取消
        viewHolder.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        new Handler().postDelayed(new Runnable() {
            public void run() {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(viewHolder.etContent, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 500);
        return dialog;
    }

    /**
     * Holds the five views shared by the join and apply layouts. It is an inner class, so it is
     * created from a MyDialogHelper instance. Its fields are package-private so the generated
     * binder in this package can assign them.
     */
    public class ViewHolderOrg {
        @Bind(R.id.iv_close)
        ImageView ivClose;
        @Bind(R.id.iv_logo)
        ImageView ivLogo;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.et_content)
        EditText etContent;
        @Bind(R.id.tv_submit)
        TextView tvSubmit;

        ViewHolderOrg(View view) {
            // Fills the fields through the generated ViewBinder, which throws if any of the five
            // ids is missing from view.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Shows the invite dialog on a transparent window. The invite button records an analytics
     * event and shares shareImageUrl without closing the dialog. The cancel icon and a tap on
     * rl_all both dismiss it.
     */
    public AlertDialog getOrgAddPeopleDialog(final Activity context, final String shareImageUrl) {
        AlertDialog.Builder builder = getDialog(context);
        final View dialogView = LinearLayout.inflate(context, R.layout.dialog_fragment_addpeople, null);
        builder.setView(dialogView);
        AlertDialog dialog = builder.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialogView.findViewById(R.id.wx_invite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ZhuGeUtil.getmInstance().addEvent("邀请微信好友");
                UIHelper.showSingleShareWx(context, shareImageUrl);
            }
        });
        dialogView.findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {//否
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.rl_all).setOnClickListener(new View.OnClickListener() {//否
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * Callback for the plain-value getOrgDialog overload, called once after a successful join
     * request and before the dialog is dismissed.
     */
    public interface SuccessListener {
        void successlistener();
    }
}
