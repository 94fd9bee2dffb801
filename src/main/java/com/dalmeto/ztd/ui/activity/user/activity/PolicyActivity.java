/*
 * Shows the privacy statement screen. initialize sets up the title bar and issues one
 * authenticated GET with OkHttp, with the activity itself as the callback. The callbacks run off
 * the main thread, so they only build a Message and send it to the handler, which updates the UI.
 * A message with what 0 carries the body to display as HTML, and -1 shows a server-error toast.
 */
package com.dalmeto.ztd.ui.activity.user.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;

import app.text.SharedPrefs;
import app.text.ToastUtils;

import com.dalmeto.lib.framework.http.HttpConstants;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.base.ToolbarActivity;
import com.dalmeto.ztd.bean.SuccessFileBeen;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import com.alibaba.fastjson.JSON;

/**
 * 隐私保护声明
 */

public class PolicyActivity extends ToolbarActivity implements Callback {

   /**
    * Sent as the Token header on the request, so it is read from shared preferences once when the
    * activity object is created.
    */
   public String token = SharedPrefs.getInstance(this).getString("TOKEN", "");
   /**
    * It must stay equal to the handler's success case 0, or successful responses fall into no case
    * and the loading dialog is never dismissed.
    */
   public int successWhat = 0;//成功的返回标记
   @BindView(R.id.policy_tx)
   public TextView policyTx;

   @Override
   public int contentViewID() {
      return R.layout.activity_policy;
   }
   @Override
   public int getColor() {
      return android.R.color.white;
   }
   @Override
   public boolean isBindEventBus() {
      return false;
   }
   @Override
   public boolean isSetSystemBar() {
      return true;
   }

   /**
    * showDialog here is paired with dismissDialog in both handler cases, and every callback path
    * sends exactly one of those two messages.
    */
   public final void requestPolicy(String url) {
      showDialog("");
      OkHttpClient httpClient = new OkHttpClient();
      Request.Builder builder = new Request.Builder();
      builder.url(url);
      builder.addHeader("Token", token);
      builder.get();
      httpClient.newCall(builder.build()).enqueue(this);

   }

   @SuppressLint("HandlerLeak")
   public Handler handler = new Handler() {
      @Override
      public void handleMessage(Message msg) {

         switch(msg.what){
            case 0:
               dismissDialog();
               // The response is a single JSON object, which is wrapped in brackets so parseArray
               // yields a one-element list; for example {"data":"<p>x</p>"} becomes
               // [{"data":"<p>x</p>"}], and get(0) is that object.
               String data = "["+msg.obj.toString()+"]";
               List<SuccessFileBeen> list = JSON.parseArray(data,SuccessFileBeen.class);
               policyTx.setText(Html.fromHtml(list.get(0).getData().toString()));// 显示HTML内容
               break;
            case -1:
               dismissDialog();
               ToastUtils.showCenterToast(baseActivity,"服务器异常");
               break;
         }
      }
   };
   @Override
   public void initialize(Bundle bundle) {

      titleBar.setTitleColor(R.color.font_black);
      titleBar.setLeftIcon(R.drawable.ic_black_back);
      titleBar.setBarColor(R.color.white);
      titleBar.setRightTextColor(R.color.font_blue);
      titleBar.setTitle("隐私保护声明");
      requestPolicy(HttpConstants.COMMON_URL + "userinc/hidingstrategy.ashx");

   }

   @Override
   public void onFailure(Call call, IOException e) {
      Message msg = new Message();
      msg.what = -1;
      handler.sendMessage(msg);

   }

   @Override
   public void onResponse(Call call, Response response) throws IOException {
      // A status outside 200 to 299, such as 404 or 500, is treated like a network failure and
      // releases the response without reading the body.
      if(response.code() < 200 || response.code() >= 300) {
         Message msg = new Message();
         msg.what = -1;
         handler.sendMessage(msg);
         response.close();
         return;
      }
      String responseBody = response.body().string();
      System.out.println(responseBody);
      Message msg = new Message();
      msg.obj = responseBody;
      // An empty body with a success status still goes to the error case, so the parser never runs
      // on "[]".
      if("".equals(responseBody)) {
         msg.what = -1;
      }else{
         msg.what = successWhat;
      }
      handler.sendMessage(msg);
   }

   @Override
   public void onFailure(String errorMsg) {

   }
}
