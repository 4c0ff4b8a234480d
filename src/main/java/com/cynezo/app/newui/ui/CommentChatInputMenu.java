/*
 * A chat input bar built from three containers in its layout: one for the primary menu with the
 * text field and buttons, one for the emoji panel, and an extend container. The constructors only
 * inflate that layout and find the containers. init(list) must then be called once to create the
 * default menus, unless custom ones were set beforehand, add them and hook up their listeners.
 * Primary-menu events drive toggleMore, toggleEmojicon and hideExtendMenuContainer, which share
 * the visibility of the extend container and emoji menu. Events meant for the host go out through
 * ChatInputMenuListener.
 */
package com.cynezo.app.newui.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.cynezo.app.R;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;
import com.hyphenate.easeui.widget.EaseChatExtendMenu;
import com.hyphenate.easeui.widget.EaseChatPrimaryMenuBase;
import com.hyphenate.easeui.widget.emojicon.EaseEmojiconMenuBase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CommentChatInputMenu extends LinearLayout {
    private Context context;
    /**
     * Created with the view, so its delayed runnables run on the thread that built the view.
     */
    private Handler handler = new Handler();
    protected LayoutInflater layoutInflater;
    protected EaseChatPrimaryMenuBase chatPrimaryMenu;
    protected EaseEmojiconMenuBase emojiconMenu;
    protected FrameLayout chatExtendMenuContainer;

    /**
     * container of the primary menu
     */
    FrameLayout primaryMenuContainer;
    /**
     * emojicon menu container
     */
    FrameLayout emojiconMenuContainer;

    private CommentChatInputMenu.ChatInputMenuListener listener;
    /**
     * Set at the end of init(list). A second call returns at once, so the menus are never added to
     * their containers twice, which would fail because a view can have only one parent.
     */
    private boolean inited;

    public CommentChatInputMenu(Context context) {
        super(context);
        init(context, null);
    }

    /**
     * defStyleAttr is ignored; this delegates to the two-argument constructor.
     */
    public CommentChatInputMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    public CommentChatInputMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Only inflates the layout and finds the containers. chatPrimaryMenu and emojiconMenu stay
     * null until init(list), so setEditTextHint, insertText and the toggles can't be used before
     * that.
     */
    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(R.layout.ease_widget_chat_input_menu_comment, this);

        primaryMenuContainer = (FrameLayout) findViewById(R.id.primary_menu_container);
        emojiconMenuContainer = (FrameLayout) findViewById(R.id.emojicon_menu_container);
        chatExtendMenuContainer = (FrameLayout) findViewById(R.id.extend_menu_container);
    }

    @SuppressLint("InflateParams")
    public void init(List<EaseEmojiconGroupEntity> emojiconGroupList) {
        if(inited){
            return;
        }

        // A menu passed to setCustomPrimaryMenu before this call is kept. Otherwise the default
        // layout is inflated and cast, so its root must be a CommentChatPrimaryMenu or the cast
        // throws.
        if(chatPrimaryMenu == null){
            chatPrimaryMenu = (CommentChatPrimaryMenu)layoutInflater.inflate(R.layout.ease_layout_chat_primary_menu_comment,null);
        }
        primaryMenuContainer.addView(chatPrimaryMenu);

        if(emojiconMenu == null){
            emojiconMenu = (CommentEmojiconMenu)layoutInflater.inflate(R.layout.ease_layout_emojicon_menu_comment, null);
            // A null list is replaced with a single group, shown by the ee_1 icon, holding every
            // entry of CommentEmojiconDatas. The list is used only when the default emoji menu is
            // built; a custom one is added as it is.
            if(emojiconGroupList == null){
                emojiconGroupList = new ArrayList<EaseEmojiconGroupEntity>();
                emojiconGroupList.add(new EaseEmojiconGroupEntity(R.drawable.ee_1, Arrays.asList(CommentEmojiconDatas.getData())));
            }
            ((CommentEmojiconMenu)emojiconMenu).init(emojiconGroupList);
        }
        emojiconMenuContainer.addView(emojiconMenu);

        // Runs after both menus exist, since it installs listeners on each of them.
        processChatMenu();

        inited = true;
    }

    public void setEditTextHint(String s){
        chatPrimaryMenu.setEditTextHint(s);
    }
    /**
     * init view
     */
    public void init(){
        init(null);
    }

    /**
     * set emojicon menu
     * @param emojiconMenu
     */
    public void setCustomEmojiconMenu(EaseEmojiconMenuBase emojiconMenu){
        // Takes effect only if called before init(list). Afterwards the container keeps the menu
        // already added, and no listener is attached to the new one.
        this.emojiconMenu = emojiconMenu;
    }

    public void setCustomPrimaryMenu(EaseChatPrimaryMenuBase primaryMenu){
        this.chatPrimaryMenu = primaryMenu;
    }

    public EaseChatPrimaryMenuBase getPrimaryMenu(){
        return chatPrimaryMenu;
    }

    public EaseEmojiconMenuBase getEmojiconMenu(){
        return emojiconMenu;
    }

    protected void processChatMenu() {
        //set onclick listener for parent activity to handle
        chatPrimaryMenu.setChatPrimaryMenuListener(new EaseChatPrimaryMenuBase.EaseChatPrimaryMenuListener() {
            @Override
            public void onSendBtnClicked(String content) {
                if(listener != null){
                    listener.onSendMessage(content);
                }
            }

            @Override
            public void onToggleVoiceBtnClicked() {
                // Switching to voice input and tapping the text field both close the emoji and
                // extend panels.
                hideExtendMenuContainer();
            }

            @Override
            public void onToggleExtendClicked() {
                toggleMore();
            }

            @Override
            public void onToggleEmojiconClicked() {
                toggleEmojicon();
            }

            @Override
            public void onEditTextClicked() {
                hideExtendMenuContainer();
            }

            // The host's answer decides whether the touch is consumed; without a listener it is
            // not.
            @Override
            public boolean onPressToSpeakBtnTouch(View v, MotionEvent event) {
                if(listener != null){
                    return listener.onPressToSpeakBtnTouch(v,event);
                }
                return false;
            }
        });

        emojiconMenu.setEmojiconMenuListener(new EaseEmojiconMenuBase.EaseEmojiconMenuListener() {

            @Override
            public void onExpressionClicked(EaseEmojicon emojicon) {
                // Normal emojis are turned into styled text by CommentSmileUtils and put into the
                // text field, and those without text are ignored. Big expressions skip the field
                // and go to the host listener.
                if(emojicon.getType() != EaseEmojicon.Type.BIG_EXPRESSION){
                    if(emojicon.getEmojiText() != null){
                        chatPrimaryMenu.onEmojiconInputEvent(CommentSmileUtils.getSmiledText(context, emojicon.getEmojiText()));
                    }
                }else{
                    if(listener != null){
                        listener.onBigExpressionClicked(emojicon);
                    }
                }

            }

            @Override
            public void onDeleteImageClicked() {
                chatPrimaryMenu.onEmojiconDeleteEvent();
            }
        });

    }

    public void insertText(String text){
        getPrimaryMenu().onTextInsert(text);
    }

    /**
     * When the extend container is hidden, the keyboard is hidden and 50 ms later the container is
     * shown with the emoji menu off. When the container is visible, an open emoji menu is closed
     * first and the container stays up; only a second call hides the container. For example, with
     * emojis showing, one tap leaves an empty extend container and the next tap closes it.
     */
    protected void toggleMore() {
        if (chatExtendMenuContainer.getVisibility() == View.GONE) {
            hideKeyboard();
            // Waits 50 ms after asking the keyboard to hide before the panel appears.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    chatExtendMenuContainer.setVisibility(View.VISIBLE);
                    emojiconMenu.setVisibility(View.GONE);
                }
            }, 50);

        } else {
            if (emojiconMenu.getVisibility() == View.VISIBLE) {
                emojiconMenu.setVisibility(View.GONE);
            } else {
                chatExtendMenuContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 显示或隐藏图标按钮页
     */
    protected void toggleEmojicon() {
        // From a hidden container it tells the listener true and, 50 ms after hiding the keyboard,
        // shows the container with the emoji menu. From a visible container it tells the listener
        // false first. It then closes both if emojis were showing, or otherwise shows the emoji
        // menu inside the open container.
        if (chatExtendMenuContainer.getVisibility() == View.GONE) {
            if (listener != null) {
                listener.onToggleEmojicon(true);
            }
            hideKeyboard();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    chatExtendMenuContainer.setVisibility(View.VISIBLE);
                    emojiconMenu.setVisibility(View.VISIBLE);
                }
            }, 50);
        } else {
            if (listener != null) {
                listener.onToggleEmojicon(false);
            }
            if(emojiconMenu.getVisibility() == View.VISIBLE){
                chatExtendMenuContainer.setVisibility(View.GONE);
                emojiconMenu.setVisibility(View.GONE);
            }else{
                emojiconMenu.setVisibility(View.VISIBLE);
            }
        }
    }

    private void hideKeyboard() {
        chatPrimaryMenu.hideKeyboard();
    }

    /**
     * Public so the host can close every panel. The listener is told false before anything is
     * hidden, and the primary menu is told last.
     */
    public void hideExtendMenuContainer(){
        if (listener != null) {
            listener.onToggleEmojicon(false);
        }
        emojiconMenu.setVisibility(View.GONE);
        chatExtendMenuContainer.setVisibility(View.GONE);
        chatPrimaryMenu.onExtendMenuContainerHide();
    }

    /**
     * press back button
     */
    public boolean onBackPressed() {
        // Returns false when it used the back press to close the panels, and true when nothing was
        // open and the caller should handle back itself.
        if (chatExtendMenuContainer.getVisibility() == View.VISIBLE) {
            hideExtendMenuContainer();
            return false;
        }else{
            return true;
        }
    }

    public interface ChatInputMenuListener{
        void onSendMessage(String content);
        void onToggleEmojicon(boolean showed);
        void onBigExpressionClicked(EaseEmojicon emojicon);
        boolean onPressToSpeakBtnTouch(View v, MotionEvent event);
    }

    public void setChatInputMenuListener(CommentChatInputMenu.ChatInputMenuListener listener){
        this.listener = listener;
    }

    public void registerExtendMenuItem(int nameRes, int drawableRes, int itemId, EaseChatExtendMenu.EaseChatExtendMenuItemClickListener listener){ }

    public void registerExtendMenuItem(String name, int drawableRes, int itemId, EaseChatExtendMenu.EaseChatExtendMenuItemClickListener listener){}
}
