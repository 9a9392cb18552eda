// Stand-in for androidx.emoji:emoji (FontRequestEmojiCompatConfig), not served by any registry here. The font
// is requested through the served androidx.emoji2 library.
package androidx.emoji.text;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.provider.FontRequest;

public class FontRequestEmojiCompatConfig extends EmojiCompat.Config {

    public FontRequestEmojiCompatConfig(@NonNull Context context, @NonNull FontRequest request) {
        super(new androidx.emoji2.text.FontRequestEmojiCompatConfig(context, request));
    }
}
