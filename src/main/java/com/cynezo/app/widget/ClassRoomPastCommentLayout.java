/*
 * Shows the footer of a past lecture: a points-payment box and ask, evaluate, collect and share
 * buttons, all driven by one ClassRoomLectureBean. setLayoutData caches the bean's ids, cost,
 * question count and collection flag and sets the starting look. onIsCommentClick then acts on
 * those cached values. Paying goes through a confirm dialog and listenLectureRequest. Collecting
 * toggles through CyneZoNet requests whose success callbacks update the icon, the flag and
 * RecommendFragment. hideCommentView redraws the payment box in one of three states, and two
 * listener interfaces tell the host about a purchase and a share tap.
 */
package com.cynezo.app.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.fragment.RecommendFragment;
import com.cynezo.app.improve.bean.classroom.ClassRoomLectureBean;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.newclassrooms.LectureDisscussActivity;
import com.cynezo.app.other.WebGradeActivity;
import com.cynezo.app.util.DialogHelp;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.util.UIHelper;
import com.cynezo.app.util.ZhuGeUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.HashMap;
import java.util.Map;

/**
 * 聊天室 往期听课-点评footer布局
 */
public class ClassRoomPastCommentLayout extends FrameLayout {
  /**
   * Filled by ButterKnife.bind in initializeView; null before that and after the binder's unbind.
   */
  @Bind(R.id.tv_cr_past_comment_record) TextView tvCrPastCommentRecord;
  @Bind(R.id.rl_cr_past_comment_record) RelativeLayout rlCrPastCommentRecord;
  @Bind(R.id.duihao) ImageView duihao;
  @Bind(R.id.chl_chat_room_ask) Button chl_chat_room_ask;
  @Bind(R.id.chl_chat_room_mark) Button chl_chat_room_mark;
  @Bind(R.id.chl_chat_room_evaluate) Button chl_chat_room_evaluate;
  /**
   * True once the lecture is known to be bought, either from the bean's isListen or after a
   * successful payment. While false, tapping the payment box opens the pay dialog.
   */
  private boolean isBuy = false;
  /**
   * lectureRecord is the point cost shown in the pay dialog and the unpaid label. requestId names
   * the lecture in the listen and collection requests. collection holds "1" when the lecture is
   * collected; while it is null the mark button does nothing.
   */
  private String lectureRecord = "", requestId = "", lectureId = "", collection;
  /**
   * Question count as text, read by hideCommentView for the teacher state.
   */
  private String answerCount;
  private boolean isTeacher;
  private PastCommentIsBuyListener commentIsBuyListener;
  private ChatRoomHeadShareListener headShareListener;
  /**
   * List index passed to RecommendFragment.instance.collect after a collect change; the value -100
   * skips that call.
   */
  private int position;
  ClassRoomLectureBean mLectureBean;

  public void setPosition(int position) {
    this.position = position;
  }

  public ClassRoomPastCommentLayout(Context context) {
    super(context);
    initializeView();
  }

