/*
 * Builds and shows the app's pop-up dialogs through one shared instance; apart from getDialog,
 * each public method inflates a layout, wires its click listeners and shows the dialog itself,
 * returning nothing. Most methods pass their builder to setDialogConfig or setDialogConfig9, which
 * show the dialog, clear the window background and, for an Activity context, size the window to a
 * share of the screen width. In the callback dialogs a click calls the caller's callback first and
 * dismisses afterwards, so the callback runs while the dialog is still on screen. Some dialogs
 * chain: the tip dialog opens the sign-up form, whose submit posts through CyneZoDataApi.
 */
package com.cynezo.app.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.api.CyneZoDataApi;
import com.cynezo.app.newclassrooms.newcounselor.webview.WebViewComActivity;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

public class CommonDialogHelper {

    /**
     * Created on the first getInstance call and then reused; each dialog lives only in local
     * variables that its listeners capture, so calls do not share dialog state through this
     * object.
     */
    private static CommonDialogHelper instance;
    private Dialog viewpagerDialog;

    public static CommonDialogHelper getInstance() {
        if (instance == null) {
            instance = new CommonDialogHelper();
        }
        return instance;
    }

    private CommonDialogHelper() {

    }

    /**
     * 基本弹窗，需要自定义布局
     * 这里获取普通dialog
     */
    public AlertDialog.Builder getDialog(Context context) {
        // Uses the context's default theme, unlike the other builders here, which pass
        // R.style.noAnimaStyleBottom; getTipDialog, getSecretDialog and getWriteDialog start from
        // this builder.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        return builder;
    }

