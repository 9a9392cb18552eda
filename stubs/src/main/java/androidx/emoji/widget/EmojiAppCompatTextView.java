// Stand-in for androidx.emoji:emoji-appcompat (EmojiAppCompatTextView), not served by any registry here.
// It is a plain AppCompatTextView: emoji are drawn by the platform's own fonts.
package androidx.emoji.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class EmojiAppCompatTextView extends AppCompatTextView {

    public EmojiAppCompatTextView(@NonNull Context context) {
        super(context);
    }

    public EmojiAppCompatTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiAppCompatTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
