/*
 * Callback that receives each message string broadcast by ErrorNotifier.
 */
package fragment;

//为某类信息广播设置消息监听器
public interface ErrorMessageListener {
    void onMessage(String message);
}
