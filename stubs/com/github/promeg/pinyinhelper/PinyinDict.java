/**
 * Stand-in for com.github.promeg.pinyinhelper.PinyinDict (TinyPinyin, not served by any registry):
 * words whose pinyin overrides the character-by-character reading.
 */
package com.github.promeg.pinyinhelper;

import java.util.Set;

public interface PinyinDict {

    Set<String> words();

    /**
     * One pinyin per character of the word.
     */
    String[] toPinyin(String word);
}