    /**
     * Shows the two-button tip layout with caller-chosen cancel text, confirm text and
     * description. A null context returns without showing anything, and a null dialogCallBack
     * still lets either button close the dialog.
     */
    public void getCommonTipTextDialog(Context context, String cancelButton, String confirmText, String desc, DialogCallBack dialogCallBack) {
        if (context == null) {
            return;
        }
        final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.noAnimaStyleBottom);
        View view = LinearLayout.inflate(context, R.layout.common_tip_dialog_view, null);
        TextView bt_confirm = view.findViewById(R.id.bt_confirm);
        TextView bt_cancel = view.findViewById(R.id.bt_cancel);
        TextView tv_desc = view.findViewById(R.id.tv_desc);
        tv_desc.setText(desc);
        builder.setView(view);
        // The Dialog must exist before the listeners are set, because each listener captures it as
        // a final local to dismiss it.
        final Dialog current_dialog = setDialogConfig(context, builder);
        // Tapping outside does nothing, so the user has to pick one of the two buttons.
        current_dialog.setCanceledOnTouchOutside(false);
        bt_cancel.setText(cancelButton);
        bt_confirm.setText(confirmText);
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback fires before dismiss, so code in it still sees the dialog showing.
                if (dialogCallBack != null) {
                    dialogCallBack.onButtonCancleClick();
                }
                current_dialog.dismiss();
            }
        });
        bt_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogCallBack != null) {
                    dialogCallBack.onButtonConfirmClick();
                }
                current_dialog.dismiss();
            }
        });
        current_dialog.show();
    }

    /**
     * Shows a network image with a close icon; tapping the picture calls the callback and closes,
     * while the close icon only closes and never calls back.
     */
    public void getImageDialog(Context context, String imageUrl, DialogCallBack2 dialogCallBack) {
        if (context == null) {
            return;
        }
        final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.noAnimaStyleBottom);
        View view = LinearLayout.inflate(context, R.layout.common_image_dialog_view, null);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        ImageView iv_picture = view.findViewById(R.id.iv_picture);
        ImageLoaderUtil.SetImaForNetCrilTen(imageUrl, iv_picture);

        // The context is cast to Activity here without a check, so this method needs an Activity
        // context to read the screen width in pixels.
        int width = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth() ;
        ViewGroup.LayoutParams para = iv_picture.getLayoutParams();
        // Height is 1.6 times 90% of the screen width, the same 90% that setDialogConfig9 gives
        // the window; a 1080-pixel-wide screen gives 0.9 * 1080 * 1.6 = 1555.2, truncated to 1555.
        para.height = (int) (0.9 * width * 1.6);
        iv_picture.setLayoutParams(para);

        builder.setView(view);
        // Uses the 90% width variant instead of the 80% one used by the text dialogs.
        final Dialog current_dialog = setDialogConfig9(context, builder);
        current_dialog.setCanceledOnTouchOutside(false);
        iv_picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogCallBack != null) {
                    dialogCallBack.onButtonConfirmClick();
                }
                current_dialog.dismiss();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                current_dialog.dismiss();
            }
        });

        current_dialog.show();
    }

    /**
     * Same layout and click flow as getCommonTipTextDialog, but only the description is set, so
     * both buttons keep the texts from the layout.
     */
    public void getCommonTipDialog(Context context, String desc, DialogCallBack dialogCallBack) {
        if (context == null) {
            return;
        }
        final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.noAnimaStyleBottom);
        View view = LinearLayout.inflate(context, R.layout.common_tip_dialog_view, null);
        TextView bt_confirm = view.findViewById(R.id.bt_confirm);
        TextView bt_cancel = view.findViewById(R.id.bt_cancel);
        TextView tv_desc = view.findViewById(R.id.tv_desc);
        tv_desc.setText(desc);
        builder.setView(view);
        final Dialog current_dialog = setDialogConfig(context, builder);
        current_dialog.setCanceledOnTouchOutside(false);
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogCallBack != null) {
                    dialogCallBack.onButtonCancleClick();
                }
                current_dialog.dismiss();
            }
        });
        bt_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogCallBack != null) {
                    dialogCallBack.onButtonConfirmClick();
                }
                current_dialog.dismiss();
            }
        });
        current_dialog.show();
    }

    /**
     * Sets both button texts as well; the parameter order here is confirm before cancel, the
     * reverse of getCommonTipTextDialog, so arguments must be passed in this order.
     */
    public void getCommonTipDialog(Context context, String desc, String confirmButton, String cancelButton, DialogCallBack dialogCallBack) {
        if (context == null) {
            return;
        }
        final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.noAnimaStyleBottom);
        View view = LinearLayout.inflate(context, R.layout.common_tip_dialog_view, null);
        TextView bt_confirm = view.findViewById(R.id.bt_confirm);
        TextView bt_cancel = view.findViewById(R.id.bt_cancel);
        TextView tv_desc = view.findViewById(R.id.tv_desc);
        bt_cancel.setText(cancelButton);
        bt_confirm.setText(confirmButton);
        tv_desc.setText(desc);
        builder.setView(view);
        final Dialog current_dialog = setDialogConfig(context, builder);
        current_dialog.setCanceledOnTouchOutside(false);
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogCallBack != null) {
                    dialogCallBack.onButtonCancleClick();
                }
                current_dialog.dismiss();
            }
        });
        bt_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogCallBack != null) {
                    dialogCallBack.onButtonConfirmClick();
                }
                current_dialog.dismiss();
            }
        });
        current_dialog.show();
    }

    /**
     * Callback for two-button dialogs; each method is called from its own button's click, before
     * the dialog is dismissed.
     */
    public interface DialogCallBack {
        void onButtonCancleClick();

        void onButtonConfirmClick();
    }

    /**
     * Shows a fixed-text notice: the confirm text only closes it, while the apply area closes it
     * and opens getWriteDialog with the same context.
     */
    public void getTipDialog(Context context) {
        if (context == null) {
            return;
        }
        AlertDialog.Builder builder = getDialog(context);
        View view = LinearLayout.inflate(context, R.layout.tip_dialog_view, null);
        TextView tv_confirm = view.findViewById(R.id.tv_confirm);
        TextView tv_desc = view.findViewById(R.id.tv_desc);
        LinearLayout ll_apply = view.findViewById(R.id.ll_apply);
        String desc = "若还想继续观看学习：\n" +
                "1.明日继续签到获得30分钟免费学习时长；\n" +
                "2.报名加入学位班系统学习知识。";
        tv_desc.setText(desc);
        builder.setView(view);
        final Dialog current_dialog = setDialogConfig(context, builder);
        current_dialog.setCanceledOnTouchOutside(false);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                current_dialog.dismiss();
            }
        });
        ll_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This notice is dismissed before the form is opened, so the form does not appear
                // on top of it.
                current_dialog.dismiss();
                getWriteDialog(context);
            }
        });
        current_dialog.show();
    }

    /**
     * Bottom-anchored chooser with two rows; each row closes the dialog and opens
     * WebViewComActivity with its own URL under the "url" extra, while the close icon only
     * dismisses.
     */
    public void getSelectVipDialog(final Context context, final String hy_url, final String it_url) {
        if (context == null) {
            return;
        }
        final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.noAnimaStyleBottom);
        View view = LinearLayout.inflate(context, R.layout.select_vip_dialog_view, null);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        RelativeLayout rl_hangye = view.findViewById(R.id.rl_hangye);
        RelativeLayout rl_it = view.findViewById(R.id.rl_it);
        builder.setView(view);
        // Shown directly rather than through setDialogConfig because this dialog takes the full
        // display width and bottom gravity instead of 80% width.
        final Dialog current_dialog = builder.show();
        current_dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // With a non-Activity context the window keeps its default width and gravity and only the
        // background is changed.
        if (context instanceof Activity) {
            Window window = current_dialog.getWindow();
            Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = d.getWidth();

            window.setAttributes(params);
            window.setGravity(Gravity.BOTTOM);
        }
        current_dialog.setCanceledOnTouchOutside(false);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                current_dialog.dismiss();
            }
        });
        rl_hangye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                current_dialog.dismiss();
                Intent intent = new Intent(context, WebViewComActivity.class);
                intent.putExtra("url", hy_url);
                context.startActivity(intent);
            }
        });
        rl_it.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                current_dialog.dismiss();
                Intent intent = new Intent(context, WebViewComActivity.class);
                intent.putExtra("url", it_url);
                context.startActivity(intent);
            }
        });
        current_dialog.show();
    }

    /**
     * Callback for dialogs with a single action that reports back, such as the image tap and the
     * confirm button of getSecretDialog.
     */
    public interface DialogCallBack2 {
        void onButtonConfirmClick();
    }

    /**
     * Permission notice: confirm stores isShowSecretDialog as false through SpUtils and then calls
     * callBack2, cancel closes the dialog and finishes the host Activity, and the protocol row
     * opens a web page while leaving the dialog open. Confirm calls callBack2 directly, so it must
     * not be null.
     */
    public void getSecretDialog(Context context, DialogCallBack2 callBack2) {
        if (context == null) {
            return;
        }
        AlertDialog.Builder builder = getDialog(context);
        View view = LinearLayout.inflate(context, R.layout.tip_sectet_dialog_view, null);
        TextView tv_confirm = view.findViewById(R.id.tv_confirm);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_desc = view.findViewById(R.id.tv_desc);
        LinearLayout ll_protocol = view.findViewById(R.id.ll_protocol);
        String desc = "1、我们可能会申请系统设备权限收集设备信息，用于推送信息\n" +
                "2、我们可能会申请拨打电话的权限，用于帮助你在APP内拨打客服电话\n" +
                "3、我们可能会申请发送和查看信息，用于验证码登录\n" +
                "4、我们可能会申请位置信息权限，用于你发现身边的会员，推荐合适的招聘职位\n" +
                "5、上述权限以及摄像头、麦克风、相册等敏感权限均不会默认或强制开启手机信息";
        tv_desc.setText(desc);
        builder.setView(view);
        final Dialog current_dialog = setDialogConfig(context, builder);
        current_dialog.setCanceledOnTouchOutside(false);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is written before callBack2 runs, so any code the callback starts
                // already reads false.
                SpUtils.saveBoolean(context, "isShowSecretDialog", false);
                callBack2.onButtonConfirmClick();
                current_dialog.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                current_dialog.dismiss();
                // Only an Activity context can be finished; with any other context, cancel just
                // closes the dialog.
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });
        ll_protocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WebViewComActivity.class);
                intent.putExtra("url", "http://pay.site.example/index.php/Phone/user/privacy");
                // isShow is sent as the String "1", so the receiving activity has to read it as a
                // String extra.
                intent.putExtra("isShow", "1");
                context.startActivity(intent);
            }
        });
        current_dialog.show();
    }

    /**
     * Sign-up form with name and phone fields; it stays open until a submission succeeds or the
     * close icon is tapped.
     */
    public void getWriteDialog(Context context) {

        AlertDialog.Builder builder = getDialog(context);
        View view = LinearLayout.inflate(context, R.layout.write_dialog_view, null);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        EditText et_name = view.findViewById(R.id.et_name);
        EditText et_phone = view.findViewById(R.id.et_phone);
        TextView tv_submit = view.findViewById(R.id.tv_submit);
        builder.setView(view);
        final Dialog current_dialog = setDialogConfig(context, builder);
        current_dialog.setCanceledOnTouchOutside(false);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                current_dialog.dismiss();
            }
        });
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = et_name.getText().toString();
                String phone = et_phone.getText().toString();
                // Name is checked before phone, so with both fields empty only the name toast
                // appears; a value of only spaces passes, since TextUtils.isEmpty checks length
                // alone.
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showToast(context, "请输出姓名");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast(context, "请输出手机号");
                    return;
                }
                // The handler captures current_dialog and context, so the form closes only when
                // the request reports success.
                CyneZoDataApi.ClockInApply(name, phone, new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                        // On failure the response body goes to ErrorBeanUtil.getErrorMessage and
                        // the form stays open with its entries, so the user can submit again.
                        ErrorBeanUtil.getErrorMessage(s);
                    }

                    @Override
                    public void onSuccess(int i, Header[] headers, String s) {
                        current_dialog.dismiss();
                        ToastUtils.showToast(context, "报名成功！");
                    }
                });
            }
        });
        current_dialog.show();
    }


    /**
     * Shows the builder's dialog and returns it. With an Activity context the window width becomes
     * 80% of the display width, for example 1080 pixels gives 864; any other context keeps the
     * default width.
     */
    @NonNull
    private Dialog setDialogConfig(Context context, AlertDialog.Builder builder) {
        final Dialog current_dialog = builder.show();
        //设置window背景，默认的背景会有Padding值
        current_dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        if (context instanceof Activity) {
            Window window = current_dialog.getWindow();
            Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = (int) (d.getWidth() * 0.8);
            window.setAttributes(params);
        }
        return current_dialog;
    }


    /**
     * Same steps as setDialogConfig but at 90% width: a 1080-pixel display gives (int) 972.0 =
     * 972.
     */
    @NonNull
    private Dialog setDialogConfig9(Context context, AlertDialog.Builder builder) {
        final Dialog current_dialog = builder.show();
        //设置window背景，默认的背景会有Padding值
        current_dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        if (context instanceof Activity) {
            Window window = current_dialog.getWindow();
            Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = (int) (d.getWidth() * 0.9);
            window.setAttributes(params);
        }
        return current_dialog;
    }
}
