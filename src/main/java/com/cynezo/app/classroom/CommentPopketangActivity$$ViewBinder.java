/*
 * Binds the comment popup's single input-menu view to its field by view id when the layout is
 * inflated, and clears that field on unbind so the activity holds no stale view.
 */
package com.cynezo.app.classroom;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class CommentPopketangActivity$$ViewBinder<T extends CommentPopketangActivity> implements ButterKnife.ViewBinder<T>{

        @Override
        public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.eciChatRoomInputUserMenu = finder.castView((View) finder.findRequiredView(source, R.id.eci_chat_room_input_user_menu, "field 'eciChatRoomInputUserMenu'"), R.id.eci_chat_room_input_user_menu, "field 'eciChatRoomInputUserMenu'");
        }

        @Override
        public void unbind(T target) {
        target.eciChatRoomInputUserMenu = null;
        }

        }
