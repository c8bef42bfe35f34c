package zalbefen.dev.view.common.imageview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * An ImageView with rounded corners (or an oval), on the makeramen RoundedImageView.
 */
public class RoundedImageView extends com.makeramen.roundedimageview.RoundedImageView {

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
