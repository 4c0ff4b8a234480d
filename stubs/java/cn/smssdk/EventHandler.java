/*
 * Stand-in for Mob SMSSDK: the handler that hears the results of SMSSDK calls.
 */
package cn.smssdk;

public class EventHandler {

    /**
     * @param event  SMSSDK.EVENT_*
     * @param result SMSSDK.RESULT_COMPLETE, or SMSSDK.RESULT_ERROR with a Throwable as data
     */
    public void afterEvent(int event, int result, Object data) {
    }
}
