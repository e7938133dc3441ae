// Stand-in for XhsEmoticonsKeyboard: told when an emoticon (or the delete key) of a panel is clicked.
package sj.keyboard.interfaces;

public interface EmoticonClickListener<T> {
    void onEmoticonClick(T o, int actionType, boolean isDelBtn);
}
