/*
 * Holds the built-in emoji set used when CommentChatInputMenu gets no group list: an array of
 * drawable ids and a text code for each. The emoji objects are built once when the class loads,
 * each icon paired by position with the code getEmoText gives for its one-based index. getData
 * hands out that same array every time. Every entry has the normal type, so the input menu inserts
 * each one as text and never passes it on as a big expression.
 */
package com.cynezo.app.newui.ui;

import com.cynezo.app.R;
import com.hyphenate.easeui.domain.EaseEmojicon;

public class CommentEmojiconDatas {

    /**
     * Order is significant: an icon's code comes only from its position, so inserting or removing
     * an entry shifts the codes of every icon after it. The array holds 53 ids, one for each case
     * in getEmoText.
     */
    private static int[] icons = new int[]{
            R.drawable.unamused,R.drawable.smiley,
            R.drawable.laughing, R.drawable.astonished,
            R.drawable.smirk, R.drawable.sweat_smile,
            R.drawable.wink, R.drawable.worried,
            R.drawable.smile, R.drawable.sun_with_face,
            R.drawable.sunglasses, R.drawable.cry,
            R.drawable.sob, R.drawable.sleepy,
            R.drawable.sleeping , R.drawable.cold_sweat,
            R.drawable.tired_face, R.drawable.confounded,
            R.drawable.pensive, R.drawable.confused,
            R.drawable.hushed, R.drawable.stuck_out_tongue_closed_eyes,
            R.drawable.bowtie, R.drawable.stuck_out_tongue_winking_eye,
            R.drawable.flushed, R.drawable.relaxed,
            R.drawable.scream, R.drawable.disappointed,
            R.drawable.joy, R.drawable.weary,
            R.drawable.persevere, R.drawable.kissing_heart,
            R.drawable.kissing, R.drawable.heart_eyes,
            R.drawable.dizzy_face, R.drawable.stuck_out_tongue,
            R.drawable.sweat, R.drawable.relieved,
            R.drawable.disappointed_relieved, R.drawable.kissing_closed_eyes,
            R.drawable.fearful, R.drawable.grimacing,
            R.drawable.smiley_83, R.drawable.smiley_84,
            R.drawable.smiley_85, R.drawable.smiley_86,
            R.drawable.smiley_87, R.drawable.smiley_88,
            R.drawable.smiley_89, R.drawable.smiley_81,
            R.drawable.smiley_82, R.drawable.smiley_80,
            R.drawable.smiley_79
    };

    /**
     * Static fields initialise in textual order, so icons must stay declared above this line;
     * moved below it, createData would read a null array and throw.
     */
    private static final EaseEmojicon[] DATA = createData();

    private static EaseEmojicon[] createData(){
        // The size follows icons, so a longer icons list also needs new cases in getEmoText.
        EaseEmojicon[] datas = new EaseEmojicon[icons.length];
        for(int i = 0; i < icons.length; i++){
            // The index is shifted by one because the codes are numbered from 1; icons[0] gets
            // [em1] and icons[52] gets [em55].
            datas[i] = new EaseEmojicon(icons[i], getEmoText(i + 1), EaseEmojicon.Type.NORMAL);
        }
        return datas;
    }

    /**
     * Returns the shared array itself, not a copy, so a caller that replaces an element changes it
     * for every later caller.
     */
    public static EaseEmojicon[] getData(){
        return DATA;
    }

    /**
     * Maps a one-based position to its code. Positions 1 to 21 give [em1] to [em21]. Any position
     * outside 1 to 53 matches no case and returns the initial empty string.
     */
    private static String getEmoText(int i){
        String text = "";
        switch (i){
            case 1:
                text = "[em1]";
                break;
            case 2:
                text = "[em2]";
                break;
            case 3:
                text = "[em3]";
                break;
            case 4:
                text = "[em4]";
                break;
            case 5:
                text = "[em5]";
                break;
            case 6:
                text = "[em6]";
                break;
            case 7:
                text = "[em7]";
                break;
            case 8:
                text = "[em8]";
                break;
            case 9:
                text = "[em9]";
                break;
            case 10:
                text = "[em10]";
                break;
            case 11:
                text = "[em11]";
                break;
            case 12:
                text = "[em12]";
                break;
            case 13:
                text = "[em13]";
                break;
            case 14:
                text = "[em14]";
                break;
            case 15:
                text = "[em15]";
                break;
            case 16:
                text = "[em16]";
                break;
            case 17:
                text = "[em17]";
                break;
            case 18:
                text = "[em18]";
                break;
            case 19:
                text = "[em19]";
                break;
            case 20:
                text = "[em20]";
                break;
            case 21:
                text = "[em21]";
                break;
            case 22:
                // From here on the number runs two ahead of the position, so 22 gives [em24] and
                // 53 gives [em55], and [em22] and [em23] are never produced; icons[21],
                // stuck_out_tongue_closed_eyes, carries [em24].
                text = "[em24]";
                break;
            case 23:
                text = "[em25]";
                break;
            case 24:
                text = "[em26]";
                break;
            case 25:
                text = "[em27]";
                break;
            case 26:
                text = "[em28]";
                break;
            case 27:
                text = "[em29]";
                break;
            case 28:
                text = "[em30]";
                break;
            case 29:
                text = "[em31]";
                break;
            case 30:
                text = "[em32]";
                break;
            case 31:
                text = "[em33]";
                break;
            case 32:
                text = "[em34]";
                break;
            case 33:
                text = "[em35]";
                break;
            case 34:
                text = "[em36]";
                break;
            case 35:
                text = "[em37]";
                break;
            case 36:
                text = "[em38]";
                break;
            case 37:
                text = "[em39]";
                break;
            case 38:
                text = "[em40]";
                break;
            case 39:
                text = "[em41]";
                break;
            case 40:
                text = "[em42]";
                break;

            case 41:
                text = "[em43]";
                break;
            case 42:
                text = "[em44]";
                break;
            case 43:
                text = "[em45]";
                break;
            case 44:
                text = "[em46]";
                break;
            case 45:
                text = "[em47]";
                break;
            case 46:
                text = "[em48]";
                break;
            case 47:
                text = "[em49]";
                break;
            case 48:
                text = "[em50]";
                break;
            case 49:
                text = "[em51]";
                break;
            case 50:
                text = "[em52]";
                break;
            case 51:
                text = "[em53]";
                break;
            case 52:
                text = "[em54]";
                break;
            case 53:
                text = "[em55]";
                break;

        }
        // Each case sets text exactly once and breaks, so only the matching case's value is
        // returned.
        return text;
    }
}
