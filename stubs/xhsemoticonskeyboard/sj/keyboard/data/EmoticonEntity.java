// Stand-in for XhsEmoticonsKeyboard: one emoticon and the text it stands for.
package sj.keyboard.data;

public class EmoticonEntity {
    private final String content;

    /**
     * Holds only the text; the library's entity also holds an icon.
     */
    public EmoticonEntity(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
