/*
 * Shows a full-screen, swipeable set of network images passed in through the intent, with a page
 * counter and a close button. initView reads the list under the "imagelist" extra, writes its
 * total as "/n", and gives ImageAdapter the pages; the adapter inflates one item per position,
 * loads its URL and adds zoom handling. The page listener stores the current page in
 * UtilsPager.currentItem and shows its 1-based number. It also tracks the swipe direction from
 * pixel offsets.
 */
package com.cynezo.app.huanxin;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.improve.bean.classroom.ClassRoomLectureBean;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.UtilsPager;
import com.hyphenate.easeui.widget.photoview.PhotoViewAttacher;

import java.util.ArrayList;

public class ImageViewpager extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.viewpager)
    ViewPager viewpager;

    @Bind(R.id.close)
    ImageView close;

    @Bind(R.id.sum)
    TextView sum;

    @Bind(R.id.num)
    TextView num;

    /**
     * Pixel offset from the previous onPageScrolled call, compared against the next one to tell
     * the drag direction; it starts at -1, so the first nonzero offset counts as leftward.
     */
    int lastValue = -1;
    boolean isLeft = true;

    private ArrayList<ClassRoomLectureBean.ImageArr> imageArr = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.image_viewpager;
    }

    @Override
    public void initView() {

        // The caller must put an ArrayList of ImageArr under "imagelist", because the next line
        // reads its size.
        imageArr = (ArrayList<ClassRoomLectureBean.ImageArr>) getIntent().getSerializableExtra("imagelist");

        num.setText("/" + imageArr.size());

        viewpager.setAdapter(new ImageAdapter());

        close.setOnClickListener(this);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //获取滑动方向
                if (positionOffset != 0) {
                    // A growing offset, such as 120 then 200, sets isLeft true; an equal or
                    // shrinking one sets it false. A zero offset, when a page is at rest, leaves
                    // the direction alone but still updates lastValue.
                    if (lastValue >= positionOffsetPixels) {
                        isLeft = false;
                    } else if (lastValue < positionOffsetPixels) {
                        isLeft = true;
                    }
                }
                lastValue = positionOffsetPixels;
            }

            @Override
            public void onPageSelected(int position) {
                // Position is 0-based, so both branches add 1 and page 0 shows "1". The direction
                // does not change the text.
                UtilsPager.currentItem = position;
                if(isLeft){

                    sum.setText(""+ (1+position));

                }else{

                    sum.setText(""+ (1+position));

                }


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.close) {
            finish();
        }
    }

    @Override
    public void initData() {

    }

    /**
     * Supplies one inflated page per image, and returns the page view itself as the key object,
     * which is why isViewFromObject compares by identity.
     */
    class ImageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return imageArr.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated with no parent and then added by hand, because instantiateItem must place
            // the page in the container itself.
            View view = View.inflate(ImageViewpager.this, R.layout.pdf_viewpager_item, null);
            ImageView image = (ImageView) view.findViewById(R.id.image);
            container.addView(view);
            ImageLoaderUtil.SetImaForNet(imageArr.get(position).getImgUrl(), image);
            // Adds pinch and double-tap zoom to the image; the attacher is not stored in this
            // class.
            new PhotoViewAttacher(image);
            return view;
        }

        /**
         * Left empty, so any saved pager state is ignored.
         */
        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }
    }

}