  public ClassRoomPastCommentLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    initializeView();
  }

  private void initializeView() {
    View view = inflate(getContext(), R.layout.layout_cr_past_comment, this);
    ButterKnife.bind(this, view);
  }


  public void setCommentIsBuyListener(PastCommentIsBuyListener commentIsBuyListener) {
    this.commentIsBuyListener = commentIsBuyListener;
  }

  public void setChatRoomHeadShareListener(ChatRoomHeadShareListener headShareListener) {
    this.headShareListener = headShareListener;
  }

  /**
   * 定义回调接口
   */
  public interface PastCommentIsBuyListener {
    void isHadSuccessBuy(boolean isBuy);
  }

  public interface ChatRoomHeadShareListener {
    void onWorkShareClick();
  }

  public void setLayoutData(ClassRoomLectureBean mClassLectureBean) {
    // A null bean returns at once and keeps any earlier state.
    if (mClassLectureBean == null) {
      return;
    }
    this.mLectureBean = mClassLectureBean;
    answerCount = mLectureBean.getAnswerCount();
    // The stored user id, or "1" when none is saved, is compared with the lecture id ignoring
    // case. A match marks the viewer as the teacher and hides the ask button.
    String userRunId = SpUtils.getString(getContext(), SpUtils.USER_RUN_ID, "1");
    if (userRunId.equalsIgnoreCase(mLectureBean.getLectureId())) {
      isTeacher = true;
      chl_chat_room_ask.setVisibility(GONE);
    } else {
      chl_chat_room_ask.setVisibility(VISIBLE);
    }
    // isListen goes through Boolean.valueOf, so "true" in any case gives true and any other text
    // gives false. An empty or null value leaves isBuy unchanged, and only a true value redraws
    // the box, in the teacher state if isTeacher is set.
    String beanListen = mClassLectureBean.getIsListen();
    if (!TextUtils.isEmpty(beanListen)) {
      isBuy = Boolean.valueOf(beanListen);
      if (isBuy) {
        hideCommentView(true);
      }
    }
    lectureRecord = mClassLectureBean.getPoint();
    requestId = mClassLectureBean.getId();
    lectureId = mLectureBean.getLectureId();
    collection = mLectureBean.getCollection();
    // An empty or null flag leaves the mark icon as the layout set it.
    if (!TextUtils.isEmpty(collection)) {
      if (collection.equals("1")) {
        chl_chat_room_mark.setBackgroundResource(R.drawable.icon_collect_discuss_fill);
      } else {
        chl_chat_room_mark.setBackgroundResource(R.drawable.icon_collect_discuss);
      }
    }
  }

  /**
   * All five bound ids arrive here and are told apart by id. Nothing happens until setLayoutData
   * has supplied a bean.
   */
  @OnClick({
      R.id.chl_chat_room_ask, R.id.chl_chat_room_evaluate, R.id.rl_cr_past_comment_record,
      R.id.chl_chat_room_mark, R.id.chl_chat_room_share
  })
  void onIsCommentClick(View view) {
    if (mLectureBean == null) return;
    Intent intent;
    Map<String, String> resultMap;
    switch (view.getId()) {
      // Ask opens the discussion screen with columns "1" and the bean attached.
      case R.id.chl_chat_room_ask:
        intent = new Intent(getContext(), LectureDisscussActivity.class);
        intent.putExtra("userid", lectureId);
        intent.putExtra("id", requestId);
        intent.putExtra("columns", "1");
        intent.putExtra("bean", mLectureBean);
        intent.putExtra("userid", mLectureBean.getLectureId());
        getContext().startActivity(intent);
        break;
      // Evaluate first records two analytics events with the lecture title and a fixed status. It
      // then opens the same screen with columns "0" and isLeft true.
      case R.id.chl_chat_room_evaluate:
        resultMap = new HashMap<>();
        resultMap.put("讲座标题", mLectureBean.getTitle());
        resultMap.put("讲座状态", "往期");
        ZhuGeUtil.getmInstance().addEvent("进入讲座详情页", resultMap);
        ZhuGeUtil.getmInstance().addEvent("进入讲座发起提问", resultMap);
        intent = new Intent(getContext(), LectureDisscussActivity.class);
        intent.putExtra("userid", lectureId);
        intent.putExtra("isLeft", true);
        intent.putExtra("id", requestId);
        intent.putExtra("columns", "0");
        intent.putExtra("bean", mLectureBean);
        intent.putExtra("userid", mLectureBean.getLectureId());
        intent.putExtra("title", mLectureBean.getTitle());
        getContext().startActivity(intent);
        break;
      // The payment box needs a login and opens the pay dialog only while the lecture is not
      // bought; for a bought lecture the tap does nothing.
      case R.id.rl_cr_past_comment_record:
        if (!AppContext.getInstance().isLogin()) {
          UIHelper.showLoginWindows(getContext());
          return;
        }
        if (!isBuy) {
          showPayPoints();
        }
        break;
      // Collecting also needs a login before the flag is toggled.
      case R.id.chl_chat_room_mark:
        if (!AppContext.getInstance().isLogin()) {
          UIHelper.showLoginWindows(getContext());
          return;
        }
        setCollectionImg();
        break;
      case R.id.chl_chat_room_share:
        // Without a registered share listener the tap is ignored.
        if (headShareListener != null) headShareListener.onWorkShareClick();
        break;
      default:
        break;
    }
  }

  /**
   * Chooses the request from the cached flag: "1" sends a delete and any other value sends a
   * collect. The icon and flag change only in the success callbacks, so a failed request leaves
   * both as they were.
   */
  private void setCollectionImg() {
    if (collection == null) return;
    if (collection.equals("1")) {
      // 已经收藏--取消收藏
      CyneZoNet.PastLectureCollectionDelete(requestId, new TextHttpResponseHandler() {

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwables) {
          ErrorBeanUtil.getErrorMessage(responseString);
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
          chl_chat_room_mark.setBackgroundResource(R.drawable.icon_collect_discuss);
          collection = "0";
          // Keeps RecommendFragment's list in step: collect(position, 0) marks it uncollected,
          // unless position is -100.
          if (position != -100) {
            RecommendFragment.instance.collect(position, 0);
          }
        }
      });
    } else {
      // 未收藏--收藏
      CyneZoNet.PastLectureCollection(requestId, new TextHttpResponseHandler() {
        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwables) {
          ErrorBeanUtil.getErrorMessage(responseString);
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
          chl_chat_room_mark.setBackgroundResource(R.drawable.icon_collect_discuss_fill);
          collection = "1";
          ToastUtils.showToast(getContext(), "收藏成功！");
          if (position != -100) {
            RecommendFragment.instance.collect(position, 1);
          }
          // Two separate events record the content type and the lecture title.
          ZhuGeUtil.getmInstance().addEvent("点击收藏", "内容类型", "讲座");
          ZhuGeUtil.getmInstance().addEvent("点击收藏", "内容标题", mLectureBean.getTitle());
        }
      });
    }
  }

  /**
   * 购买讲座
   */
  private void showPayPoints() {
    // The dialog text starts with the cached cost, so a lectureRecord of "20" makes the message
    // begin with 20. Confirming sends listenLectureRequest for requestId; cancelling only
    // dismisses.
    ZhuGeUtil.getmInstance().addEvent("购买讲座");
    String message = lectureRecord + "积分收听完整版";
    DialogHelp.getConfirmDialog(getContext(), "支付积分", message, "确定", "取消", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialogInterface, int i) {
        // 确认支付
        CyneZoApi.listenLectureRequest(requestId, new TextHttpResponseHandler() {

          @Override
          public void onFailure(int arg0, Header[] arg1, String arg2, Throwable arg3) {
            try {
              // A failure body containing 1006 opens the dialog from showPointsLeft. Any other
              // failure, including a null body, shows a retry toast.
              if (arg2 != null && arg2.contains("1006")) {
                showPointsLeft();
              } else {
                ToastUtils.showToast(getContext(), "支付积分失败，请稍后再试");
              }
            } catch (Exception e) {
            }
          }

          @Override
          public void onSuccess(int arg0, Header[] arg1, String arg2) {
            ZhuGeUtil.getmInstance().addEvent("完成购买讲座", "讲座标题", mLectureBean.getTitle());
            // isBuy is set before redrawing and notifying, so later taps on the box skip the pay
            // dialog.
            isBuy = true;
            hideCommentView(true);
            if (commentIsBuyListener != null) {
              commentIsBuyListener.isHadSuccessBuy(true);
            }
          }
        });
      }
    }, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
      }
    }).show();
  }

  /**
   * Confirming opens WebGradeActivity and closes the dialog; cancelling only closes it.
   */
  private void showPointsLeft() {
    DialogHelp.getConfirmDialog(getContext(), "积分不足", "您的积分不足支付此次收听所需，查看积分获取方式？", "确定", "取消", new
        DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            Intent intent = new Intent(getContext(), WebGradeActivity.class);
            getContext().startActivity(intent);
            dialog.dismiss();
          }
        }, new DialogInterface.OnClickListener() {

          @Override
          public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
          }
        }).show();
  }

  /**
   * 根据请求回来的数据判断
   */
  public void hideCommentView(boolean isBuy) {
    if (isTeacher) {
      duihao.setVisibility(GONE);
      rlCrPastCommentRecord.setBackground(getResources().getDrawable(R.drawable.shop_position_sreach));
      // Reads answerCount from the last setLayoutData: "0" shows the no-questions text, while "3"
      // gives "3个提问".
      if (answerCount.equals("0")) {
        tvCrPastCommentRecord.setText("暂无提问");
      } else {
        tvCrPastCommentRecord.setText(answerCount + "个提问");
      }
      tvCrPastCommentRecord.setTextColor(getResources().getColor(R.color.huis));
      // Replaces the debouncing listener set by the binder. Taps on the box then open the
      // discussion screen with columns "0" and isLeft false instead of reaching the payment path
      // in onIsCommentClick.
      rlCrPastCommentRecord.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          Intent intent = new Intent(getContext(), LectureDisscussActivity.class);
          intent.putExtra("userid", mLectureBean.getLectureId());
          intent.putExtra("isLeft", false);
          intent.putExtra("id", mLectureBean.getId());
          intent.putExtra("columns", "0");
          intent.putExtra("bean", mLectureBean);
          getContext().startActivity(intent);
        }
      });
    } else if (isBuy) {
      // Bought state: the duihao image is shown and the box turns grey with fixed text.
      duihao.setVisibility(VISIBLE);
      rlCrPastCommentRecord.setBackground(getResources().getDrawable(R.drawable.shop_position_sreach));
      tvCrPastCommentRecord.setText("已获取");
      tvCrPastCommentRecord.setTextColor(getResources().getColor(R.color.huis));
    } else {
      // Unpaid state: a blue box showing the cost, so a lectureRecord of "20" gives "消耗20积分收听完整版".
      duihao.setVisibility(GONE);
      rlCrPastCommentRecord.setBackground(getResources().getDrawable(R.drawable.shop_postion_jifen_back_blue));
      tvCrPastCommentRecord.setText("消耗" + lectureRecord + "积分收听完整版");
      tvCrPastCommentRecord.setTextColor(getResources().getColor(R.color.common_blue));
    }
  }
}
