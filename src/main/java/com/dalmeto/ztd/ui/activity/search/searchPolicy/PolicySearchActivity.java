/*
 * Runs the policy search screen. It adds a FragPolicyChildSearch into the frame layout and, when
 * the keyboard's search action fires, broadcasts the trimmed query over EventBus as event 1809.
 * The activity does not handle results itself; it only posts the query and hides the keyboard.
 */
package com.dalmeto.ztd.ui.activity.search.searchPolicy;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import app.binding.PolicySearchBinding;

import app.text.KeyboardUtils;

import com.dalmeto.lib.framework.base.BaseMsgEvent;
import com.dalmeto.lib.framework.bean.ErrorBean;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.base.BaseBindingActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 政策搜索界面
 */

public class PolicySearchActivity extends BaseBindingActivity implements TextView.OnEditorActionListener {

  public PolicySearchBinding binding;

  @Override
  public boolean isBindEventBus() {
    return true;
  }

  @Override
  public View createContentView() {
    binding = PolicySearchBinding.inflate(getLayoutInflater());
    return binding.getRootView();
  }

  @Override
  public void initialize(Bundle savedInstanceState) {
    binding.imgBack.setOnClickListener(view -> onBackClick(view));
    binding.etSearch.setOnEditorActionListener(this);
    // The fragment is created and added only in initialize; nothing in this activity removes or
    // replaces it.
    FragPolicyChildSearch frag = new FragPolicyChildSearch(2);
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    transaction.add(R.id.frame_layout, frag);
    transaction.show(frag);
    transaction.commit();
  }

  @Override
  public void onError(ErrorBean errorBean) {

  }

  @Override
  public void onFailure(String e) {

  }

  private void onBackClick(View view) {
    finish();
  }

  @Override
  public boolean isSetSystemBar() {
    return true;
  }

  @Override
  public int getColor() {
    return R.color.bg_blue;
  }

  @Override
  public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
      // The text is trimmed before it is sent, and an empty query is posted like any other.
      search(binding.etSearch.getText().toString().trim());
    }
    // Returning false means the action is not marked as consumed, so the editor's default handling
    // for it still runs.
    return false;
  }

  public final void search(String text) {
    KeyboardUtils.hideKeyboard(currentActivity);
    // The query goes out under code 1809 to whatever subscriber listens for it; this activity
    // keeps no copy.
    EventBus.getDefault().post(new BaseMsgEvent<>(text, 1809));
  }
}
