/*
 * Drives a two-panel login screen: a company panel that logs in with an account and password, and
 * a personal panel whose tabs switch between phone-plus-password and phone-plus-SMS-code login.
 * The bound views' clicks all arrive in onClick, which checks the input and sends a JSON request
 * through NetUtils. The matching response handler stores the returned id, token, account type and
 * raw JSON in PreContants, posts an EventBus event and closes the screen. The operaTime field is
 * stamped in onStart and sent with every KeepLifeService start, both from a successful login
 * (Operation "2") and from onStop (Operation "1").
 */
package com.dalmeto.ztd.ui.activity.registerAndLogin;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import app.text.SpannedTextFactory;
import app.text.ToastUtils;
import app.text.ValidationUtils;

import com.dalmeto.lib.framework.base.BaseMsgEvent;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.base.BaseErrorActivity;
import com.dalmeto.ztd.bean.InfoBean;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.net.PreContants;
import com.dalmeto.ztd.service.KeepLifeService;
import com.dalmeto.ztd.ui.pop.RegisteTypePop;
import com.google.android.material.tabs.TabLayout;
import com.yang.library.netutils.BaseResponse;
import com.yang.library.utils.JsonUtils;

import app.ui.DateUtils;
import app.ui.MessageHelper;
import app.ui.SmsCodeCountdown;

import org.greenrobot.eventbus.EventBus;

import tracker.ViewTracker;

@SuppressLint("NonConstantResourceId")
public class LoginActivity extends BaseErrorActivity
{

	@BindView(R.id.forget_pwd)
	public LinearLayout forgetPwd;
	@BindView(R.id.tv_register)
	public TextView tvRegister;
	//企业登录相关控件
	@BindView(R.id.c_et_account)
	public EditText c_et_account;
	@BindView(R.id.c_et_pwd)
	public EditText c_et_pwd;
	@BindView(R.id.c_pwd_show)
	public CheckBox c_pwd_show;
	@BindView(R.id.c_login)
	public TextView c_login;
	//个人登录相关控件
	@BindView(R.id.tab_log_way)
	public TabLayout tab_log_way;
	@BindView(R.id.p_et_account)
	public EditText p_et_account;
	@BindView(R.id.p_et_pwd)
	public EditText p_et_pwd;
	@BindView(R.id.p_pwd_show)
	public CheckBox p_pwd_show;
	@BindView(R.id.p_getVCode)
	public TextView p_getVCode;
	@BindView(R.id.p_login)
	public TextView p_login;
	//顶部相关控件
	@BindView(R.id.img_left)
	public ImageView img_left;
	@BindView(R.id.tv_right)
	public TextView tv_right;
	@BindView(R.id.company_login)
	public LinearLayout company_login;
	@BindView(R.id.person_login)
	public LinearLayout person_login;

	/* 停留记录 -  公共参数 */
	@BindView(R.id.fl_view)
	public FrameLayout flView;
	/**
	 * Timestamp of the latest onStart, formatted by DateUtils; it is null until onStart has run
	 * and is reused by every service start that follows.
	 */
	public String operaTime;

	/**
	 * Returns false; this class only posts to EventBus.getDefault() and declares no subscriber
	 * methods of its own.
	 */
	@Override
	public boolean isBindEventBus()
	{
		return false;
	}

	/**
	 * Static entry used by the tab listener; it only forwards the position to switchLoginTab on
	 * the given activity.
	 */
	public static void selectTab(LoginActivity activity, int position)
	{
		activity.switchLoginTab(position);
	}

	@Override
	public int contentViewID()
	{
		return R.layout.activity_login;
	}

	@Override
	public void initialize(Bundle save)
	{
		MessageHelper.initPush(this);
		// The register prompt is assembled from two text segments plus a foreground colour, and
		// the result is set on tvRegister.
		SpannedTextFactory.SpannedTextBuilder builder = SpannedTextFactory.create("");
		builder.setText("还没有企业账号？");
		builder.setText("马上注册");
		builder.setForegroundColor(ContextCompat.getColor(mActivity, R.color.font_blue));
		tvRegister.setText(builder.build());
		initListeners();

	}

