// Stand-in for the SMSSDK event handler: receives the local SMS stand-in's answers.
package cn.smssdk;

public class EventHandler {

    /**
     * Called on the SDK's background thread once a request is answered.
     *
     * @param event  SMSSDK.EVENT_GET_VERIFICATION_CODE or SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE
     * @param result SMSSDK.RESULT_COMPLETE on success, anything else on failure
     * @param data   null: no details are given
     */
    public void afterEvent(int event, int result, Object data) {
    }
}
