// Stand-in for the HtmlTextView widget, which no registry serves (a small working replacement):
// a TextView that shows an HTML string with working links.
package org.sufficientlysecure.htmltextview;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

public class HtmlTextView extends TextView {
    public HtmlTextView(Context context) {
        super(context);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HtmlTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressWarnings("deprecation")
    public void setHtml(String html) {
        setText(Html.fromHtml(html != null ? html : ""));
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
