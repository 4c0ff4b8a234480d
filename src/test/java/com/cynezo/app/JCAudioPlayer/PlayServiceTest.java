package com.cynezo.app.JCAudioPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cynezo.app.AppTestBase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * NC33 (the audio lesson players of the classroom, need and net-school screens rest on this): the lesson list
 * plays in order, stops or wraps at its ends by play mode, and times read as mm:ss or hh:mm:ss.
 */
public class PlayServiceTest extends AppTestBase {

    private PlayService.MediaControlBinder player;
    private final List<String> heard = new ArrayList<>();

    private static MusicData lesson(final String url) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        return () -> url;
    }

    @Before
    public void startThePlayer() {
        player = (PlayService.MediaControlBinder) Robolectric.buildService(PlayService.class).create().get().onBind(null);
        player.addMediaInfoCallBack((IMediaControlCallBack) java.lang.reflect.Proxy.newProxyInstance(
                IMediaControlCallBack.class.getClassLoader(), new Class<?>[]{IMediaControlCallBack.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("onPlay")) {
                        heard.add("play " + ((MusicData) args[0]).getPlayUrl());
                    } else if (method.getName().equals("onMsgTip")) {
                        heard.add("tip " + args[0]);
                    }
                    return null;
                }));
        player.setMusicList(Arrays.asList(lesson("http://media.example/1.mp3"), lesson("http://media.example/2.mp3")));
    }

    @Test
    public void lessonsPlayInOrderAndTheListStopsAtItsEndUnlessItLoops() {
        player.playPosition(0);
        settle();
        assertTrue(player.isPlaying());
        assertTrue(player.playNext());
        settle();
        assertEquals(1, player.getPlayListPosition());
        assertFalse(player.playNext());
        assertEquals("tip 已经是最后一个了", heard.get(heard.size() - 1));

        player.setPlayMode(PlayService.PLAYMODE.LIST_LOOP);
        assertTrue(player.playNext());
        settle();
        assertEquals(Arrays.asList("play http://media.example/1.mp3", "play http://media.example/2.mp3",
                "tip 已经是最后一个了", "play http://media.example/1.mp3"), heard);

        player.pause();
        assertFalse(player.isPlaying());
    }

    @Test
    public void timesReadAsMinutesOrHours() {
        assertEquals("00:00", MediaController.generateTime(0));
        assertEquals("01:05", MediaController.generateTime(65000));
        assertEquals("01:02:05", MediaController.generateTime(3725000));
    }
}
