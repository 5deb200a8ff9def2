// Stand-in for the emojicon library's popup (no registry here serves the library): a PopupWindow
// over the given root view with a row of a few emoji and a backspace key, which call the listeners.
package github.ankushsachdeva.emojicon;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import github.ankushsachdeva.emojicon.emoji.Emojicon;

public class EmojiconsPopup extends PopupWindow {
    private static final String[] EMOJI = {"😀", "😂", "😍", "😢", "👍", "🙏", "❤", "🎉"};
    public static final String BACKSPACE = "⌫";

    public interface OnEmojiconBackspaceClickedListener {
        void onEmojiconBackspaceClicked(View v);
    }

    public interface OnSoftKeyboardOpenCloseListener {
        void onKeyboardOpen(int keyBoardHeight);

        void onKeyboardClose();
    }

    private final View rootView;
    private EmojiconGridView.OnEmojiconClickedListener onEmojiconClickedListener;
    private OnEmojiconBackspaceClickedListener onEmojiconBackspaceClickedListener;

    public EmojiconsPopup(View rootView, Context context) {
        super(context);
        this.rootView = rootView;
        LinearLayout row = new LinearLayout(context);
        for (String emoji : EMOJI) {
            row.addView(key(context, emoji, v -> {
                if (onEmojiconClickedListener != null) {
                    onEmojiconClickedListener.onEmojiconClicked(new Emojicon(emoji));
                }
            }));
        }
        row.addView(key(context, BACKSPACE, v -> {
            if (onEmojiconBackspaceClickedListener != null) {
                onEmojiconBackspaceClickedListener.onEmojiconBackspaceClicked(v);
            }
        }));
        setContentView(row);
    }

    private static TextView key(Context context, String text, View.OnClickListener listener) {
        TextView key = new TextView(context);
        key.setText(text);
        key.setTextSize(24);
        key.setPadding(16, 16, 16, 16);
        key.setOnClickListener(listener);
        return key;
    }

    public void setSizeForSoftKeyboard() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void showAtBottom() {
        showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }

    public void setOnEmojiconClickedListener(EmojiconGridView.OnEmojiconClickedListener listener) {
        onEmojiconClickedListener = listener;
    }

    public void setOnEmojiconBackspaceClickedListener(OnEmojiconBackspaceClickedListener listener) {
        onEmojiconBackspaceClickedListener = listener;
    }

    // The library watches the system keyboard's height for this; the stand-in has no such keyboard
    // to watch, so the listener is never called.
    public void setOnSoftKeyboardOpenCloseListener(OnSoftKeyboardOpenCloseListener listener) {
    }
}
