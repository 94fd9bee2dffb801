// Stand-in for RichText (com.zzhoujay.richtext.RichText), which no reachable registry serves: the
// HTML is shown through the platform's Html.fromHtml. Only the members the app's code calls.
package com.zzhoujay.richtext;

import android.text.Html;
import android.widget.TextView;

public class RichText {
    private final String source;

    private RichText(String source) {
        this.source = source;
    }

    public static RichText from(String source) {
        return new RichText(source);
    }

    public RichText into(TextView textView) {
        textView.setText(source == null ? "" : Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY));
        return this;
    }
}
