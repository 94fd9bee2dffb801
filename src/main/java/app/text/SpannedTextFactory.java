/*
 * Builds styled text one segment at a time with a fluent builder. create(text) makes the first
 * pending segment, and style setters stage options on the builder. The next setText or build call
 * commits them: it appends the pending text to one shared SpannableStringBuilder and attaches a
 * span for every staged option over just that text. Each option is reset once applied, so styles
 * never carry into the next segment. Setters must therefore be called after the setText whose text
 * they style. build returns the shared builder itself.
 */
package app.text;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AlignmentSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.BulletSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.MaskFilterSpan;
import android.text.style.QuoteSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.ScaleXSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.TypefaceSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;

import com.dalmeto.lib.framework.BaseApp;

public class SpannedTextFactory {

    public static SpannedTextBuilder create(CharSequence text) {
        return new SpannedTextBuilder(text);
    }

    /**
     * Holds the pending segment, the staged style options and the accumulated result; the
     * constructor is private, so instances come only from create.
     */
    public static class SpannedTextBuilder {
        // 未设置颜色时的标记值
        private static final int COLOR_DEFAULT = 0x12000000;

        private CharSequence text;
        /**
         * Flags used for most spans; reset to SPAN_EXCLUSIVE_EXCLUSIVE after every commit, so text
         * inserted at a segment's edge is not pulled into its spans.
         */
        private int spanFlags;
        private boolean hasLeadingMargin;
        private int leadingMarginFirst;
        private int leadingMarginRest;
        /**
         * Colors equal to COLOR_DEFAULT count as unset and get no span, so that exact value can
         * never be applied as a color.
         */
        private int foregroundColor;
        private int backgroundColor;
        private Uri imageUri;
        private Drawable drawable;
        private Bitmap bitmap;
        /**
         * At most one image span is added per commit, chosen in the order bitmap, drawable, URI,
         * resource.
         */
        private boolean hasUriImage;
        private boolean hasResImage;
        private boolean hasDrawable;
        private boolean hasBitmap;
        private ClickableSpan clickSpan;
        private String url;
        private int quoteColor;
        private boolean hasBullet;
        private int bulletGapWidth;
        private int bulletColor;
        /**
         * A value of -1 marks relativeSize and scaleX as unset.
         */
        private float relativeSize;
        private float scaleX;
        private boolean hasStrikethrough;
        private boolean hasUnderline;
        private boolean hasSuperscript;
        private boolean hasSubscript;
        private boolean hasBold;
        private boolean hasItalic;
        private boolean hasBoldItalic;
        private String typeface;
        private Layout.Alignment alignment;
        private boolean hasBlur;
        private float blurRadius;
        private BlurMaskFilter.Blur blurStyle;
        /**
         * Accumulates every committed segment with its spans; applySpans takes its start and end
         * offsets from this builder's length.
         */
        private SpannableStringBuilder builder;

        /**
         * Read only for resource images: true adds a VerticalAlignSpan under the ImageSpan instead
         * of using CenteredImageSpan. Unlike the other options, it is kept across commits.
         */
        private boolean verticalAlign; // 垂直对齐
        private int imageResId; // 资源图片

        public SpannedTextBuilder setVerticalAlign(boolean verticalAlign) {
            this.verticalAlign = verticalAlign;
            return this;
        }

        public SpannedTextBuilder setClickSpan(ClickableSpan clickSpan) {
            this.clickSpan = clickSpan;
            return this;
        }

        public SpannedTextBuilder setForegroundColor(int foregroundColor) {
            this.foregroundColor = foregroundColor;
            return this;
        }

        public SpannedTextBuilder setRelativeSize(float relativeSize) {
            this.relativeSize = relativeSize;
            return this;
        }

        /**
         * Also sets hasResImage, so the next commit turns the pending text into this resource
         * image unless a bitmap, drawable or URI image is also staged.
         */
        public SpannedTextBuilder setImageResId(int imageResId) {
            this.imageResId = imageResId;
            this.hasResImage = true;
            return this;
        }

        /**
         * Starts with no options staged: colors at the sentinel, sizes at -1 and an empty result.
         */
        private SpannedTextBuilder(CharSequence text) {
            this.text = text;
            this.spanFlags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;
            this.foregroundColor = COLOR_DEFAULT;
            this.backgroundColor = COLOR_DEFAULT;
            this.quoteColor = COLOR_DEFAULT;
            this.relativeSize = -1;
            this.scaleX = -1;
            builder = new SpannableStringBuilder();
        }

        /**
         * Commits the current segment with its staged spans before replacing it. E.g.
         * create("a").setForegroundColor(c).setText("b") colours only "a", and "b" waits for the
         * next commit.
         */
        public SpannedTextBuilder setText(CharSequence text) {
            applySpans();
            //--上一次的text按照规则绘制完毕之后才是开始下一个text
            this.text = text;
            return this;
        }