	/**
	 * Handles the company-login reply: status code 2000 is the only success path; any other code
	 * shows the server's status message and leaves the screen open.
	 */
	private void onLoginResponse(BaseResponse response)
	{
		if (response.getStatusCode() == 2000)
		{
			InfoBean bean = JsonUtils.gson(response.getJson(), InfoBean.class);
			InfoBean.DataBean dataBean = bean.getData();
			if (dataBean != null)
			{
				// The enterprise id and token overwrite stored values only when non-empty, so an
				// empty one keeps what was saved before, while account type 0 and the full JSON
				// are written whenever data is present.
				if (!TextUtils.isEmpty(dataBean.getEnterpriseId()))
					PreContants.setUserId(mActivity, dataBean.getEnterpriseId());
				if (!TextUtils.isEmpty(dataBean.getToken()))
					PreContants.setToken(mActivity, dataBean.getToken());
				PreContants.setAccountType(mActivity, 0);
				PreContants.setUserInfo(mActivity, response.getJson());
			}
			// Posted, and the screen finished, even when data was null, in which case nothing was
			// stored above.
			EventBus.getDefault().post(new BaseMsgEvent<>(null, 20000));
			// 新建意图
			Intent mIntent = new Intent(mActivity, KeepLifeService.class);
			Bundle mBundle = new Bundle();
			mBundle.putString("moduleId", "f25ed1c1d1774bb3aaf575980faa4fe8");
			mBundle.putString("PageUrl", this.getClass().getSimpleName());
			mBundle.putString("Operation", "2");
			mBundle.putString("OperaTime", operaTime);
			mBundle.putString("PageName", "登陆页面");
			mIntent.putExtras(mBundle);
			mActivity.startService(mIntent);
			finish();
		}
		else ToastUtils.showCenterToast(mActivity, response.getStatusMsg());
	}

	/**
	 * Success starts a 60-second countdown on p_getVCode; a failure only toasts the server
	 * message, so the button keeps its prompt text and can be tapped again.
	 */
	private void onVerifyCodeResponse(BaseResponse response)
	{
		if (response.getStatusCode() == 2000)
			SmsCodeCountdown.startCountdown(60L, p_getVCode, mActivity);
		else ToastUtils.showCenterToast(mActivity, response.getStatusMsg());
	}

	/**
	 * Same flow as onLoginResponse for the personal panel, but it reads getCode and getMsg instead
	 * of the status pair, stores the contact id as the user id and sets account type 1.
	 */
	private void onPhoneLoginResponse(BaseResponse response)
	{
		if (response.getCode() == 2000)
		{
			InfoBean bean = JsonUtils.gson(response.getJson(), InfoBean.class);
			InfoBean.DataBean dataBean = bean.getData();
			if (dataBean != null)
			{
				if (!TextUtils.isEmpty(dataBean.getContactId()))
					PreContants.setUserId(mActivity, dataBean.getContactId());
				if (!TextUtils.isEmpty(dataBean.getToken()))
					PreContants.setToken(mActivity, dataBean.getToken());
				PreContants.setAccountType(mActivity, 1);
				PreContants.setUserInfo(mActivity, response.getJson());
			}
			EventBus.getDefault().post(new BaseMsgEvent<>(null, 20000));
			// 新建意图
			Intent mIntent = new Intent(mActivity, KeepLifeService.class);
			Bundle mBundle = new Bundle();
			mBundle.putString("moduleId", "f25ed1c1d1774bb3aaf575980faa4fe8");
			mBundle.putString("PageUrl", this.getClass().getSimpleName());
			mBundle.putString("Operation", "2");
			mBundle.putString("OperaTime", operaTime);
			mBundle.putString("PageName", "登陆页面");
			mIntent.putExtras(mBundle);
			mActivity.startService(mIntent);
			finish();
		}
		else ToastUtils.showCenterToast(mActivity, response.getMsg());
	}

	/**
	 * Checked shows the company password as plain text; unchecked masks it again.
	 */
	private void onCompanyPwdToggle(CompoundButton buttonView, boolean isChecked)
	{
		if (isChecked)
			c_et_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
		else c_et_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
	}

	private void onPersonPwdToggle(CompoundButton buttonView, boolean isChecked)
	{
		if (isChecked)
			p_et_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
		else p_et_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
	}

