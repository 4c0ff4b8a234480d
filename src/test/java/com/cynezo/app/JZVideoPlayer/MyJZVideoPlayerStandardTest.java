package com.cynezo.app.JZVideoPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;
import com.cynezo.app.need.bean.VideoInfoBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/**
 * NC34 (the lesson video screens of the classroom, need and net-school areas rest on this): the episode panel
 * marks the playing episode, refuses an episode that is neither bought nor a free trial, and switches to one that is.
 */
public class MyJZVideoPlayerStandardTest extends AppTestBase {

    private static VideoInfoBean episode(String name, String seconds, String bought, String trial) {
        VideoInfoBean bean = new VideoInfoBean();
        bean.setData_name(name);
        bean.setData_len(seconds);
        bean.setData_url("http://media.example/" + name + ".mp4");
        bean.setIs_buy(bought);
        bean.setIs_test(trial);
        return bean;
    }

    private static String time(ListView list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.tv_time)).getText().toString();
    }

    @Test
    public void episodePanelMarksThePlayingEpisodeAndKeepsUnboughtOnesShut() {
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        screen.setTheme(R.style.AppTheme);
        MyJZVideoPlayerStandard player = new MyJZVideoPlayerStandard(screen);
        ((FrameLayout) screen.findViewById(android.R.id.content)).addView(player);
        List<VideoInfoBean> episodes = Arrays.asList(episode("one", "65", "0", "1"), episode("two", "3725", "0", "0"),
                episode("three", "59", "0", "1"));
        episodes.get(0).setSelected(true);
        player.setDataList(episodes);
        player.setList();
        ListView list = (ListView) player.findViewById(R.id.rv_audio);
        assertEquals("正在播放", time(list, 0));
        assertEquals("1:02:05", time(list, 1));

        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        assertEquals("请先购买", ShadowToast.getTextOfLatestToast());
        assertFalse(episodes.get(1).isSelected());

        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
        assertTrue(episodes.get(2).isSelected());
        assertEquals("正在播放", time(list, 2));
        assertEquals("0:01:05", time(list, 0));
    }
}
