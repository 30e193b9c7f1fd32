package listener;

/**
 * description : 请求结果回调
 */
public interface ResponseCallback {

    /**
     * 请求成功
     *
     * @param response 相应结果
     */
    void onSuccess(String response);

    /**
     * 请求失败
     *
     * @param code 错误码
     * @param msg  错误信息
     */
    void onFailure(String code, String msg);
}