	/**
	 * Company login: both fields are trimmed, and the first empty one, account before password,
	 * stops the request with a toast.
	 */
	public final void loginWithAccount()
	{
		String account = c_et_account.getText().toString().trim();
		String password = c_et_pwd.getText().toString().trim();
		if (TextUtils.isEmpty(account))
		{
			ToastUtils.showCenterToast(mActivity, "请输入帐号");
			return;
		}
		if (TextUtils.isEmpty(password))
		{
			ToastUtils.showCenterToast(mActivity, "请输入密码");
			return;
		}
		// The account is offered under both userName and phoneNum, and the third argument on each
		// follows the phone-number check, so exactly one of the two is flagged true; a plain user
		// name flags only userName. userType 0 matches the account type 0 saved in
		// onLoginResponse.
		NetUtils.Load().setUrl("ztd/login")
				.setNetData("userName", account, !ValidationUtils.isPhoneNumber(account))
				.setNetData("phoneNum", account, ValidationUtils.isPhoneNumber(account))
				.setNetData("passWord", password)
				.setNetData("cid", PreContants.CLIENTID)
				.setNetData("userType", 0)
				.setCallBack((NetUtils.NetCallBack) response -> onLoginResponse(response))
				.postJson(mActivity);
	}

	/**
	 * Position 0 is password mode and any other position is SMS-code mode; e.g. position 1 hides
	 * the show-password box and forgot-password link, shows the get-code button, unmasks the field
	 * and sets its hint to "验证码".
	 */
	public final void switchLoginTab(int position)
	{
		p_pwd_show.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
		p_getVCode.setVisibility(position != 0 ? View.VISIBLE : View.GONE);
		forgetPwd.setVisibility(position != 0 ? View.GONE : View.VISIBLE);

		p_et_pwd.setTransformationMethod(
				position != 0 ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
		p_et_pwd.setHint(position == 0 ? "密码" : "验证码");

		// Clearing the field keeps a typed password from being submitted as a code, or the
		// reverse, after a tab change.
		p_et_pwd.setText("");
	}

	/**
	 * Called on each switch between the two panels so that credentials typed in one never show up
	 * in the other.
	 */
	public final void clearInputs()
	{
		c_et_account.setText("");
		c_et_pwd.setText("");
		p_et_account.setText("");
		p_et_pwd.setText("");
	}

	/**
	 * The account is used as typed, without trimming, for both checks and for the request.
	 */
	public final void requestVerificationCode()
	{
		String account = p_et_account.getText().toString();
		if (TextUtils.isEmpty(account))
		{
			ToastUtils.showCenterToast(mActivity, "账号不能为空");
			return;
		}
		if (!ValidationUtils.isPhoneNumber(account))
		{
			ToastUtils.showCenterToast(mActivity, "请输入正确手机号");
			return;
		}
		// The request goes out only while the button shows the "获取验证码" prompt; once its text
		// differs, a tap sends nothing and shows no toast.
		if ("获取验证码".equals(p_getVCode.getText().toString()))
			NetUtils.Load().setUrl("ztd/verificationCode").setNetData("phoneNum", account)
					.setCallBack((NetUtils.NetCallBack) this::onVerifyCodeResponse)
					.postJson(mActivity);
	}

	/**
	 * The flag is true when the first tab is selected: the field text is then posted to
	 * "ztd/login" as passWord; otherwise it goes to "ztd/loginByCode" as verificationCode. The
	 * phoneNum flag is always true here because the phone-number check has already passed.
	 */
	public final void loginWithPhone(boolean isVerifyCode)
	{
		String account = p_et_account.getText().toString();
		if (TextUtils.isEmpty(account))
		{
			ToastUtils.showCenterToast(mActivity, "账号不能为空");
			return;
		}
		if (!ValidationUtils.isPhoneNumber(account))
		{
			ToastUtils.showCenterToast(mActivity, "请输入正确的手机号");
			return;
		}
		NetUtils.Load().setUrl(isVerifyCode ? "ztd/login" : "ztd/loginByCode")
				.setNetData("phoneNum", account, ValidationUtils.isPhoneNumber(account))
				.setNetData("verificationCode", p_et_pwd.getText().toString().trim(), !isVerifyCode)
				.setNetData("passWord", p_et_pwd.getText().toString().trim(), isVerifyCode)
				.setNetData("cid", PreContants.CLIENTID)
				.setNetData("userType", 1)
				.setCallBack((NetUtils.NetCallBack) response -> onPhoneLoginResponse(response))
				.postJson(mActivity);
	}

	/**
	 * Wires both show-password checkboxes and the tab listener; reselecting the current tab does
	 * nothing, so switchLoginTab runs, and clears the field, only on a real tab change.
	 */
	public final void initListeners()
	{
		c_pwd_show.setOnCheckedChangeListener(this::onCompanyPwdToggle);

		p_pwd_show.setOnCheckedChangeListener(this::onPersonPwdToggle);

		tab_log_way.setTabIndicatorFullWidth(false);
		tab_log_way.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener()
		{
			@Override
			public void onTabSelected(TabLayout.Tab tab)
			{
				// Maps position 0 to password mode and every other position to code mode.
				if (tab.getPosition() == 0)
					selectTab(LoginActivity.this, 0);
				else
					selectTab(LoginActivity.this, 1);
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) { }

			@Override
			public void onTabReselected(TabLayout.Tab tab) { }
		});
	}

