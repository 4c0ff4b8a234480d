/*
 * Stand-in for the hyphenate IM SDK: the body of a message (text, image, voice or file).
 */
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
