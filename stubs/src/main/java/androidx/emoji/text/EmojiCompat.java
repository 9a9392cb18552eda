// Stand-in for androidx.emoji:emoji (EmojiCompat), not served by any registry here. It hands the work on to
// the served androidx.emoji2 library, whose EmojiCompat has the same shape.
package androidx.emoji.text;

import androidx.annotation.NonNull;

public class EmojiCompat {

    private static volatile EmojiCompat instance;

    private final androidx.emoji2.text.EmojiCompat delegate;

    private EmojiCompat(androidx.emoji2.text.EmojiCompat delegate) {
        this.delegate = delegate;
    }

    /** Sets up the process-wide instance; loading the font starts now and ends in the config's callbacks. */
    @NonNull
    public static EmojiCompat init(@NonNull Config config) {
        instance = new EmojiCompat(androidx.emoji2.text.EmojiCompat.init(config.delegate));
        return instance;
    }

    @NonNull
    public static EmojiCompat get() {
        if (instance == null) {
            throw new IllegalStateException("EmojiCompat is not initialized");
        }
        return instance;
    }

    public int getLoadState() {
        return delegate.getLoadState();
    }

    public abstract static class InitCallback {
        public void onInitialized() {
        }

        public void onFailed(Throwable throwable) {
        }
    }

    public abstract static class Config {

        final androidx.emoji2.text.EmojiCompat.Config delegate;

        protected Config(androidx.emoji2.text.EmojiCompat.Config delegate) {
            this.delegate = delegate;
        }

        @NonNull
        public Config setReplaceAll(boolean replaceAll) {
            delegate.setReplaceAll(replaceAll);
            return this;
        }

        @NonNull
        public Config registerInitCallback(@NonNull final InitCallback callback) {
            delegate.registerInitCallback(new androidx.emoji2.text.EmojiCompat.InitCallback() {
                @Override
                public void onInitialized() {
                    callback.onInitialized();
                }

                @Override
                public void onFailed(Throwable throwable) {
                    callback.onFailed(throwable);
                }
            });
            return this;
        }
    }
}
