/*
 * Renders a numbered questionnaire in which each row's answer widget is chosen from the item's
 * type code: a list of single-choice or multiple-choice options, a text input, or a tappable
 * button that opens a picker. Every widget writes the user's answer back into the matching item of
 * dataList through setAnswer, so the list itself holds the current answers. The enabled flag is
 * read only while a field is built, so setEditable must run before the rows are bound or rebound.
 * The activity is used to hide the soft keyboard and to host the pickers; context from the base
 * adapter is used to build views.
 */
package app.message;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Rect;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.MsgQuestionsItemBinding;
import app.text.DensityUtils;
import app.text.KeyboardUtils;
import app.ui.AreaPicker;
import app.ui.TimePicker;

import com.dalmeto.lib.framework.base.BaseHolder;
import com.dalmeto.lib.framework.widget.BaseRecyclerView;
import com.dalmeto.ztd.R;
import com.dalmeto.ztd.bean.input.MsgDetailBean;

import base.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MsgDetailAdapter extends BaseRecyclerAdapter<MsgDetailBean.DataBean.InformationBean, MsgDetailAdapter.MsgDetailHolder>{
    public final Activity activity;
    /**
     * Read only when fields are created, so changing it affects only rows bound afterwards.
     */
    public boolean enabled;

    public MsgDetailAdapter(Activity activity) {
        super(activity);
        this.activity = activity;
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(MsgDetailHolder holder, int position) {
        MsgDetailBean.DataBean.InformationBean informationBean = dataList.get(position);
        // The number shown is one more than the position; position 2 with title "Name" shows
        // "3.Name".
        holder.binding.questionTitle.setText((position + 1) + "." + informationBean.getTitle());
        bindField(position, informationBean, holder.binding.flContent, informationBean.getType());
    }

    /**
     * Recycled holders still contain the previous row's widget, so the frame is emptied first.
     * Type "1" builds single choice, "2" builds multiple choice, and any other code goes to
     * addFieldByType.
     */
    public final void bindField(int position, MsgDetailBean.DataBean.InformationBean informationBean, FrameLayout fl, String type) {
        fl.removeAllViews();
        switch (type) {
            case "1": // 单选
                addSingleChoiceField(position, informationBean, fl);
                break;
            case "2": // 多选
                addMultiChoiceField(position, informationBean, fl);
                break;
            default: // 简单字段
                addFieldByType(position, type, informationBean, fl);
                break;
        }
    }

    public final void addMultiChoiceField(int position, MsgDetailBean.DataBean.InformationBean informationBean, FrameLayout fl) {
        // Current selections in tap order; it is seeded from the saved answer and shared with the
        // click listener, which rebuilds the answer from it.
        List<String> check = new ArrayList<>();
        ArrayList<String> options = informationBean.getOptions();
        BaseRecyclerView rv = new BaseRecyclerView(context);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.canScrollVertical(false);
        OptionAdapter adapter = new OptionAdapter(context, enabled);
        rv.setAdapter(adapter);
        // setData resets every checked state to false, so the saved answer must be applied after
        // this call, not before.
        adapter.setData(informationBean.getOptions(), true);
        if (informationBean.getAnswer() != null) {
            String answer = informationBean.getAnswer();
            // If the answer contains both brackets, its first and last characters are dropped;
            // "[A, B]" becomes "A, B".
            if (answer.contains("[") && answer.contains("]")) {
                answer = informationBean.getAnswer().substring(1, informationBean.getAnswer().length() - 1);
            }
            // Parts are trimmed only when compared, so "A, B" checks options "A" and "B" while
            // check keeps the untrimmed option text.
            String[] split = answer.split(",");
            ArrayList<String> strings = new ArrayList<>(Arrays.asList(split));
            for (int i = 0; i < options.size(); i++) {
                for (int j = 0; j < strings.size(); j++) {
                    String string = options.get(i);
                    String trim = string.trim();
                    String trim1 = strings.get(j).trim();
                    if (trim.equals(trim1)) {
                        adapter.checkedStates.put(i, true);
                        // Keeps check free of duplicates when the saved answer names the same
                        // option twice.
                        if (!check.contains(string)) {
                            check.add(string);
                        }
                    }
                }
            }
        }
        adapter.setOnItemClickListener((item, p) -> toggleOption(adapter, check, options, position, item, p));
        fl.addView(rv);
    }

    /**
     * Types 3, 4, 5, 7 and 8 become editable text; every other code, including 6, 9, 10 and
     * unknown codes, becomes a button.
     */
    public final void addFieldByType(int position, String type, MsgDetailBean.DataBean.InformationBean informationBean, FrameLayout fl) {
        switch (type) {
            case "3": // 多行输入
            case "4": // 数字
            case "5": // 带小数点的数字输入
            case "7": // 电话号码
            case "8":
                addTextField(position, type, fl, informationBean);
                break;
            default:
                addButtonField(position, type, fl, informationBean);
                break;
        }
    }

    /**
     * The button shows the saved answer, if any, and hands taps to handleFieldClick. Only types 6,
     * 9 and 10 open a picker; other types just store the current text again.
     */
    public final void addButtonField(int position, String type, FrameLayout fl, MsgDetailBean.DataBean.InformationBean informationBean) {
        TextView tv = new TextView(context);
        tv.setBackground(AppCompatResources.getDrawable(context, R.drawable.bg_btn_stock));
        tv.setGravity(4);
        tv.setPadding(DensityUtils.dp2px(context, 20),
                DensityUtils.dp2px(context, 10),
                DensityUtils.dp2px(context, 20),
                DensityUtils.dp2px(context, 10));
        tv.setTextColor(ContextCompat.getColor(context, R.color.selector_color_text));
        tv.setTextSize(14);
        if (!TextUtils.isEmpty(informationBean.getAnswer())) {
            tv.setText(informationBean.getAnswer());
        }
        tv.setOnClickListener(v -> handleFieldClick(type, tv, position, v));
        tv.setEnabled(enabled);
        fl.addView(tv);
    }

    /**
     * The default branch throws only when called directly with another code, because
     * addFieldByType passes in only the five handled types.
     */
    public final void addTextField(int position, String type, FrameLayout fl, MsgDetailBean.DataBean.InformationBean informationBean) {
        EditText editText;
        switch (type) {
            case "3":
                editText = new EditText(context);
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                break;
            case "4":
                editText = new EditText(context);
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case "5":
                editText = new EditText(context);
                editText.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
                break;
            case "7":
                editText = new EditText(context);
                editText.setInputType(InputType.TYPE_CLASS_PHONE);
                // Phone input is capped at 11 characters.
                setMaxLength(11, editText);
                break;
            case "8":
                editText = new EditText(context);
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PHONETIC);
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + type);
        }
        editText.setTextSize(14);
        editText.setTextColor(ContextCompat.getColor(context, R.color.selector_color_text));
        editText.setBackground(AppCompatResources.getDrawable(context, R.drawable.bg_btn_stock));
        editText.setGravity(4);
        // Width fills the parent and height wraps the content.
        editText.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.setPadding(DensityUtils.dp2px(context, 20),
                DensityUtils.dp2px(context, 10),
                DensityUtils.dp2px(context, 20),
                DensityUtils.dp2px(context, 10));
        editText.setSingleLine(false);
        editText.setHorizontalScrollBarEnabled(false);
        if (!TextUtils.isEmpty(informationBean.getAnswer())) {
            editText.setText(informationBean.getAnswer());
        }
        EditText finalEditText = editText;
        // Treats a gap of more than 200 px between the root view's height and the bottom of the
        // visible frame as an open keyboard. For example, a root of 2000 and a visible bottom of
        // 1200 leaves 800, so focus is kept; a bottom of 1950 leaves 50, so focus is cleared.
        ViewTreeObserver.OnGlobalLayoutListener keyboardListener = () -> {
                    Rect r = new Rect();
                    finalEditText.getWindowVisibleDisplayFrame(r);
                    int dh = finalEditText.getRootView().getHeight();
                    int keyboardH = dh - r.bottom;
                    if (keyboardH > 200) {
                        finalEditText.setFocusable(true);
                    } else {
                        finalEditText.clearFocus();
                    }
                };
        // Ties the global layout listener to the window's lifetime, so detached or recycled fields
        // stop reacting and do not pile up listeners on the tree observer.
        editText.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);
            }
        });
        editText.setOnClickListener(v -> focusInput(finalEditText, v));
        // Each edit is stored at the position captured when the row was bound.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                dataList.get(position).setAnswer(s.toString());
            }
        };
        // The watcher is attached only while the field has focus, so the setText above and any
        // change made while unfocused are not written back. Losing focus, for example when the
        // keyboard listener clears it, detaches the watcher.
        editText.setOnFocusChangeListener((v, focus) -> {
            if (focus) {
                finalEditText.addTextChangedListener(watcher);
            } else {
                finalEditText.removeTextChangedListener(watcher);
            }
        });
        editText.setEnabled(enabled);
        fl.addView(editText);
    }

    /**
     * The saved answer must equal an option exactly, with no trimming. Only the first matching
     * option is selected, and a null or unmatched answer leaves nothing selected.
     */
    public final void addSingleChoiceField(int position, MsgDetailBean.DataBean.InformationBean informationBean, FrameLayout fl) {
        RecyclerView rv = new BaseRecyclerView(context);
        rv.setLayoutManager(new LinearLayoutManager(context));
        SingleChoiceAdapter adapter = new SingleChoiceAdapter(context, enabled);
        rv.setAdapter(adapter);
        adapter.setData(informationBean.getOptions(), true);
        for (int i = 0; i < informationBean.getOptions().size(); i++) {
            if (informationBean.getOptions().get(i).equals(informationBean.getAnswer())) {
                adapter.setSelectedPosition(i);
                break;
            }
        }
        adapter.setOnItemClickListener((item, p) -> selectSingleOption(adapter, position, item, p));
        fl.addView(rv);
    }

    @Override
    public MsgDetailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MsgQuestionsItemBinding binding = MsgQuestionsItemBinding.inflate(inflater, parent, false);
        return new MsgDetailHolder(binding);
    }

    /**
     * Does not refresh the list; rows already bound keep their old state until they are rebound.
     */
    public void setEditable(boolean enabled){
        this.enabled = enabled;
    }

    /**
     * Makes the field focusable, moves the cursor into it and asks for the soft keyboard.
     */
    private void focusInput(EditText editText, View v) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus(); // 获取焦点 光标出现
        editText.findFocus();
        KeyboardUtils.showSoftInput(context);
    }

    /**
     * check starts with the saved answer's options; options ticked in this view are appended, and
     * the answer follows that order. For example, ticking "B" then "A" gives "B,A" with no spaces.
     */
    private void toggleOption(OptionAdapter adapter, List<String> check, ArrayList<String> options, int position, String item, int p) {
        KeyboardUtils.hideSoftInput(activity);
        StringBuilder answer = new StringBuilder();
        // Unboxing is safe here because resetCheckedStates gives every option index an entry.
        if (!adapter.checkedStates.get(p)) {
            adapter.checkedStates.put(p, true);
            adapter.notifyItemChanged(p);
            check.add(options.get(p));
        } else {
            adapter.checkedStates.put(p, false);
            adapter.notifyItemChanged(p);
            // List.remove drops only the first equal entry, which is the single one, because
            // duplicates are never added.
            check.remove(options.get(p));
        }
        for (String s : check) {
            answer.append(s).append(",");
        }
        // drop the trailing comma; nothing checked gives an empty answer
        String s = answer.length() > 0 ? answer.substring(0, answer.toString().length() - 1) : "";
        dataList.get(position).setAnswer(s);
    }

    /**
     * The stored answer is the option's text, not its index.
     */
    private void selectSingleOption(SingleChoiceAdapter adapter, int position, String item, int p) {
        KeyboardUtils.hideSoftInput(activity);
        adapter.setSelectedPosition(p);
        dataList.get(position).setAnswer(item);
    }

    /**
     * The current button text is saved at once, before any picker returns; a picked value later
     * overwrites it through applyPickedTime or applyPickedDate.
     */
    private void handleFieldClick(String type, TextView tv, int position, View v) {
        switch (type) {
            case "6": showDatePicker(tv, position);break;
            // Type 9 passes 2 and type 10 passes 3 as the mode argument to AreaPicker.show.
            case "9": showTimePicker(tv, position, 2);break;
            case "10":showTimePicker(tv, position, 3);break;
        }
        dataList.get(position).setAnswer(tv.getText().toString());
    }

    private void applyPickedTime(TextView tv, int position, String s) {
        tv.setText(s);
        dataList.get(position).setAnswer(tv.getText().toString());
    }

    private void applyPickedDate(TextView text, int position, String s) {
        text.setText(s);
        dataList.get(position).setAnswer(text.getText().toString());
    }

    /**
     * Shows an AreaPicker in mode i; its result is written to the button and to the answer through
     * applyPickedTime.
     */
    public final void showTimePicker(TextView tv, int position, int i) {
        KeyboardUtils.hideSoftInput(activity);
        AreaPicker areaPicker = AreaPicker.create();
        areaPicker.show(activity, i);
        areaPicker.setListener(s -> applyPickedTime(tv, position, s));
    }

    /**
     * Opens the picker seeded with the button's current text and the pattern "yyyy-MM-dd HH:mm";
     * the picked value is stored through applyPickedDate.
     */
    public final void showDatePicker(TextView tv, int p) {
        KeyboardUtils.hideSoftInput(activity);
        TimePicker timePicker = TimePicker.create();
        timePicker.show(activity, "选择日期", tv.getText().toString(), "yyyy-MM-dd HH:mm", 4);
        timePicker.setListener(s -> applyPickedDate(tv, p, s));
    }

    /**
     * A limit of zero or less is ignored. Otherwise the length filter replaces every filter
     * already on the view.
     */
    public void setMaxLength(int maxLength, TextView text) {
        if (maxLength > 0) {
            InputFilter[] filters = {new InputFilter.LengthFilter(maxLength)};
            text.setFilters(filters);
        }
    }

    public static class MsgDetailHolder extends BaseHolder {
        public final MsgQuestionsItemBinding binding;
        public MsgDetailHolder(MsgQuestionsItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
