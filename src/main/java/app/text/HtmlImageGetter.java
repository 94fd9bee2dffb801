/*
 * Supplies drawables for img tags while Html parses text. Each call returns an empty holder at
 * once and starts a Glide load. Once the image arrives, it is put into the holder, sized to the
 * TextView, and the text is set again so the image shows.
 */
package app.text;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Html 中的 &lt;img&gt; 用 Glide 加载，加载完成后按 TextView 宽度缩放并刷新文字
 */
public class HtmlImageGetter implements Html.ImageGetter {

    private final Context context;
    private final TextView textView;

    public HtmlImageGetter(Context context, TextView textView) {
        this.context = context;
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        LevelListDrawable holder = new LevelListDrawable();
        Glide.with(context).load(source).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                int width = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                int w = resource.getIntrinsicWidth();
                int h = resource.getIntrinsicHeight();
                // Images wider than the content width shrink with their aspect ratio kept:
                // 1200x800 into 600 gives 600x400. While the view is unmeasured its width is 0, so
                // the intrinsic size is used.
                if (width > 0 && w > width) {
                    h = h * width / w;
                    w = width;
                }
                holder.addLevel(1, 1, resource);
                holder.setBounds(0, 0, w, h);
                holder.setLevel(1);
                // Setting the same text again makes the TextView lay out with the holder's new
                // bounds. Level 1 selects the loaded image.
                textView.setText(textView.getText());
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
        return holder;
    }
}
