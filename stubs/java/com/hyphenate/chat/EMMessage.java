/*
 * Stand-in for the hyphenate IM SDK: a chat message (text, image, voice, file or command) with its
 * sender, receiver, chat type, direction, status, time and attributes. Messages live in the
 * in-process store of EMChatManager.
 */
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.exceptions.HyphenateException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class EMMessage {

    public enum Type {
        TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CMD
    }

    public enum ChatType {
        Chat, GroupChat, ChatRoom
    }

    public enum Direct {
        SEND, RECEIVE
    }

    public enum Status {
        SUCCESS, FAIL, INPROGRESS, CREATE
    }

    private String msgId = UUID.randomUUID().toString();
    private final Type type;
    private Direct direct;
    private ChatType chatType = ChatType.Chat;
    private Status status = Status.CREATE;
    private String from;
    private String to;
    private EMMessageBody body;
    private long msgTime = System.currentTimeMillis();
    private long localTime = msgTime;
    private boolean unread;
    private boolean acked;
    private final Map<String, Object> attributes = new LinkedHashMap<String, Object>();
    EMCallBack messageStatusCallBack;

    private EMMessage(Type type, Direct direct) {
        this.type = type;
        this.direct = direct;
    }

    public static EMMessage createSendMessage(Type type) {
        EMMessage message = new EMMessage(type, Direct.SEND);
        message.from = EMClient.getInstance().getCurrentUser();
        return message;
    }

    public static EMMessage createReceiveMessage(Type type) {
        EMMessage message = new EMMessage(type, Direct.RECEIVE);
        message.to = EMClient.getInstance().getCurrentUser();
        message.unread = true;
        return message;
    }

    public static EMMessage createTxtSendMessage(String content, String username) {
        EMMessage message = createSendMessage(Type.TXT);
        message.to = username;
        message.addBody(new EMTextMessageBody(content));
        return message;
    }

    public static EMMessage createImageSendMessage(String imagePath, boolean sendOriginalImage, String username) {
        EMMessage message = createSendMessage(Type.IMAGE);
        message.to = username;
        EMImageMessageBody body = new EMImageMessageBody(new File(imagePath));
        body.setSendOriginalImage(sendOriginalImage);
        message.addBody(body);
        return message;
    }

    public static EMMessage createVoiceSendMessage(String filePath, int timeLength, String username) {
        EMMessage message = createSendMessage(Type.VOICE);
        message.to = username;
        message.addBody(new EMVoiceMessageBody(new File(filePath), timeLength));
        return message;
    }

    public static EMMessage createFileSendMessage(String filePath, String username) {
        EMMessage message = createSendMessage(Type.FILE);
        message.to = username;
        message.addBody(new EMNormalFileMessageBody(new File(filePath)));
        return message;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public Type getType() {
        return type;
    }

    public Direct direct() {
        return direct;
    }

    public void setDirection(Direct direct) {
        this.direct = direct;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public Status status() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    /**
     * The conversation a message belongs to: the other user of a one-to-one chat, else the group
     * or chat room it went to.
     */
    public String conversationId() {
        if (chatType == ChatType.Chat && direct == Direct.RECEIVE) {
            return from;
        }
        return to;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public void addBody(EMMessageBody body) {
        this.body = body;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public long localTime() {
        return localTime;
    }

    public void setLocalTime(long localTime) {
        this.localTime = localTime;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }

    public boolean isAcked() {
        return acked;
    }

    public void setAcked(boolean acked) {
        this.acked = acked;
    }

    public void setMessageStatusCallback(EMCallBack callback) {
        this.messageStatusCallBack = callback;
    }

    public void setAttribute(String attribute, String value) {
        attributes.put(attribute, value);
    }

    public void setAttribute(String attribute, int value) {
        attributes.put(attribute, value);
    }

    public void setAttribute(String attribute, long value) {
        attributes.put(attribute, value);
    }

    public void setAttribute(String attribute, boolean value) {
        attributes.put(attribute, value);
    }

    public void setAttribute(String attribute, JSONObject value) {
        attributes.put(attribute, value);
    }

    public void setAttribute(String attribute, JSONArray value) {
        attributes.put(attribute, value);
    }

    public Map<String, Object> ext() {
        return attributes;
    }

    private Object attribute(String attribute) throws HyphenateException {
        Object value = attributes.get(attribute);
        if (value == null) {
            throw new HyphenateException("attribute " + attribute + " not found");
        }
        return value;
    }

    public String getStringAttribute(String attribute) throws HyphenateException {
        return String.valueOf(attribute(attribute));
    }

    public String getStringAttribute(String attribute, String defaultValue) {
        Object value = attributes.get(attribute);
        return value == null ? defaultValue : String.valueOf(value);
    }

    public int getIntAttribute(String attribute) throws HyphenateException {
        Object value = attribute(attribute);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        throw new HyphenateException("attribute " + attribute + " is not a number");
    }

    public int getIntAttribute(String attribute, int defaultValue) {
        Object value = attributes.get(attribute);
        return value instanceof Number ? ((Number) value).intValue() : defaultValue;
    }

    public long getLongAttribute(String attribute) throws HyphenateException {
        Object value = attribute(attribute);
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        throw new HyphenateException("attribute " + attribute + " is not a number");
    }

    public long getLongAttribute(String attribute, long defaultValue) {
        Object value = attributes.get(attribute);
        return value instanceof Number ? ((Number) value).longValue() : defaultValue;
    }

    public boolean getBooleanAttribute(String attribute) throws HyphenateException {
        Object value = attribute(attribute);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        throw new HyphenateException("attribute " + attribute + " is not a boolean");
    }

    public boolean getBooleanAttribute(String attribute, boolean defaultValue) {
        Object value = attributes.get(attribute);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public JSONObject getJSONObjectAttribute(String attribute) throws HyphenateException {
        Object value = attribute(attribute);
        if (value instanceof JSONObject) {
            return (JSONObject) value;
        }
        try {
            return new JSONObject(String.valueOf(value));
        } catch (JSONException e) {
            throw new HyphenateException("attribute " + attribute + " is not a JSON object");
        }
    }

    public JSONArray getJSONArrayAttribute(String attribute) throws HyphenateException {
        Object value = attribute(attribute);
        if (value instanceof JSONArray) {
            return (JSONArray) value;
        }
        try {
            return new JSONArray(String.valueOf(value));
        } catch (JSONException e) {
            throw new HyphenateException("attribute " + attribute + " is not a JSON array");
        }
    }

    @Override
    public String toString() {
        return "msg{from:" + from + ", to:" + to + " body:" + body + "}";
    }
}
