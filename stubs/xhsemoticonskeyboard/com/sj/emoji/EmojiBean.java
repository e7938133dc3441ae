// Stand-in for XhsEmoticonsKeyboard's emoji set: one emoji, as the text it inserts.
package com.sj.emoji;

public class EmojiBean {
    public String emoji;

    public EmojiBean(String emoji) {
        this.emoji = emoji;
    }
}
