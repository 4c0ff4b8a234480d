/*
 * Stand-in for the getui push SDK: a unit of push work carrying the bytes it acts on.
 */
package com.igexin.push.base;

public abstract class BaseTask {
    protected byte[] data;

    public void setData(byte[] data) {
        this.data = data;
    }

    public abstract void execute() throws Exception;
}