        /**
         * Appends the pending text and applies each staged option as a span over [start, end), the
         * range that text now occupies; e.g. with 5 characters already built and text "abc", the
         * spans cover 5..8.
         */
        private void applySpans() {
            int start = builder.length();
            builder.append(text);
            int end = builder.length();

            if (foregroundColor != COLOR_DEFAULT) {
                builder.setSpan(new ForegroundColorSpan(foregroundColor), start, end, spanFlags);
                foregroundColor = COLOR_DEFAULT;
            }
            if (backgroundColor != COLOR_DEFAULT) {
                builder.setSpan(new BackgroundColorSpan(backgroundColor), start, end, spanFlags);
                backgroundColor = COLOR_DEFAULT;
            }
            if (hasLeadingMargin) {
                builder.setSpan(new LeadingMarginSpan.Standard(leadingMarginFirst, leadingMarginRest), start, end, spanFlags);
                hasLeadingMargin = false;
            }
            if (quoteColor != COLOR_DEFAULT) {
                builder.setSpan(new QuoteSpan(quoteColor), start, end, 0);
                quoteColor = COLOR_DEFAULT;
            }
            if (hasBullet) {
                builder.setSpan(new BulletSpan(bulletGapWidth, bulletColor), start, end, 0);
                hasBullet = false;
            }
            if (relativeSize != -1) {
                builder.setSpan(new RelativeSizeSpan(relativeSize), start, end, spanFlags);
                relativeSize = -1;
            }
            if (scaleX != -1) {
                builder.setSpan(new ScaleXSpan(scaleX), start, end, spanFlags);
                scaleX = -1;
            }
            if (hasStrikethrough) {
                builder.setSpan(new StrikethroughSpan(), start, end, spanFlags);
                hasStrikethrough = false;
            }
            if (hasUnderline) {
                builder.setSpan(new UnderlineSpan(), start, end, spanFlags);
                hasUnderline = false;
            }
            if (hasSuperscript) {
                builder.setSpan(new SuperscriptSpan(), start, end, spanFlags);
                hasSuperscript = false;
            }
            if (hasSubscript) {
                builder.setSpan(new SubscriptSpan(), start, end, spanFlags);
                hasSubscript = false;
            }
            if (hasBold) {
                builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, spanFlags);
                hasBold = false;
            }
            if (hasItalic) {
                builder.setSpan(new StyleSpan(Typeface.ITALIC), start, end, spanFlags);
                hasItalic = false;
            }
            if (hasBoldItalic) {
                builder.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), start, end, spanFlags);
                hasBoldItalic = false;
            }
            if (typeface != null) {
                builder.setSpan(new TypefaceSpan(typeface), start, end, spanFlags);
                typeface = null;
            }
            if (alignment != null) {
                builder.setSpan(new AlignmentSpan.Standard(alignment), start, end, spanFlags);
                alignment = null;
            }
            if (hasBitmap || hasDrawable || hasUriImage || hasResImage) {
                // Image spans draw in place of the characters they cover, so the segment text only
                // marks the image's extent. Image options not chosen here keep their flags and
                // apply at the next commit.
                if (hasBitmap) {
                    builder.setSpan(new ImageSpan(BaseApp.getContext(), bitmap), start, end, spanFlags);
                    bitmap = null;
                    hasBitmap = false;
                } else if (hasDrawable) {
                    builder.setSpan(new ImageSpan(drawable), start, end, spanFlags);
                    drawable = null;
                    hasDrawable = false;
                } else if (hasUriImage) {
                    builder.setSpan(new ImageSpan(BaseApp.getContext(), imageUri), start, end, spanFlags);
                    imageUri = null;
                    hasUriImage = false;
                } else {
                    if (this.verticalAlign) {
                        // The VerticalAlignSpan and the ImageSpan cover the same range, both with
                        // SPAN_INCLUSIVE_EXCLUSIVE; VerticalAlignSpan scales the size 20 by the
                        // paint's density.
                        VerticalAlignSpan verticalAlignSpan = new VerticalAlignSpan(20);
                        builder.setSpan(verticalAlignSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        Drawable drawableLocal = androidx.core.content.ContextCompat.getDrawable(BaseApp.getContext(), imageResId);
                        // A Drawable's bounds start empty, and ImageSpan sizes and draws by them,
                        // so they are set to the drawable's minimum size.
                        drawableLocal.setBounds(0, 0, drawableLocal.getMinimumWidth(), drawableLocal.getMinimumHeight());
                        ImageSpan span = new ImageSpan(drawableLocal);
                        builder.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    } else {
                        // 图片与文字垂直居中
                        Drawable drawableLocal = androidx.core.content.ContextCompat.getDrawable(BaseApp.getContext(), imageResId);
                        drawableLocal.setBounds(0, 0, drawableLocal.getMinimumWidth(), drawableLocal.getMinimumHeight());
                        // CenteredImageSpan centres the image on the text's middle instead of
                        // ImageSpan's default bottom alignment.
                        builder.setSpan(new CenteredImageSpan(drawableLocal), start, end, spanFlags);
                    }
                    imageResId = 0;
                    hasResImage = false;
                }
            }
            // The caller's ClickableSpan instance itself is attached. Setting the same instance on
            // a later segment moves it there, because a Spannable holds each span object only
            // once.
            if (clickSpan != null) {
                builder.setSpan(clickSpan, start, end, spanFlags);
                clickSpan = null;
            }
            if (url != null) {
                builder.setSpan(new URLSpan(url), start, end, spanFlags);
                url = null;
            }
            if (hasBlur) {
                builder.setSpan(new MaskFilterSpan(new BlurMaskFilter(blurRadius, blurStyle)), start, end, spanFlags);
                hasBlur = false;
            }
            // Restores the default flags so a flag choice for one segment never outlives that
            // segment.
            spanFlags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;
        }

        /**
         * Commits the pending segment and returns the shared builder. The pending text is kept, so
         * a second build appends it again.
         */
        public SpannableStringBuilder build() {
            applySpans();
            return builder;
        }
    }
}
