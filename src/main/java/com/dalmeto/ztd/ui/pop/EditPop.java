/*
 * Shows a dialog with an editable text field, a title and confirm and cancel buttons, configured
 * by chaining the setters after create() and then calling showIn. The setters only store strings
 * in fields; initialize copies each non-empty one into the bound views once they exist, so setters
 * must run before the dialog is shown. Button clicks go to onClick, which hands the EditText
 * itself to an EditActionListener so the caller reads or validates the text. onStart sizes the
 * window once the dialog is attached.
 */
package com.dalmeto.ztd.ui.pop;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.dalmeto.lib.framework.base.BasePop;
import com.dalmeto.ztd.R;

import app.log.ScreenUtils;

import java.util.Objects;

public class EditPop extends BasePop implements View.OnClickListener {

    /**
     * Returns a fresh instance with every text field null, so each label keeps whatever the layout
     * defines until a setter supplies a value.
     */
    public static EditPop create(){
        return new EditPop();
    }

    @BindView(R.id.btn_quit)
    public TextView btnQuit;
    @BindView(R.id.btn_ok)
    public TextView btnOk;
    @BindView(R.id.root)
    public LinearLayout root;
    @BindView(R.id.tv_msg)
    public TextView tvMsg;
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    /**
     * Supplies the layout that the base class inflates; the ids bound below must all exist in it
     * or binding fails.
     */
    @Override
    public int getContentViewID() {
        return R.layout.pop_new_del;
    }

    public String okText;
    public String quitText;
    public String message;
    public String titleText;

    public EditActionListener listener;
    @BindView(R.id.et_msg)
    public EditText etMsg;
    @BindView(R.id.fl_msg)
    public FrameLayout flMsg;
    public String contentText;
    public String hintText;

    public EditPop setHint(String hintText){
        this.hintText = hintText;
        return this;
    }

    public EditPop setContentText(String contentText){
        this.contentText = contentText;
        return this;
    }

    public EditPop setListener(EditActionListener listener){
        this.listener = listener;
        return this;
    }

    public  EditPop setTitleText(String titleText){
        this.titleText = titleText;
        return this;
    }

    public EditPop setOkText(String okText){
        this.okText = okText;
        return this;
    }

    public EditPop setQuitText(String quitText){
        this.quitText = quitText;
        return this;
    }

    /**
     * Runs after the views are bound, so this is the first point where the stored strings can
     * reach them; a null or empty string leaves the layout's default text in place.
     */
    @Override
    public void initialize(Bundle savedInstanceState) {
        btnOk.setOnClickListener(this);
        btnQuit.setOnClickListener(this);
        // The static message view is hidden and the input frame shown, so the field is the only
        // visible content area.
        tvMsg.setVisibility(View.GONE);
        flMsg.setVisibility(View.VISIBLE);
        if(!TextUtils.isEmpty(message)){
            tvMsg.setText(message);
        }
        if(!TextUtils.isEmpty(okText)){
            btnOk.setText(okText);
        }
        if(!TextUtils.isEmpty(quitText)){
            btnQuit.setText(quitText);
        }

        if(!TextUtils.isEmpty(titleText)){
            tvTitle.setText(titleText);
        }

        if(!TextUtils.isEmpty(hintText)){
            etMsg.setHint(hintText);
        }

        // Pre-fills the field, for example with an existing value that the user is editing; an
        // empty string keeps only the hint visible.
        if(!TextUtils.isEmpty(contentText)){
            etMsg.setText(contentText);
        }
    }

    public EditPop withGravity(int x){
        setGravity(x);
        return this;
    }

    public EditPop withType(int x){
        setType(x);
        return this;
    }

    /**
     * Confirm passes the field to the listener before dismissing, so it can read the text while
     * the dialog is still alive; cancel dismisses first and notifies afterwards.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_ok:

                if (listener != null) {
                    listener.onConfirm(this, etMsg);
                }
                dismiss();
                break;
            case R.id.btn_quit:
                dismiss();

                if (listener != null) {
                    listener.onCancel(this, etMsg);
                }
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            Context context = getContext();
            Objects.requireNonNull(context);
            // The dialog is 90% of the screen width, for example 972 px on a 1080 px screen, with
            // height following its content; requireNonNull throws if the fragment has no context
            // here.
            window.setLayout(ScreenUtils.getScreenWidth(context) * 9 / 10, FrameLayout.LayoutParams.WRAP_CONTENT);
        }

    }

    /**
     * Shows the dialog under the fragment tag "edit_pop" in the activity's support fragment
     * manager.
     */
    public void showIn(FragmentActivity activity) {
        show(activity.getSupportFragmentManager(), "edit_pop");
    }

    /**
     * Both callbacks receive the dialog and its input field rather than a string, leaving reading
     * and trimming of the text to the caller.
     */
    public interface EditActionListener {
        void onCancel(EditPop pop ,EditText etMsg);
        void onConfirm(EditPop pop ,EditText etMsg);
    }

}
