/*
 * Stand-in for the hyphenate IM SDK: the body of a message (text, image, voice, file or command).
 */
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
