/*
 * Shows invited meeting attendees with name, avatar, an optional job line and default badge, and a
 * sign-in status for attendees that have a system id. Tapping a row's call icon goes through f. f
 * builds a join point and an EnterMeetingTask and hands them, with f's CALL_PHONE annotation, to
 * PermissionAspect.aroundPermission. callMeBody opens the dialer, and the join-point static part
 * and the cached annotation are static and shared by all instances.
 */
package com.dalmeto.ztd.ui.activity.meeting.adapter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;

import butterknife.BindView;

import com.dalmeto.lib.framework.base.BaseHolder;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.bean.meeting.MeetingDetailsBeen;

import com.bumptech.glide.Glide;

import java.lang.annotation.Annotation;

import lombok.SneakyThrows;

import meeting.EnterMeetingTask;

import permission.PermissionAnnotation;
import app.permission.PermissionAspect;

import base.BaseRecyclerAdapter;

import org.aspectj.runtime.reflect.Factory;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

/**
 * @describe: 发起会议跳转邀请人员界面 适配器
 */
public class MeetingEnterAdapter extends BaseRecyclerAdapter<MeetingDetailsBeen.Data.ParticitateInfo.ContactInfoList, MeetingEnterAdapter.MyViewHolder> {

    public MeetingEnterAdapter(Context context) {
        super(context);
    }

    /**
     * Each branch below sets visibility both ways because a holder may be bound again for a
     * different contact.
     */
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final MeetingDetailsBeen.Data.ParticitateInfo.ContactInfoList contact = dataList.get(position);
        //职务状态显示
        if (dataList.get(position).getPosition() != null && !"".equals(dataList.get(position).getPosition())) {
            holder.userJob.setVisibility(View.VISIBLE);
            holder.userJob.setText(contact.getPosition());
        } else {
            holder.userJob.setVisibility(View.GONE);
        }
        //是否为默认参与人
        if (dataList.get(position).getIsDefault() == 1) {
            holder.userDefault.setVisibility(View.VISIBLE);
            holder.userDefault.setImageResource(R.drawable.ic_isdefault);
        } else {
            holder.userDefault.setVisibility(View.GONE);
        }
        holder.userName.setText(contact.getContactName());
        String url = contact.getHead();
        //Glide加载头像
        Glide.with(context).load(url)
                .placeholder(R.drawable.ic_user_picduft)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(holder.userPic);
        //参与状态显示
        if (contact.getSysId() == null) {
            holder.typeLl.setVisibility(View.GONE);
        } else {
            holder.typeLl.setVisibility(View.VISIBLE);
            // A signedIn of 1 gives the green 已签到 style; every other value, including 0, gives the
            // gray 未签到 style.
            if (contact.getSignedIn() == 1) {
                holder.typeLl.setBackground(context.getResources().getDrawable(R.drawable.bg_transparent_green_so_big));
                holder.typeImg.setBackground(context.getResources().getDrawable(R.drawable.ic_meetinguserreach));
                holder.meetingType.setText("已签到");
                holder.meetingType.setTextColor(Color.parseColor("#00AD76"));
            } else {
                holder.typeLl.setBackground(context.getResources().getDrawable(R.drawable.bg_transparent_gray_so_big));
                holder.typeImg.setBackground(context.getResources().getDrawable(R.drawable.ic_meetingusernoreach));
                holder.meetingType.setTextColor(Color.parseColor("#999999"));
                holder.meetingType.setText("未签到");
            }
        }

        // contact is final and read at bind time, so the click dials the number this row was last
        // bound with.
        holder.call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //先获取权限，再进行拨打电话
                f(contact.getPhoneNum());
            }
        });
    }

    /**
     * Does not dial by itself. It packs this adapter, the number and a join point into an
     * EnterMeetingTask and lets PermissionAspect.aroundPermission act on it, using the CALL_PHONE
     * annotation with code 2 that is declared on this method.
     */
    @PermissionAnnotation(value = Manifest.permission.CALL_PHONE, code = 2)
    @SneakyThrows
    public final void f(String phoneNum) {
        PermissionAspect aspectOf = PermissionAspect.aspectOf();
        JoinPoint callMeJP = Factory.makeJP(callMeStaticPart, this, this, phoneNum);
        ProceedingJoinPoint proceedingJoinPoint = new EnterMeetingTask(new Object[]{this, phoneNum, callMeJP}).linkClosureAndJoinPoint(69648);
        Annotation annotation = mCallPhoneAnnotation;
        // The annotation is read by reflection once and cached in the static field. @SneakyThrows
        // lets the reflective lookup's checked exception escape without a throws clause.
        if (annotation == null) {
            annotation = MeetingEnterAdapter.class.getDeclaredMethod("f", String.class).getAnnotation(PermissionAnnotation.class);
            mCallPhoneAnnotation = annotation;
        }
        aspectOf.aroundPermission(proceedingJoinPoint, (PermissionAnnotation) annotation);
    }

    /**
     * Set once by the static initializer below, so it is ready before any instance can call f.
     */
    public static JoinPoint.StaticPart callMeStaticPart;

    static {
        initJoinPoints();
    }

    /**
     * Describes the execution of a void callMe(String phoneNum) in this class, with the Factory
     * keyed by the source name and this class.
     */
    public static void initJoinPoints() {
        Factory factory = new Factory("MeetingEnterAdapter.java", MeetingEnterAdapter.class);
        callMeStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "callMe", "com.dalmeto.ztd.ui.activity.meeting.adapter.MeetingEnterAdapter", "java.lang.String", "phoneNum", "", "void"), 124);
    }

    public static Annotation mCallPhoneAnnotation;

    /**
     * Static and given the adapter explicitly; it needs the adapter only for its context, to start
     * the dialer.
     */
    public static final void callMeBody(MeetingEnterAdapter adapter, String phoneNum, JoinPoint joinPoint) {
        //打开拨号界面
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call; a
        // null number becomes the text tel:null.
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        adapter.context.startActivity(intent);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(inflater.inflate(R.layout.item_enteruser, parent, false));
    }

    public class MyViewHolder extends BaseHolder {
        @BindView(R.id.tv_con_name)
        public TextView userName;
        @BindView(R.id.iv_con_pic)
        public ImageView userPic;
        @BindView(R.id.iv_con_default)
        public ImageView userDefault;
        @BindView(R.id.enter_call)
        public ImageView call;
        @BindView(R.id.tv_con_job)
        public TextView userJob;
        @BindView(R.id.meeting_text_type)
        public TextView meetingType;
        @BindView(R.id.meeting_text_type_ll)
        public LinearLayout typeLl;
        @BindView(R.id.meeting_type_img)
        public ImageView typeImg;

        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }

}