	@OnClick({R.id.forget_pwd,
			R.id.tv_register,
			R.id.tv_right,
			R.id.c_login,
			R.id.img_left,
			R.id.p_getVCode,
			R.id.p_login})
	public void onClick(View view)
	{
		Bundle bundle = new Bundle();
		switch (view.getId())
		{
			case R.id.forget_pwd:    //忘记密码
				startIntent(ForgetPwdActivity.class);
				break;
			case R.id.tv_register:    //注册企业账号
				// Shows the registration-type pop-up centred on screen, with type 3.
				RegisteTypePop pop = RegisteTypePop.getInstance();
				pop.withGravity(Gravity.CENTER);
				pop.withType(3);
				pop.showIn(mActivity);
				break;
			case R.id.c_login:    //企业账号登录
				loginWithAccount();
				break;
			case R.id.p_getVCode:
				requestVerificationCode();
				break;
			case R.id.p_login:
				// Passes true when the first tab is selected, which loginWithPhone treats as
				// password login.
				loginWithPhone(tab_log_way.getTabAt(0).isSelected());
				break;
			// Switches to the personal panel, swaps the left icon to svg_back and hides tv_right,
			// leaving img_left as the way back.
			case R.id.tv_right://个人账号登录
				company_login.setVisibility(View.GONE);
				person_login.setVisibility(View.VISIBLE);
				img_left.setImageResource(R.drawable.svg_back);
				tv_right.setVisibility(View.GONE);
				clearInputs();
				break;
			case R.id.img_left://返回
				// Back from the personal panel restores the company panel, the close icon and
				// tv_right; from the company panel it closes the activity.
				if (person_login.getVisibility() == View.VISIBLE)
				{
					img_left.setImageResource(R.drawable.ic_closes);
					company_login.setVisibility(View.VISIBLE);
					person_login.setVisibility(View.GONE);
					tv_right.setVisibility(View.VISIBLE);
					clearInputs();
				}
				else finish();
				break;
		}
	}

	@Override
	public void onFailure(String value) { }

	@Override
	public boolean isSetSystemBar()
	{
		return true;
	}

	@Override
	public void onPause()
	{
		super.onPause();
		// The ViewTracker on flView is stopped here and started again in onResume, so the two
		// calls always come in pairs.
		ViewTracker.of(this).bind(flView).stop();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		ViewTracker.of(this).bind(flView).start();
	}

	@Override
	public void onStart()
	{
		super.onStart();
		// Runs before onResume and before any click, so the login handlers and onStop send the
		// time of the latest start.
		operaTime = DateUtils.formatDateTime(System.currentTimeMillis());
	}

	/**
	 * Each stop sends Operation "1" with the start time; the service is started before
	 * super.onStop is called.
	 */
	@Override
	public void onStop()
	{
		/* 新建意图 */
		Intent mIntent = new Intent(mActivity, KeepLifeService.class);
		Bundle mBundle = new Bundle();
		mBundle.putString("moduleId", "f25ed1c1d1774bb3aaf575980faa4fe8");
		mBundle.putString("PageUrl", this.getClass().getSimpleName());
		mBundle.putString("Operation", "1");
		mBundle.putString("OperaTime", operaTime);
		mBundle.putString("PageName", "登陆页面");
		mIntent.putExtras(mBundle);
		mActivity.startService(mIntent);
		super.onStop();
	}

	@Override
	public int getColor()
	{
		// Returns the transparent colour resource id.
		return android.R.color.transparent;
	}
}
