/*
 * Shows the "我的园区" screen with a toolbar and one button that opens BindParkActivity. initialize
 * uses the bindButton stored by createContentView, so it relies on that method having run first. A
 * static weak reference to the newest instance lets notifyParkChanged close this screen from
 * elsewhere without keeping it alive.
 */
package com.dalmeto.ztd.ui.activity.registerAndLogin;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalmeto.ztd.R;
import com.dalmeto.ztd.base.ToolbarBindingActivity;

import java.lang.ref.WeakReference;

import app.binding.MyParkBinding;

public class MyParkActivity extends ToolbarBindingActivity {
	
	/**
	 * Overwritten by each initialize, so only the newest instance is closed; once that activity is
	 * collected, get() returns null and notifyParkChanged does nothing.
	 */
	public static WeakReference<MyParkActivity> activityRef;
	public TextView bindButton;
	
	public static void notifyParkChanged()
	{
		if (activityRef != null && activityRef.get() != null) activityRef.get().finish();
	}
	
	private void onBindClick(View x)
	{
		startIntent(BindParkActivity.class);
	}
	
	@Override
	public int getColor()
	{
		return R.color.bg_blue;
	}
	
	/** 是否设置沉浸式状态栏*/
	@Override
	public boolean isSetSystemBar()
	{
		return true;
	}
	
	/** 是否注册事件分发*/
	@Override
	public boolean isBindEventBus()
	{
		return false;
	}
	
	@Override
	public void onFailure(String value) { }
	
	@Override
	public View createContentView()
	{
		MyParkBinding binding = MyParkBinding.inflate(getLayoutInflater());
		// The button is the btn view of the included layout; initialize sets its text and click
		// handler.
		bindButton = binding.includedLayout.btn; return binding.getRoot();
	}
	
	@Override
	public void initialize(Bundle save)
	{
		activityRef = new WeakReference<>(this);
		titleBar.setTitle("我的园区");
		titleBar.setTitleColor(R.color.white);
		titleBar.setLeftIcon(R.drawable.svg_back);
		bindButton.setText("绑定我的园区");
		bindButton.setOnClickListener(v -> onBindClick(v));
	}
}
