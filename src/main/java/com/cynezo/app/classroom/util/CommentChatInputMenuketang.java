/*
 * Builds a chat-style input bar from a primary menu (the edit field and its buttons) and an emoji
 * menu held in an extend container. It sends user actions either to a registered
 * ChatInputMenuListener or between the two child menus. The constructor only inflates the outer
 * layout and finds the three containers. The child menus are created, attached and wired only by
 * init(List) or init(), so that call must come before any method that uses chatPrimaryMenu or
 * emojiconMenu. Opening a panel hides the keyboard, then shows the container 50 ms later through
 * the Handler. Closing hides both the container and the emoji menu.
 */
package com.cynezo.app.classroom.util;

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
import com.cynezo.app.huanxin.ui.EaseEmojiconDatas;
import com.cynezo.app.newui.ui.CommentEmojiconMenu;
import com.cynezo.app.newui.ui.CommentSmileUtils;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;
import com.hyphenate.easeui.widget.EaseChatExtendMenu;
import com.hyphenate.easeui.widget.EaseChatPrimaryMenuBase;
import com.hyphenate.easeui.widget.emojicon.EaseEmojiconMenuBase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CommentChatInputMenuketang extends LinearLayout {

	protected EaseChatPrimaryMenuBase chatPrimaryMenu;
	protected EaseEmojiconMenuBase emojiconMenu;
	protected FrameLayout chatExtendMenuContainer;

	protected LayoutInflater layoutInflater;
	/**
	 * May stay null; every callback that uses it checks for null first, so the menu still works
	 * with no listener set.
	 */
	private ChatInputMenuListener listener;
	/**
	 * Created on the thread that constructs the view, so runnables posted by the toggles run on
	 * that thread's looper.
	 */
	private Handler handler = new Handler();
	private Context context;

	/**
	 * Set at the end of init(List); any later init call returns early.
	 */
	private boolean inited;

	FrameLayout primaryMenuContainer;
	FrameLayout emojiconMenuContainer;

	public CommentChatInputMenuketang(Context context) {
		super(context);
		init(context, null);
	}

	public CommentChatInputMenuketang(Context context, AttributeSet attrs, int defStyleAttr) {
		this(context, attrs);
	}

	public CommentChatInputMenuketang(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	/**
	 * attrs is not read here; the three containers found below must exist in the inflated layout,
	 * because the toggles and init(List) use them without null checks.
	 */
	private void init(Context context, AttributeSet attrs) {
		this.context = context;
		layoutInflater = LayoutInflater.from(context);
		layoutInflater.inflate(R.layout.ease_widget_chat_input_menu_comment, this);
		primaryMenuContainer = (FrameLayout) findViewById(R.id.primary_menu_container);
		emojiconMenuContainer = (FrameLayout) findViewById(R.id.emojicon_menu_container);
		chatExtendMenuContainer = (FrameLayout) findViewById(R.id.extend_menu_container);
	}

	/**
	 * init view
	 * 
	 * @param emojiconGroupList
	 *            extend emojicon list
	 */
	@SuppressLint("InflateParams")
	public void init(List<EaseEmojiconGroupEntity> emojiconGroupList) {
		// Without this guard a second call would add the same child views again, and addView
		// throws when a view already has a parent.
		if (inited) {
			return;
		}

		// The default is inflated only when setCustomPrimaryMenu was not called first; the cast
		// requires the layout's root to be a CommentChatPrimaryMenuketang.
		if (chatPrimaryMenu == null) {
			chatPrimaryMenu = (CommentChatPrimaryMenuketang) layoutInflater.inflate(
					R.layout.ease_layout_chat_primary_menu_comment_ketang, null);
		}
		primaryMenuContainer.addView(chatPrimaryMenu);

		// A custom emoji menu set through setCustomEmojiconMenu is attached as it is and not
		// initialised here; the group list is used only for the default CommentEmojiconMenu.
		if (emojiconMenu == null) {
			emojiconMenu = (CommentEmojiconMenu) layoutInflater.inflate(R.layout.ease_layout_emojicon_menu_comment, null);
			if (emojiconGroupList == null) {
				// A null list means the caller wants the built-in set: one group from
				// EaseEmojiconDatas with the ee_1 icon.
				emojiconGroupList = new ArrayList<EaseEmojiconGroupEntity>();

				emojiconGroupList.add(new EaseEmojiconGroupEntity(R.drawable.ee_1, Arrays.asList(EaseEmojiconDatas.getData())));
			}
			((CommentEmojiconMenu) emojiconMenu).init(emojiconGroupList);
		}
		emojiconMenuContainer.addView(emojiconMenu);

		// Must run after both menus are assigned, because processChatMenu sets listeners on each
		// of them.
		processChatMenu();

		inited = true;
	}

	/**
	 * 设置编辑框hint
	 * 
	 * @param hint
	 */
	public void setEditTextHint(String hint) {
		// chatPrimaryMenu is assigned only by init or setCustomPrimaryMenu, so calling this before
		// either fails.
		chatPrimaryMenu.setEditTextHint(hint);
	}

	/**
	 * init view with default extend menu
	 */
	public void init() {
		init(null);
	}
	/**
	 * Takes effect only when called before init, which then attaches this menu instead of
	 * inflating the default.
	 */
	public void setCustomEmojiconMenu(EaseEmojiconMenuBase customEmojiconMenu) {
		this.emojiconMenu = customEmojiconMenu;
	}

	public void setCustomPrimaryMenu(EaseChatPrimaryMenuBase customPrimaryMenu) {
		this.chatPrimaryMenu = customPrimaryMenu;
	}

	public EaseChatPrimaryMenuBase getPrimaryMenu() {
		return chatPrimaryMenu;
	}

	public EaseEmojiconMenuBase getEmojiconMenu() {
		return emojiconMenu;
	}

	/**
	 * Both the voice toggle and a tap on the edit field collapse the extend container.
	 */
	protected void processChatMenu() {
		// set onclick listener for menu item click
		chatPrimaryMenu.setChatPrimaryMenuListener(new EaseChatPrimaryMenuBase.EaseChatPrimaryMenuListener() {

			@Override
			public void onSendBtnClicked(String content) {
				if (listener != null)
					listener.onSendMessage(content);
			}

			@Override
			public void onToggleVoiceBtnClicked() {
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

			@Override
			public boolean onPressToSpeakBtnTouch(View v, MotionEvent event) {
				if (listener != null) {
					return listener.onPressToSpeakBtnTouch(v, event);
				}
				return false;
			}
		});

		// set onclick listener for emojicon item click
		emojiconMenu.setEmojiconMenuListener(new EaseEmojiconMenuBase.EaseEmojiconMenuListener() {

			@Override
			public void onExpressionClicked(EaseEmojicon emojicon) {
				// Big expressions go to the listener. Others have their text turned into a
				// spannable smiley by CommentSmileUtils and inserted into the edit field. An emoji
				// with null text is ignored.
				if (emojicon.getType() == EaseEmojicon.Type.BIG_EXPRESSION) {
					if (listener != null) {
						listener.onBigExpressionClicked(emojicon);
					}
				} else {
					if (emojicon.getEmojiText() != null) {
						chatPrimaryMenu.onEmojiconInputEvent(CommentSmileUtils.getSmiledText(context, emojicon.getEmojiText()));
					}
				}
			}

			@Override
			public void onDeleteImageClicked() {
				// Lets the primary menu handle the emoji panel's delete key.
				chatPrimaryMenu.onEmojiconDeleteEvent();
			}
		});

	}

	public void insertText(String text) {
		getPrimaryMenu().onTextInsert(text);
	}

	/**
	 * Three states. When the container is hidden, it shows after 50 ms with the emoji menu hidden.
	 * When both are visible, only the emoji menu hides and the container stays open. When the
	 * container is visible with no emoji menu, the container closes.
	 */
	protected void toggleMore() {
		if (chatExtendMenuContainer.getVisibility() == GONE) {
			hideKeyboard();
			// Showing the container after a short delay, not at once, puts the panel change after
			// the keyboard-hide request.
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
	 * When the container is hidden, the listener gets true and the container and emoji menu appear
	 * together after 50 ms. Otherwise the listener gets false. Then an emoji menu that is showing
	 * closes together with its container, and one that is hidden is shown inside the open
	 * container.
	 */
	protected void toggleEmojicon() {
		if (chatExtendMenuContainer.getVisibility() == GONE) {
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
			if (emojiconMenu.getVisibility() == View.VISIBLE) {
				chatExtendMenuContainer.setVisibility(View.GONE);
				emojiconMenu.setVisibility(View.GONE);
			} else {
				emojiconMenu.setVisibility(View.VISIBLE);
			}
		}
	}

	private void hideKeyboard() {
		chatPrimaryMenu.hideKeyboard();
	}

	/**
	 * 隐藏表情布局
	 */
	public void hideExtendMenuContainer() {
		if (listener != null) {
			listener.onToggleEmojicon(false);
		}
		emojiconMenu.setVisibility(View.GONE);
		chatExtendMenuContainer.setVisibility(View.GONE);
		chatPrimaryMenu.onExtendMenuContainerHide();
	}

	/**
	 * 点击返回键事件处理
	 * 
	 * @return true点击返回键表情布局没有显示隐藏表情布局，false隐藏了表情布局
	 */
	public boolean onBackPressed() {
		// Returns false when this press was used to close the open container, and true when
		// nothing was open, so the caller should go ahead with its own back handling.
		if (chatExtendMenuContainer.getVisibility() == View.VISIBLE) {
			hideExtendMenuContainer();
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Extend menu items are not supported here; does nothing.
	 */

	public void registerExtendMenuItem(String name, int drawableRes, int itemId, EaseChatExtendMenu.EaseChatExtendMenuItemClickListener listener) {

	}

	/**
	 * Extend menu items are not supported here; does nothing.
	 */
	public void registerExtendMenuItem(int nameRsid, int drawableRes, int itemId,
									   EaseChatExtendMenu.EaseChatExtendMenuItemClickListener listener) {
	
	}

	/**
	 * set chat input menu listener
	 * 
	 * @param listener
	 */
	public void setChatInputMenuListener(ChatInputMenuListener listener) {
		// Only one listener is kept; passing null removes it, and callbacks then do nothing for
		// those events.
		this.listener = listener;
	}

	/**
	 * chat input change listener
	 */
	public interface ChatInputMenuListener {

		/**
		 * when send message button pressed
		 * 
		 * @param content
		 *            message content
		 */
		void onSendMessage(String content);

		/**
		 * when big expression is pressed
		 * 
		 * @param emojicon
		 */
		void onBigExpressionClicked(EaseEmojicon emojicon);

		/**
		 * when speak button is touched
		 * 
		 * @param v
		 * @param event
		 * @return
		 */
		boolean onPressToSpeakBtnTouch(View v, MotionEvent event);

		/**
		 * Gets true only when the emoji panel opens from a closed container, and false on every
		 * other toggle or hide.
		 */
		void onToggleEmojicon(boolean on);
	}

}
