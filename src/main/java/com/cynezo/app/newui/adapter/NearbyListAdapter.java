/*
 * Lists nearby users from NearbyListBean.DataBean. Each row shows an avatar, nickname, area,
 * distance and badges for students and VIPs, and a tap opens that user's page through
 * UIHelper.goIntoOtherCenter. Every bind also saves the user's id, nickname and avatar through
 * UserDao.saveOrUpdateContact. The UserDao is created in createHolder, so it exists only after a
 * holder has been made, and setData depends on that order.
 */
package com.cynezo.app.newui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.huanxin.db.UserDao;
import com.cynezo.app.need.base.BaseRecycleAdapter;
import com.cynezo.app.newui.bean.NearbyListBean;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.UIHelper;

import java.util.List;

public class NearbyListAdapter extends BaseRecycleAdapter<NearbyListBean.DataBean> {
  /**
   * Replaced on every createHolder call; all holders use whichever instance was created last.
   */
  private UserDao userDao;

  public NearbyListAdapter(List<NearbyListBean.DataBean> datas, Context context) {
    super(datas, context);
  }

  @Override
  protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, NearbyListBean.DataBean data, int position) {
    if (holder instanceof ViewHolder) {
      ((ViewHolder) holder).setData(data);
    }
  }

  public class ViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.iv_avatar)
    ImageView ivAvatar;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.iv_meber)
    ImageView ivMeber;
    @Bind(R.id.iv_student)
    ImageView ivStudent;
    @Bind(R.id.tv_location)
    TextView tvLocation;
    @Bind(R.id.tv_km)
    TextView tvKm;
    @Bind(R.id.ll_item)
    LinearLayout llItem;

    /**
     * View初始化
     *
     * @param view
     */
    ViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }

    /**
     * 数据设置
     *
     * @param bean
     */
    public void setData(NearbyListBean.DataBean bean) {
      // Copied into final locals so the click listener captures this bean's userid and groupid.
      final String userid = bean.getUserid();
      final String nickname = bean.getNickname();
      final String avatar = bean.getAvatar();
      final String groupid = bean.getGroupid();
      ImageLoaderUtil.SetImaForNetCrilNew(avatar, ivAvatar);
      // Runs on every bind, including a rebind of the same item after scrolling, so the same
      // contact can be written many times.
      userDao.saveOrUpdateContact(userid, nickname, avatar);
      tvName.setText(bean.getNickname());
      tvLocation.setText(bean.getArea());
      tvKm.setText(bean.getDistance());
      int is_student = bean.getIs_student();
      int is_vip = bean.getIs_vip();
      // Only the value 1 shows a badge. Any other value, such as 0 or 2, sets it to GONE, which
      // also clears a badge left on a recycled row.
      if (is_student == 1) {
        ivStudent.setVisibility(View.VISIBLE);
      } else {
        ivStudent.setVisibility(View.GONE);
      }
      if (is_vip == 1) {
        ivMeber.setVisibility(View.VISIBLE);
      } else {
        ivMeber.setVisibility(View.GONE);
      }
      // The listener is replaced on each bind, so a tap opens the user now shown in the row.
      llItem.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          UIHelper.goIntoOtherCenter(context, userid, groupid);
        }
      });
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.nearby_list_item;
  }

  @Override
  public RecyclerView.ViewHolder createHolder(View view) {
    // userDao has to exist before any holder is bound because setData calls it; creating it here
    // ties that to holder creation.
    userDao = new UserDao(context);
    return new ViewHolder(view);
  }
}
