/*
 * Callback that receives a single int result through onResult.
 */
package unnamed;

/**
 * 整数结果回调
 */
public interface IntResultCallback {

    void onResult(int result);

}
